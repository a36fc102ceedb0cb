/*
 * List adapter for the check-in screen that reads rows straight from the static
 * CheckInXunyeeActivity.users list. Callers must call notifyDataSetChanged after they replace or
 * change that list. Each row shows the user ID on the left. On the right it shows a checked or
 * unchecked label, chosen by comparing the stored check-in date with today.
 */
package com.galvarix.kingclient.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galvarix.kingclient.R;
import com.galvarix.kingclient.db.XunyeeUser;
import com.galvarix.kingclient.util.DateUtils;

class CheckInAdapter extends BaseAdapter {

    final CheckInXunyeeActivity activity;

    public CheckInAdapter(CheckInXunyeeActivity checkInXunyeeActivity) {
        activity = checkInXunyeeActivity;
    }

	public XunyeeUser getUser(int position) {
        return CheckInXunyeeActivity.users.get(position);
    }

    @Override
    public int getCount() {
        // A null users list yields zero rows instead of throwing.
        return CheckInXunyeeActivity.users!=null?CheckInXunyeeActivity.users.size():0;
    }

    @Override
    public Object getItem(int position) {
        return getUser(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView,
            ViewGroup parent) {
        ViewHolder holder;
        // Recycled rows already carry their ViewHolder as the tag, set in its constructor, so the
        // label lookups run only for newly inflated rows.
        if (convertView == null) {
            convertView = View.inflate(CheckInXunyeeActivity.instance, R.layout.time_item,
                    null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.labelLeft.setText(getUser(position).getUserId());
        String date = getUser(position).getCheckinDate();
        // Calling equals on today's string treats a null or empty stored date as not checked in.
        if (DateUtils.getToday().equals(date)) {
        	holder.labelRight.setText("已打卡");
		}else {
			holder.labelRight.setText("未打卡");
		}
        
        return convertView;
    }

}
