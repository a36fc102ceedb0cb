/*
 * Screen for adding user IDs to the local database. One typed ID is added through
 * LoginAddClickListener. A batch can also be read from a text file on external storage, through a
 * menu that is inflated only when AppConfig.vipFlag is Y. onCreate hides the add button once the
 * manual_count preference reaches AppConfig.checkinDays. The batch import runs on a plain thread
 * and reports its count through the static batchHandler, which reaches the static database and
 * current activity.
 */
package com.galvarix.kingclient.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galvarix.kingclient.R;
import com.galvarix.kingclient.db.UserDatabase;
import com.galvarix.kingclient.db.XunyeeUser;
import com.galvarix.kingclient.util.AppConfig;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class LoginXunyeeActivity extends ActionBarActivity {

    EditText userIdInput;
    TextView helpText;
    Button addButton;
    Button switchButton;
    /**
     * Static so that the static importUsersFromFile can reach it. It is set in onCreate, so an
     * import needs this screen to have been created first.
     */
    static UserDatabase userDb;
    /**
     * Context for the toast that reports the batch result.
     */
    static Activity currentActivity;
    /**
     * Number of IDs added by hand, read once in onCreate.
     */
    int manualCount;
    SharedPreferences prefs;
    
    TextWatcher textWatcher = new LoginTextWatcher(this);

    private void bindListeners() {
        userIdInput.addTextChangedListener(textWatcher);
        helpText.setOnClickListener(new LoginHelpClickListener(this));
        addButton.setOnClickListener(new LoginAddClickListener(this));
        switchButton.setOnClickListener(new LoginAddIdClickListener(this));
    }

    private void findViews() {
        userIdInput = (EditText) findViewById(R.id.user_id_input);
        helpText = (TextView) findViewById(R.id.howtofindid);
        addButton = (Button) findViewById(R.id.addbtn);
        switchButton = (Button) findViewById(R.id.switchbtn);
        // Starts disabled; LoginTextWatcher enables it once text is entered.
        addButton.setEnabled(false);
    }

    private void initActionBar() {
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.actionbar_back_btn);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login2);
        initActionBar();
        findViews();
        bindListeners();

        userDb = new UserDatabase(LoginXunyeeActivity.this);
        currentActivity = this;
        
        prefs = getSharedPreferences("com.galvarix.manual_limit", MODE_PRIVATE);
        manualCount = prefs.getInt("manual_count", 0);
        // E.g. if checkinDays were 5, the fifth manual add hides the button on the next visit. The
        // help text then states the limit and no longer opens help.
        if(manualCount>=AppConfig.checkinDays){
        	addButton.setVisibility(View.GONE);
        	helpText.setText("最多能添加"+AppConfig.checkinDays+"个账号！");
        	helpText.setClickable(false);
        }

    }
    
    public boolean onCreateOptionsMenu(Menu menu) {
    	// The batch menu item appears only when this flag is "Y"; returning true either way still
    	// lets the options menu be created.
    	if(AppConfig.vipFlag.equals("Y")) {
    		// Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.addid_xunyee, menu);
    	}
        return true;
    }
    
    public boolean onOptionsItemSelected(final MenuItem item) {
        // This branch does not return, so the click also falls through to the home check and then
        // to super.
        if(item.getItemId() == R.id.action_add_all){
            new Thread(batchTask).start();
        }
        if (item.getItemId()==android.R.id.home) {
			this.finish();
			return true;
		}
        return super.onOptionsItemSelected(item);
    }
    
    @Override
	protected void onRestart() {
		super.onRestart();
	}
    
    @Override
	protected void onStop() {
		super.onStop();
	}
    
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * A Handler created without a looper binds to the looper of the thread that initialises this
     * class.
     */
    static Handler batchHandler = new BatchAddHandler(); 
    static Runnable batchTask = new BatchAddRunnable();

    /**
     * Reads aaa.txt in the root of external storage, one ID per line. Each non-empty ID that is
     * not yet in userDb is added with an empty key, note and check-in date, and the method returns
     * how many were added. E.g. the lines A, blank, A, B on an empty database yield 2.
     */
    static int importUsersFromFile() {
        int imported = 0;
        File sdcardDir = Environment.getExternalStorageDirectory();
        String path = sdcardDir.getPath() + "/aaa.txt";
        Log.e("TestFile", path);
        File file = new File(path);
        // If the path is a directory, the method reads nothing and returns 0.
        if (file.isDirectory()) {
            Log.d("TestFile", "The File doesn't not exist.");
        } else {
            try {
                InputStream instream = new FileInputStream(file);
                if (instream != null) {
                    InputStreamReader inputreader = new InputStreamReader(instream);
                    BufferedReader buffreader = new BufferedReader(inputreader);
                    String line = "";
                    // 分行读取
                    while ((line = buffreader.readLine()) != null) {
                        // The per-line database check also drops IDs repeated inside the file,
                        // because earlier lines have already been added.
                        if(!line.isEmpty()&&!userDb.exists(line)){
                            imported ++;
                            XunyeeUser user = new XunyeeUser();
                            user.setUserId(line);
                            user.setKey("");
                            user.setNote("");
                            user.setCheckinDate("");
                            userDb.addUser(user);
                        }
                    }
                    instream.close();
                }
            } catch (FileNotFoundException e) {
                Log.d("TestFile", "The File doesn't not exist.");
            } catch (IOException e) {
                Log.d("TestFile", e.getMessage());
            }
        }
        return imported;
    }

}
