/*
 * Click listener that starts LoginXunyeeActivity, using the stored add-ID activity both as the
 * intent's source context and as the one that starts it.
 */
package com.galvarix.kingclient.activity;

import android.content.Intent;
import android.view.View;

class AddIdOpenLoginListener implements View.OnClickListener {
	final AddIdXunyeeActivity activity;

	AddIdOpenLoginListener(AddIdXunyeeActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, LoginXunyeeActivity.class);
		activity.startActivity(intent);
	}
}
