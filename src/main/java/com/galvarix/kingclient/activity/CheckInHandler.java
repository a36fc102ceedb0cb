package com.galvarix.kingclient.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Each message carries the user ID and list position for one check-in request, handled on the
 * thread that created this handler. A message without data reloads the list after users were added.
 */
class CheckInHandler extends Handler {
	
	final CheckInXunyeeActivity activity;

	CheckInHandler(CheckInXunyeeActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		Bundle bundle = msg.peekData();
		if (bundle != null) {
			String userid = bundle.getString("userid");
			int position = bundle.getInt("position");
			activity.checkIn(userid, position);
		} else {
			Toast.makeText(CheckInXunyeeActivity.instance, "用户已添加完成！", Toast.LENGTH_SHORT).show();
			CheckInXunyeeActivity.users = CheckInXunyeeActivity.userDb.getAllUsers();
			CheckInXunyeeActivity.adapter.notifyDataSetChanged();
		}
	}
}
