/*
 * Main check-in screen. It loads all stored users into a swipeable list, checks in one user on tap
 * or every user due today from the menu, and deletes a user by swipe. Check-ins go through
 * XyDataManager. Results arrive in onResult and are posted to the main thread, where
 * CheckInResultTask updates the database and reloads the list. The users list, database, adapter
 * and instance are static so the helper classes in this package can reach them, which ties them to
 * the most recently created instance.
 */
package com.galvarix.kingclient.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

import com.galvarix.data.LooperThread;
import com.galvarix.data.XyDataManager;
import com.galvarix.data.bean.XyCheckinResultObject;
import com.galvarix.data.callback.CommandCallback;
import com.galvarix.data.callback.ResultListener;
import com.galvarix.data.command.Result;
import com.galvarix.kingclient.R;
import com.galvarix.kingclient.db.UserDatabase;
import com.galvarix.kingclient.db.XunyeeUser;
import com.galvarix.widget.swipemenulistview.SwipeMenuListView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class CheckInXunyeeActivity extends ActionBarActivity implements
        ResultListener {

    private XyDataManager dataManager; 
    private LooperThread managerThread;
    /**
     * Created while the activity is constructed on the main thread, so tasks posted through it by
     * onResult run on the UI thread.
     */
    private Handler mainHandler = new Handler();
    /**
     * Set in onCreate; other classes use it as the context for toasts and for inflating rows.
     */
    static ActionBarActivity instance;

    /**
     * Latest check-in response; CheckInResultTask writes it before reading its status.
     */
    XyCheckinResultObject result;

    Button switchButton;

    private SwipeMenuListView listView;
    /**
     * Shared with CheckInAdapter and the listeners; reloaded from userDb in onCreate, in onResume
     * and after each successful check-in result.
     */
    static List<XunyeeUser> users;
    static UserDatabase userDb;
    static CheckInAdapter adapter;
    final String tag = "CheckInXunyeeActivity";

    private void initListView() {
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CheckInItemClickListener(this));

        // set creator
        CheckInMenuCreator menuCreator = new CheckInMenuCreator(this);
        listView.setMenuCreator(menuCreator);
        listView.setOnMenuItemClickListener(new CheckInMenuItemListener(this));

        // set SwipeListener
        listView.setOnSwipeListener(new CheckInSwipeListener(this));
    }

    private void initActionBar() {
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.actionbar_back_btn);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_checkin);

        dataManager = new XyDataManager(); 
        managerThread = new LooperThread(dataManager);
        managerThread.submit(this);

        userDb = new UserDatabase(this);

        initActionBar();
        switchButton = (Button) findViewById(R.id.switchbtn);
        listView = (SwipeMenuListView) findViewById(R.id.list);
        // Users are loaded before initListView attaches the adapter, so the first layout already
        // has rows.
        users = userDb.getAllUsers();
        adapter = new CheckInAdapter(this);
        
        switchButton.setOnClickListener(new CheckInOpenLoginListener(this));

        initListView();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.checkin_xunyee, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        } else if (item.getItemId() == R.id.action_check_all) {
            // The check-all loop runs on a new thread but only posts messages; checkHandler
            // performs each check-in on the main thread.
            new Thread(checkAllTask).start();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        // Reloading on resume picks up users added on the login screen while this screen was in
        // the background.
        users = userDb.getAllUsers();
        adapter.notifyDataSetChanged();
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Built during construction on the main thread, so the messages CheckInRunnable sends from its
     * worker thread are handled there.
     */
    @SuppressLint("HandlerLeak")
    Handler checkHandler = new CheckInHandler(this);

    /**
     * The list position travels with the request; the result reloads the list from the database.
     */
    void checkIn(String id, int position){
        // Each request gets its own CheckInResultTask carrying the user ID, so results that come
        // back out of order still update the right user.
        dataManager.checkin(new CheckInResultTask(this, id, position), this, id, 0);
    }

    Runnable checkAllTask = new CheckInRunnable(this);
   
    /**
     * Scales by screen density: on a 3.0-density screen, dpToPx(90) returns 270.
     */
    final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

	@Override
	public void onResult(Result<?> task) {
		// Posting through mainHandler makes the task's run() execute on the main thread, where it
		// may touch the adapter and show toasts.
		mainHandler.post(task);
	}

	@Override
	public void onFailure(int errorCode, String errorMsg, CommandCallback task) {
	}

	
	/**
	 * index is a position in the current users list. The database row is removed by user ID first,
	 * then the same entry is removed from the in-memory list, so the two stay aligned without a
	 * reload.
	 */
	public void deleteUser(int index) {
		userDb.deleteUser(users.get(index).getUserId());
        users.remove(index);
        adapter.notifyDataSetChanged();
	}
}
