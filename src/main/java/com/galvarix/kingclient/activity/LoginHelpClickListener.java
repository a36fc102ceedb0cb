/*
 * Tap listener for the help text that opens XunyeeHelperActivity; onCreate makes the text
 * unclickable once the manual limit is reached.
 */
package com.galvarix.kingclient.activity;

import android.content.Intent;
import android.view.View;

class LoginHelpClickListener implements View.OnClickListener {
	final LoginXunyeeActivity activity;

	LoginHelpClickListener(LoginXunyeeActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, XunyeeHelperActivity.class);
		activity.startActivity(intent);
	}
}
