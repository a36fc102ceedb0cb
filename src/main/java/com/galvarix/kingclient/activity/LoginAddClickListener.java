/*
 * Adds the typed user ID as a new user with an empty key, note and check-in date, unless the ID is
 * already stored. On success it increments the manual_count preference, which LoginXunyeeActivity
 * compares with AppConfig.checkinDays, and then closes the screen.
 */
package com.galvarix.kingclient.activity;

import android.view.View;
import android.widget.Toast;

import com.galvarix.kingclient.db.XunyeeUser;

class LoginAddClickListener implements View.OnClickListener {
	final LoginXunyeeActivity activity;

	LoginAddClickListener(LoginXunyeeActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		String userId = activity.userIdInput.getText().toString();
        
        if (!LoginXunyeeActivity.userDb.exists(userId)) {
	    	XunyeeUser user = new XunyeeUser();
	    	user.setUserId(userId);
        	user.setKey("");
        	user.setNote("");
        	user.setCheckinDate("");
        	LoginXunyeeActivity.userDb.addUser(user);
            Toast.makeText(activity, "该用户已添加！" + userId, Toast.LENGTH_SHORT).show();
            int counts = activity.prefs.getInt("manual_count", 0);
            // commit writes synchronously, so the next onCreate sees the new count; e.g. 2 becomes
            // 3.
            activity.prefs.edit().putInt("manual_count", ++counts).commit();
            activity.finish();
        } else {
            Toast.makeText(activity, "该用户重复添加！", Toast.LENGTH_SHORT).show();
        }
	}
}
