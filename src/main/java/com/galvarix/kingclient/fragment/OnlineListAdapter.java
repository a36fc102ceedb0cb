/*
 * Adapter that turns the fragment's list of online sessions into rows of two labels. Each row
 * shows a time span and a duration on the left and right. Rows are recycled through a ViewHolder
 * stored as the view tag. Times are formatted with the fragment's shared timeFormat, so the
 * adapter depends on that fragment field being set.
 */
package com.galvarix.kingclient.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvarix.data.bean.OnlineListItem;
import com.galvarix.kingclient.R;

import java.util.Date;
import java.util.List;

class OnlineListAdapter extends BaseAdapter {

    final WeiboFragment fragment;

    private LayoutInflater inflater;
    private List<OnlineListItem> items;

    public OnlineListAdapter(WeiboFragment f, Context context, List<OnlineListItem> items) {

        fragment = f;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public OnlineListItem getOnlineItem(int position) {

        return items.get(position);
    }

    @Override
    public int getCount() {

        // A null list gives zero rows instead of failing, because the fragment passes whatever
        // list the loaded data holds.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {

        return getOnlineItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a freshly inflated row needs its labels looked up; a recycled row carries its
        // ViewHolder in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.time_item, null);
            holder = new ViewHolder();
            holder.leftLabel = (TextView) convertView
                    .findViewById(R.id.tv_label_left);
            holder.rightLabel = (TextView) convertView
                    .findViewById(R.id.tv_label_right);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        long beginTime = getOnlineItem(position).getBegin_time();
        long endTime   = getOnlineItem(position).getEnd_time();
        // An end time of 0 marks a session that is still open. Such a row shows the begin time
        // running "until now" and is labelled as currently online instead of showing a duration.
        if(endTime==0){
            holder.leftLabel.setText(fragment.timeFormat.format(new Date(beginTime)) + "-" + "至今");
            holder.rightLabel.setText("当前在线");
        }else{
            holder.leftLabel.setText(fragment.timeFormat.format(new Date(beginTime)) + "-" + fragment.timeFormat.format(new Date(endTime)));
            // The duration is in whole minutes, using integer division of milliseconds. For
            // example, 90,000 ms gives 90,000/1000/60 = 1 minute, and the remaining 30 seconds are
            // dropped.
            holder.rightLabel.setText((endTime-beginTime)/1000/60+"分钟");
        }
        return convertView;
    }
}
