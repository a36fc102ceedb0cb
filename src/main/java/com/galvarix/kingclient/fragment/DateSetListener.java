/*
 * Receives the date chosen in the picker dialog, stores it on the fragment as a zero-padded
 * year-month-day string, shows it in the picker view, and reloads that day's online data.
 */
package com.galvarix.kingclient.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DateSetListener implements DatePickerDialog.OnDateSetListener {

    final WeiboFragment fragment;

    DateSetListener(WeiboFragment f) {
        fragment = f;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        // DatePicker months are zero-based, so 0 becomes 1 and is then padded to "01".
        monthOfYear++;
        fragment.selectedDate = year + "-"
                + (monthOfYear < 10 ? ("0" + monthOfYear) : monthOfYear) + "-"
                + (dayOfMonth < 10 ? ("0" + dayOfMonth) : dayOfMonth);
        fragment.pickerView.setText(fragment.selectedDate);
        fragment.loadOnlineData();
    }
}
