/*
 * Fragment page showing one day's online status, total online time and session list. onCreate
 * starts the data manager on its looper thread and registers this fragment as its result listener.
 * It then requests data for selectedDate through a WeiboLoadCallback. Results arrive in onResult
 * and are posted to the main thread. There the callback stores onlineData and calls refreshUi,
 * which needs the views bound by initViews. Picking a date or calling reload requests the data
 * again.
 */
package com.galvarix.kingclient.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galvarix.data.LooperThread;
import com.galvarix.data.XyDataManager;
import com.galvarix.data.bean.WeiboOnlineListObject;
import com.galvarix.data.callback.CommandCallback;
import com.galvarix.data.callback.ResultListener;
import com.galvarix.data.command.Result;
import com.galvarix.kingclient.R;
import com.galvarix.kingclient.util.DateUtils;

import java.text.SimpleDateFormat;

public class WeiboFragment extends PageFragment implements ResultListener {
	String logTag = "WeiboFragment";
	/** 微博在线状态 */
	TextView onlineStatusView;
	/** 微博在线时间 */
	TextView onlineTimeView;
	/** 微博在线列表 */
	private ListView onlineList;
	/** 日期选择器 */
	TextView pickerView;
	/** 选择的日期 */
	String selectedDate = DateUtils.getToday();
	WeiboOnlineListObject onlineData = new WeiboOnlineListObject();
	OnlineListAdapter adapter;
	/**
	 * Hour-minute format shared with OnlineListAdapter for each row's begin and end times.
	 */
	SimpleDateFormat timeFormat = new SimpleDateFormat("HH时mm分");
	long totalOnlineTime = 0;

	private XyDataManager dataManager; // back end
	private LooperThread managerThread;
	private Handler mainHandler = new Handler();

	public WeiboFragment(int position) {
		super(position);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dataManager = new XyDataManager();
		managerThread = new LooperThread(dataManager);
		managerThread.submit(this);
		loadOnlineData();
	}

	final void loadOnlineData() {
		dataManager.loadWeiboOnline(new WeiboLoadCallback(this), activity,
				selectedDate);
	}

	final void refreshUi() {
		Log.e(logTag, "obj=============" + onlineData);
		// The total is reset first, so that repeated refreshes do not add onto the previous sum.
		totalOnlineTime = 0;
		// -----------------微博在线信息-------------------
		onlineStatusView.setText(onlineData.getStarinfo().getOnline_str());
		// ------------------微博在线时间-------------------
		if (null != onlineData.getList() && onlineData.getList().size() > 0
				&& onlineData.getList().get(0).getEnd_time() == 0) {
			// When the first session is still open (end time 0), no total is computed yet.
			onlineTimeView.setText("统计中...");
		} else {
			if (null != onlineData.getList()) {
				for (int i = 0; i < onlineData.getList().size(); i++) {
					// Sums end minus begin in milliseconds. For example, sessions of 30 and 15
					// minutes give 2,700,000 ms, which is shown as 45 minutes.
					totalOnlineTime += onlineData.getList().get(i).getEnd_time()
							- onlineData.getList().get(i).getBegin_time();
				}
			}
			// The total is zero when the list is null or empty, which is reported as not online
			// today.
			if (totalOnlineTime == 0) {
				onlineTimeView.setText("本日未上线");
			} else if(totalOnlineTime> 0){
				String timeStr = totalOnlineTime / 1000 / 60 + "分钟";
				onlineTimeView.setText(timeStr);
			}
		}
		// ------------------微博上线列表-------------------
		adapter = new OnlineListAdapter(this, activity, onlineData.getList());
		onlineList.setAdapter(adapter);
	}

	private void setupPicker() {
		// Expects selectedDate in year-month-day form. The month is reduced by one because
		// DatePicker months are zero-based, so "03" becomes 2.
		String str[] = selectedDate.split("-");
		int year = Integer.parseInt(str[0]);
		int month = Integer.parseInt(str[1]) - 1;
		int day = Integer.parseInt(str[2]);
		pickerView.setOnClickListener(new PickerClickListener(this, year, month, day));
	}

	@Override
	public void initViews() {
		weiboContainer.setVisibility(View.VISIBLE);
		webView.setVisibility(View.GONE);
		// -----------------页面控件初始化-------------------
		pickerView = (TextView) weiboContainer.findViewById(R.id.picker);
		onlineStatusView = (TextView) weiboContainer
				.findViewById(R.id.tv_onlinestatus);
		onlineTimeView = (TextView) weiboContainer
				.findViewById(R.id.tv_onlinetime);
		// ------------------微博上线列表----------------------
		onlineList = (ListView) weiboContainer.findViewById(R.id.onlinelist);
	}

	@Override
	public void loadContent() {
		// Resets to today and rebuilds the picker's click listener, so the dialog opens on today's
		// date.
		selectedDate = DateUtils.getToday();
		pickerView.setText(selectedDate);
		setupPicker();
	}

	@Override
	public void reload() {
		// call this to refresh this page
		loadOnlineData();
	}

	@Override
	// called if there's a problem getting the data
	public void onFailure(int errorCode, String url, CommandCallback callback) {

		Log.i(logTag, "onError");
	}

	@Override
	// called if the data has been retrieved
	public void onResult(Result<?> data) {
		// have the UI thread process this data
		Log.i(logTag, "runOnUI");
		// The Result is posted as a Runnable, so its run method updates the views on the UI thread
		// rather than on the looper thread.
		mainHandler.post(data);
	}

	/**
	 * A single listener instance is shared by every picker dialog this fragment opens.
	 */
	DatePickerDialog.OnDateSetListener dateSetListener = new DateSetListener(this);

}
