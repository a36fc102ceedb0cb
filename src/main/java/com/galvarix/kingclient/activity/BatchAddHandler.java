/*
 * Reads the import count that BatchAddRunnable sends in msg.what. When at least one user was
 * added, it shows a toast on LoginXunyeeActivity.currentActivity.
 */
package com.galvarix.kingclient.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

class BatchAddHandler extends Handler {
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		int result = msg.what;
		Log.e("mylog", "请求结果为-->" + result);
		// 此处可以更新UI
		if(result>0){
            Toast.makeText(LoginXunyeeActivity.currentActivity, "批量添加"+result+"个用户已完成！", Toast.LENGTH_SHORT).show();
        }
	}
}
