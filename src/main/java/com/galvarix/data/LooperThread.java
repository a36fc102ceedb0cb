/*
 * Runs an Android Looper on a separate thread and hands its Handler to a VideoManager, so commands
 * posted through that manager run on this thread. submit starts the thread on first use, then
 * clears pending and installs the listener.
 */
package com.galvarix.data;

import android.os.Handler;
import android.os.Looper;

import com.galvarix.data.callback.ResultListener;

/**
 * 网络请求线程
 */
public class LooperThread extends Thread {

	private volatile Handler handler;
	private VideoManager manager;
	private LooperThread instance;

	public LooperThread(VideoManager manager) {
		super("ManagerThread");
		this.manager = manager;

	}

	public VideoManager submit(ResultListener listener) {
		LooperThread thread = ensureStarted();
		VideoManager manager = thread.manager;
		manager.clearPending();
		manager.setListener(listener);
		return manager;
	}

	public LooperThread ensureStarted() {
		if (instance == null) {
			instance = this;
			instance.start();
			// Busy-waits in 50 ms steps until run has created the handler; the field is volatile,
			// so that write becomes visible here.
			while (instance.handler == null) {
				try {
					sleep(50);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		return instance;
	}

	@Override
	public void run() {
		Looper.prepare();
		this.handler = new Handler();
		manager.setHandler(this.handler);
		Looper.loop();
	}

}
