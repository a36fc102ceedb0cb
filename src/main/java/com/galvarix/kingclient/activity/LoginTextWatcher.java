/*
 * Keeps the add button enabled only while the user ID field holds at least one character, and logs
 * each text change.
 */
package com.galvarix.kingclient.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

class LoginTextWatcher implements TextWatcher {
	final LoginXunyeeActivity activity;

	LoginTextWatcher(LoginXunyeeActivity activity) {
		this.activity = activity;
	}

	public void afterTextChanged(Editable s) {
		Log.e("AddXunyeeUser", "<afterTextChanged> s--" + s);
        // Any non-empty text counts, spaces included. Clearing the field disables the button
        // again, matching the disabled state set in findViews.
        if (s.length() > 0) {
            activity.addButton.setEnabled(true);
        } else {
            activity.addButton.setEnabled(false);
        }
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		Log.e("AddXunyeeUser", "<beforeTextChanged> s--" + s);
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		Log.e("AddXunyeeUser", "<onTextChanged> s--" + s);
	}
}
