/*
 * Runs the file import off the UI thread and passes its count to batchHandler in msg.what.
 */
package com.galvarix.kingclient.activity;

import android.os.Message;

class BatchAddRunnable implements Runnable {
	public void run() {
        Message msg = new Message();
        msg.what = LoginXunyeeActivity.importUsersFromFile();
        LoginXunyeeActivity.batchHandler.sendMessage(msg);
	}
}
