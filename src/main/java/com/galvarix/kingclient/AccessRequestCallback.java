/*
 * Handles the server's access-request reply on the loading screen. It stores the reply in
 * LoadingActivity's shared static field, turns the reply's flags into arguments for
 * AppConfig.buildMenu, and may append one extra menu item. It then sends an empty message so
 * LoadingHandler moves on to MainActivity.
 */
package com.galvarix.kingclient;

import android.os.Message;
import android.util.Log;

import com.galvarix.data.bean.AccessRequestObject;
import com.galvarix.data.command.Result;
import com.galvarix.kingclient.util.AppConfig;

class AccessRequestCallback extends Result<AccessRequestObject> {
    final LoadingActivity activity;

    AccessRequestCallback(LoadingActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // A null reply or a non-zero error number sends no message, so the loading screen is not
        // left from here.
        if (data != null) {
            LoadingActivity.accessResult = data;
            Log.e("LoadingActivity", "getAccessRequestResult(" + data.toString());

            if (LoadingActivity.accessResult.getErrNo() == 0) {
                Message msg = new Message();
                // inst and xuny become 1 only when the reply string is exactly "1" ("2" or null
                // both give 0). adui is parsed from any value, and a null or non-numeric value
                // makes parseInt throw NumberFormatException.
                int inst = 0, xuny = 0, adui = 0;
                if ("1".equals(LoadingActivity.accessResult.getInst()))
                    inst = Integer.parseInt(LoadingActivity.accessResult.getInst());
                if ("1".equals(LoadingActivity.accessResult.getXuny()))
                    xuny = Integer.parseInt(LoadingActivity.accessResult.getXuny());
                adui = Integer.parseInt(LoadingActivity.accessResult.getAdui());

                // The menu is built before the message is sent because MainActivity and the drawer
                // read AppConfig.getMenuItems when they start.
                AppConfig.buildMenu(LoadingActivity.activity, inst, xuny, adui);
                if ("1".equals(LoadingActivity.accessResult.getOpen_new_item())) {
                    AppConfig.addMenuItem(LoadingActivity.accessResult.getItem_title(), LoadingActivity.accessResult.getItem_url());
                }
                LoadingActivity.handler.sendMessage(msg);
            }
        }
    }
}
