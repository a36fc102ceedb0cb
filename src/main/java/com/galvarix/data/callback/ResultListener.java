/*
 * Final consumer of outcomes; VideoManager forwards successes to onResult and mapped error codes
 * to onFailure.
 */
package com.galvarix.data.callback;

import com.galvarix.data.command.Result;

/**
 * 命令的回调接口
 */
public interface ResultListener {
	public void onResult(Result<?> result);

	public void onFailure(int errorCode, String err, CommandCallback manager);
}
