package com.galvarix.kingclient.activity;

import android.util.Log;
import android.widget.Toast;

import com.galvarix.data.bean.XyCheckinResultObject;
import com.galvarix.data.command.Result;
import com.galvarix.kingclient.util.DateUtils;

/**
 * Runs on the main thread with the reply to one user's check-in request and that user's list
 * position.
 */
class CheckInResultTask extends Result<XyCheckinResultObject> {
	final CheckInXunyeeActivity activity;
    private final String userId;
    private final int position;

    CheckInResultTask(CheckInXunyeeActivity activity, String userId, int position) {
        this.activity = activity;
        this.userId = userId;
        this.position = position;
    }

    public void run() {
        // A null result is ignored without any message.
        if(data!=null){
            activity.result = data;
            Log.e(activity.tag, "value =============" + activity.result.getStatus());
            String now = DateUtils.getToday();
            // "ok" and "exist" both mark the user as checked in today in the database, and the list
            // is reloaded from it, so a row deleted or reloaded meanwhile shifts nothing. Any other
            // status shows the server message.
            if (activity.result.getStatus().equals("ok")) {
                CheckInXunyeeActivity.userDb.updateCheckinDate(userId, now);
                CheckInXunyeeActivity.users = CheckInXunyeeActivity.userDb.getAllUsers();
                CheckInXunyeeActivity.adapter.notifyDataSetChanged();
            } else if (activity.result.getStatus().equals("exist")) {
                CheckInXunyeeActivity.userDb.updateCheckinDate(userId, now);
                CheckInXunyeeActivity.users = CheckInXunyeeActivity.userDb.getAllUsers();
                CheckInXunyeeActivity.adapter.notifyDataSetChanged();
            } else {
                Toast.makeText(CheckInXunyeeActivity.instance, activity.result.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
