/*
 * Background task behind the check-all menu item. It posts one message per due user to
 * checkHandler, so the check-in requests themselves start on the handler's thread.
 */
package com.galvarix.kingclient.activity;

import android.os.Bundle;
import android.os.Message;

import com.galvarix.kingclient.db.XunyeeUser;
import com.galvarix.kingclient.util.DateUtils;

/**
 * 批量打卡：为今天尚未打卡的用户发送打卡消息
 * @ClassName: CheckInRunnable 
 */
class CheckInRunnable implements Runnable {
	final CheckInXunyeeActivity activity;

	CheckInRunnable(CheckInXunyeeActivity activity) {
		this.activity = activity;
	}

	public void run() {
		for (int i = 0; i < CheckInXunyeeActivity.users.size(); i++) {
			XunyeeUser u = CheckInXunyeeActivity.users.get(i);
			// A null date, an empty date and a date from another day all mean a check-in is still
			// due; e.g. yesterday's date sends a message.
			if (u.getCheckinDate()==null||u.getCheckinDate().isEmpty()||!u.getCheckinDate().equals(DateUtils.getToday())) {
				Message msg = new Message();
				Bundle bundle = new Bundle();
				bundle.putString("userid", u.getUserId());
				bundle.putInt("position", i);
				msg.setData(bundle);

				activity.checkHandler.sendMessage(msg);
			}
		}
		
	}
}
