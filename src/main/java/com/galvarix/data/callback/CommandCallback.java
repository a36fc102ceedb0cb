/*
 * Receives a Command's outcome: deliverResult after a successful run, reportError with the failing
 * command otherwise.
 */
package com.galvarix.data.callback;

import com.galvarix.data.command.Command;
import com.galvarix.data.command.Result;

/**
 *获得结果的回调
 */
public interface CommandCallback {
	void deliverResult(Result<?> r);

	void reportError(Exception e, Command<?> source);
}
