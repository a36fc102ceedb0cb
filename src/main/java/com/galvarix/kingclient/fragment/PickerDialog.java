/*
 * A DatePickerDialog that only adds a reference to the click listener that opened it; date
 * handling and the callback stay with the base dialog.
 */
package com.galvarix.kingclient.fragment;

import android.app.DatePickerDialog;
import android.content.Context;

class PickerDialog extends DatePickerDialog {

    final PickerClickListener parent;

    PickerDialog(PickerClickListener p, Context context,
                 OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        super(context, callBack, year, monthOfYear, dayOfMonth);
        parent = p;
    }
}
