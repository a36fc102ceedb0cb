/*
 * Caches the two labels of a time_item row and stores itself as the row's tag, which
 * CheckInAdapter reads back when it reuses a row.
 */
package com.galvarix.kingclient.activity;

import android.view.View;
import android.widget.TextView;

import com.galvarix.kingclient.R;

class ViewHolder {

    TextView labelLeft;
    TextView labelRight;

    public ViewHolder(View view) {

        labelLeft = (TextView) view
                .findViewById(R.id.tv_label_left);
        labelRight = (TextView) view
                .findViewById(R.id.tv_label_right);

        view.setTag(this);
    }
}
