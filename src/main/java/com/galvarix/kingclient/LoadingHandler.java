/*
 * Handler that opens MainActivity for any message, passing the message's data bundle as extras,
 * and then finishes the loading activity. It relies on LoadingActivity.activity having been set.
 */
package com.galvarix.kingclient;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class LoadingHandler extends Handler {
    LoadingHandler() {
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Intent intent = new Intent();
        intent.setClass(LoadingActivity.activity, MainActivity.class);
        Bundle data = msg.getData();
        intent.putExtras(data);
        LoadingActivity.activity.startActivity(intent);
        LoadingActivity.activity.finish();
    }
}
