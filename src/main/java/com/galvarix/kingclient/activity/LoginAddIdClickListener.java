/*
 * Switch-button listener on the login screen that opens AddIdXunyeeActivity, whose own switch
 * button leads back here.
 */
package com.galvarix.kingclient.activity;

import android.content.Intent;
import android.view.View;

class LoginAddIdClickListener implements View.OnClickListener {
	final LoginXunyeeActivity activity;

	LoginAddIdClickListener(LoginXunyeeActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, AddIdXunyeeActivity.class);
		activity.startActivity(intent);
	}
}
