package com.galvarix.kingclient.fragment;

import com.galvarix.data.bean.WeiboOnlineListObject;
import com.galvarix.data.command.Result;

class WeiboLoadCallback extends Result<WeiboOnlineListObject> {
    final WeiboFragment fragment;

    WeiboLoadCallback(WeiboFragment f) {
        fragment = f;
    }

    @Override
    // called to change the UI appearance to reflect this data
    public void run() {
        // A null result leaves the previous data and UI unchanged. This runs on the main thread
        // via mainHandler.
        if (data != null) {
            fragment.onlineData = data;
            fragment.refreshUi();
        }
    }
}
