/*
 * Base for Runnable commands posted to a Handler. run increments counter, calls execute, then
 * passes result to listener.deliverResult. Any exception from either step goes to
 * listener.reportError along with this command. From the sixth run of the same instance on, run
 * does nothing.
 */
package com.galvarix.data.command;

import android.util.Log;

import com.galvarix.data.callback.CommandCallback;

import java.io.IOException;

/**
 * 命令基类
 */
public abstract class Command<T> implements Runnable {

	public final Result<T> result;
	public final CommandCallback listener;
	public int counter = 0;
	private boolean started = false;

	public Command(Result<T> result, CommandCallback listener) {
		this.listener = listener;
		this.result = result;
	}

	public abstract void execute() throws IOException;

	@Override
	public void run() {

		try {
			counter += 1;
			Log.d("Command", "Running command counter: " + counter);
			if (counter <= 5) {
				if (!started) {
					execute();
				}
				listener.deliverResult(result);
			}
		} catch (Exception e) {
			listener.reportError(e, this);
		}
	}

}
