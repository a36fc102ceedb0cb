/*
 * Shows a person's standing in check-in and index rankings over four periods: day, seven days,
 * thirty days and six months. Once the activity is created, it makes a data manager and its looper
 * thread, then asks for eight lists, each paired with a runnable that fills one row of the king_db
 * container. Finished results come back through onResult and are posted to uiHandler, so each
 * runnable's run() writes the views on that handler's thread. reload repeats the eight requests,
 * and failures are only logged.
 */
package com.galvarix.kingclient.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvarix.data.LooperThread;
import com.galvarix.data.XyDataManager;
import com.galvarix.data.bean.XyCheckinListObject;
import com.galvarix.data.bean.XyIndexListObject;
import com.galvarix.data.callback.CommandCallback;
import com.galvarix.data.callback.ResultListener;
import com.galvarix.data.command.Result;
import com.galvarix.kingclient.R;

public class RankFragment extends PageFragment implements ResultListener
{
    /**
     * Indexed by place: 0 to 2 for the first three places and 3 for every lower place, since each
     * runnable clamps with rank <= 2 ? rank : 3.
     */
    static final int[] rankIcons = {R.drawable.no1, R.drawable.no2, R.drawable.no3, R.drawable.no4 };

    /**
     * These are static, so one value is shared by every RankFragment and is overwritten by
     * whichever check-in or index response ran last.
     */
    protected static XyCheckinListObject checkinResult;
    protected static XyIndexListObject indexResult;

    /**
     * Public views that the runnables write into; they are null until initViews binds them from
     * kingDbContainer.
     */
    public TextView dayIndexTips;
    public TextView sevenDayIndexTips;
    public TextView thirtyDayIndexTips;
    public TextView sixMonthIndexTips;
    private XyDataManager dataManager;
    private LooperThread managerThread;
    private final String logTag = "KingRankFragment";

    public ImageView dayRankIcon;
    public ImageView sevenDayRankIcon;
    public ImageView thirtyDayRankIcon;
    public ImageView sixMonthRankIcon;
    public TextView dayRankNo;
    public TextView sevenDayRankNo;
    public TextView thirtyDayRankNo;
    public TextView sixMonthRankNo;
    public TextView dayCheckSum;
    public TextView sevenDayCheckSum;
    public TextView thirtyDayCheckSum;
    public TextView sixMonthCheckSum;
    public TextView dayIndex;
    public TextView sevenDayIndex;
    public TextView thirtyDayIndex;
    public TextView sixMonthIndex;
    public ImageView dayIndexIcon;
    public ImageView sevenDayIndexIcon;
    public ImageView thirtyDayIndexIcon;
    public ImageView sixMonthIndexIcon;
    public TextView dayIndexRankNo;
    public TextView sevenDayIndexRankNo;
    public TextView thirtyDayIndexRankNo;
    public TextView sixMonthIndexRankNo;
    public TextView dayCheckTips;
    public TextView sevenDayCheckTips;
    public TextView thirtyDayCheckTips;
    public TextView sixMonthCheckTips;

    /**
     * Package-private and set by the day runnables: the check-in date by CheckinDayRunnable and
     * the index date by IndexDayRunnable.
     */
    TextView indexDate;
    TextView dayDate;

    public RankFragment(int index)
    {
        super(index);
    }

    /**
     * Empties a row's icon, place and tip, for a period whose list does not hold person 41.
     */
    static void showNotRanked(ImageView rankIcon, TextView rankNo, TextView tips)
    {
        rankIcon.setImageDrawable(null);
        rankNo.setText("");
        tips.setText("");
    }

    /**
     * Requests all four check-in lists and then all four index lists, with period codes 0 to 3
     * paired with the day, seven-day, thirty-day and six-month runnables. It needs dataManager, so
     * it can run only after onActivityCreated.
     */
    private void registerCallbacks()
    {
        dataManager.loadCheckinList(new CheckinDayRunnable(this), activity, 0);
        dataManager.loadCheckinList(new CheckinSevenDayRunnable(this), activity, 1);
        dataManager.loadCheckinList(new CheckinThirtyDayRunnable(this), activity, 2);
        dataManager.loadCheckinList(new CheckinSixMonthRunnable(this), activity, 3);

        dataManager.loadIndexList(new IndexDayRunnable(this), activity, 0);
        dataManager.loadIndexList(new IndexSevenDayRunnable(this), activity, 1);
        dataManager.loadIndexList(new IndexThirtyDayRunnable(this), activity, 2);
        dataManager.loadIndexList(new IndexSixMonthRunnable(this), activity, 3);
    }

    /**
     * Replaces PageFragment's web view reload with a fresh round of the eight list requests, which
     * needs onActivityCreated to have created dataManager first.
     */
    @Override
    public void reload()
    {
        registerCallbacks();
    }

    /**
     * Created when the fragment is constructed, so it posts to the looper of the constructing
     * thread.
     */
    private Handler uiHandler = new Handler();

    /**
     * Only logs, so each row keeps whatever it showed before.
     */
    @Override
    public void onFailure(int errorNo, String errorMsg, CommandCallback callback)
    {
        Log.i(logTag, "onError");
    }

    /**
     * Result is a Runnable, so posting it makes its run() execute on uiHandler's thread rather
     * than the caller's.
     */
    @Override
    public void onResult(Result<?> result)
    {
        Log.i(logTag, "runOnUI");
        uiHandler.post(result);
    }

    /**
     * onActivityCreated runs after onCreateView, so initViews has bound every view before any
     * request goes out. dataManager must exist before registerCallbacks, which calls into it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        Log.e(logTag, "onActivityCreated--------------------------");
        super.onActivityCreated(savedInstanceState);

        dataManager = new XyDataManager();
        managerThread = new LooperThread(dataManager);
        managerThread.submit(this);

        registerCallbacks();
    }

    /**
     * Swaps the web view for the king_db container and binds every view the runnables write to.
     * Icon and place ids carry no suffix or 1 to 3 for the check-in rows, and 4 to 7 for the index
     * rows.
     */
    @Override
    public void initViews()
    {
        kingDbContainer.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);

        dayRankIcon = (ImageView) kingDbContainer.findViewById(R.id.rank_icon);
        dayRankNo = (TextView) kingDbContainer.findViewById(R.id.rank_no);
        dayDate = (TextView) kingDbContainer.findViewById(R.id.day_str);
        dayCheckSum = (TextView) kingDbContainer.findViewById(R.id.day_check);
        sevenDayRankIcon = (ImageView) kingDbContainer.findViewById(R.id.rank_icon1);
        sevenDayRankNo = (TextView) kingDbContainer.findViewById(R.id.rank_no1);
        sevenDayCheckSum = (TextView) kingDbContainer.findViewById(R.id.s7day_check);
        thirtyDayRankIcon = (ImageView) kingDbContainer.findViewById(R.id.rank_icon2);
        thirtyDayRankNo = (TextView) kingDbContainer.findViewById(R.id.rank_no2);
        thirtyDayCheckSum = (TextView) kingDbContainer.findViewById(R.id.s30day_check);
        sixMonthRankIcon = (ImageView) kingDbContainer.findViewById(R.id.rank_icon3);
        sixMonthRankNo = (TextView) kingDbContainer.findViewById(R.id.rank_no3);
        sixMonthCheckSum = (TextView) kingDbContainer.findViewById(R.id.s6month_check);

        // The index rows continue the numbering at 4: rank_icon4 and rank_no4 belong to the day
        // index row, up to 7 for six months.
        dayIndexIcon = (ImageView) kingDbContainer.findViewById(R.id.rank_icon4);
        dayIndexRankNo = (TextView) kingDbContainer.findViewById(R.id.rank_no4);
        indexDate = (TextView) kingDbContainer.findViewById(R.id.day_str2);
        dayIndex = (TextView) kingDbContainer.findViewById(R.id.day_index);
        sevenDayIndexIcon = (ImageView) kingDbContainer.findViewById(R.id.rank_icon5);
        sevenDayIndexRankNo = (TextView) kingDbContainer.findViewById(R.id.rank_no5);
        sevenDayIndex = (TextView) kingDbContainer.findViewById(R.id.s7day_index);
        thirtyDayIndexIcon = (ImageView) kingDbContainer.findViewById(R.id.rank_icon6);
        thirtyDayIndexRankNo = (TextView) kingDbContainer.findViewById(R.id.rank_no6);
        thirtyDayIndex = (TextView) kingDbContainer.findViewById(R.id.s30day_index);
        sixMonthIndexIcon = (ImageView) kingDbContainer.findViewById(R.id.rank_icon7);
        sixMonthIndexRankNo = (TextView) kingDbContainer.findViewById(R.id.rank_no7);
        sixMonthIndex = (TextView) kingDbContainer.findViewById(R.id.s6month_index);

        // Tip views for all eight rows, which the runnables fill with the champion text, a
        // formatted number, or blank.
        dayCheckTips = (TextView) kingDbContainer.findViewById(R.id.day_check_tips);
        sevenDayCheckTips = (TextView) kingDbContainer.findViewById(R.id.s7day_check_tips);
        thirtyDayCheckTips = (TextView) kingDbContainer.findViewById(R.id.s30day_check_tips);
        sixMonthCheckTips = (TextView) kingDbContainer.findViewById(R.id.s6month_check_tips);
        dayIndexTips = (TextView) kingDbContainer.findViewById(R.id.day_index_tips);
        sevenDayIndexTips = (TextView) kingDbContainer.findViewById(R.id.s7day_index_tips);
        thirtyDayIndexTips = (TextView) kingDbContainer.findViewById(R.id.s30day_index_tips);
        sixMonthIndexTips = (TextView) kingDbContainer.findViewById(R.id.s6month_index_tips);
    }

    /**
     * Left empty because the requests start from onActivityCreated instead.
     */
    @Override
    public void loadContent()
    {
    }
}
