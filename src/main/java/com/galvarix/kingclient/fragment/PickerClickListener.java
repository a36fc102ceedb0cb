/*
 * Opens a date picker dialog on each click of the picker view. The dialog is preset to the stored
 * year, zero-based month and day. The chosen date goes to the fragment's shared dateSetListener.
 */
package com.galvarix.kingclient.fragment;

import android.view.View;

class PickerClickListener implements View.OnClickListener {

    final WeiboFragment fragment;
    private final int year;
    private final int month;
    private final int day;
    PickerClickListener(WeiboFragment f, int year, int month, int day) {
        fragment = f;
        this.year = year;
        this.month =month;
        this.day = day;
    }

    @Override
    public void onClick(View v) {
        // The preset date is the one captured when this listener was built, not the most recent
        // selection.
        new PickerDialog(this, fragment.activity,fragment.dateSetListener, year, month, day).show();
    }
}
