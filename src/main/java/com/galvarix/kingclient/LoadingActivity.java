/*
 * Splash activity that starts the data layer on its own looper thread and sets two AppConfig flags
 * from fixed folders in external storage. It then asks the server for access data, passing the
 * app's version name. Replies reach onResult, which posts them to the static handler so
 * AccessRequestCallback runs on the handler's thread. The static fields are shared with that
 * callback and with LoadingHandler.
 */
package com.galvarix.kingclient;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;

import com.galvarix.data.LooperThread;
import com.galvarix.data.XyDataManager;
import com.galvarix.data.bean.AccessRequestObject;
import com.galvarix.data.callback.CommandCallback;
import com.galvarix.data.callback.ResultListener;
import com.galvarix.data.command.Result;
import com.galvarix.kingclient.util.AppConfig;

import java.io.File;

public class LoadingActivity extends Activity implements ResultListener {
    private static XyDataManager dataManager;
    LooperThread managerThread;
    /**
     * Holds the latest access reply; written by AccessRequestCallback.
     */
    protected static AccessRequestObject accessResult;
    /**
     * Set in onCreate and read by AccessRequestCallback and LoadingHandler to build the menu and
     * start MainActivity.
     */
    static Activity activity;
    static Handler handler = new LoadingHandler();

    /**
     * 得到版本号
     */
    private String getVersionName() {
        PackageManager pm;
        String versionName = "";
        pm = this.getPackageManager();
        try {
            // If the package lookup throws, the initial value is returned unchanged.
            versionName = pm.getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public void requestAccess() {
        dataManager.loadAccessRequest(new AccessRequestCallback(this), activity, getVersionName());
    }

    @Override
    public void onFailure(int errNo, String msg, CommandCallback callback) {
    }

    @Override
    public void onResult(Result<?> result) {
        // Result is a Runnable, so posting it executes its run method (for example
        // AccessRequestCallback.run) on the handler's thread.
        handler.post(result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        dataManager = new XyDataManager();
        managerThread = new LooperThread(dataManager);
        managerThread.submit(this);
        // activity must be assigned before requestAccess, which hands it to the data manager.
        activity = this;

        String rootPath = Environment.getExternalStorageDirectory().getPath() + "/williamchan1121";
        File rootFolder = new File(rootPath);

        String filePath = Environment.getExternalStorageDirectory().getPath() + "/ilovewilliam";
        File checkedFolder = new File(filePath);

        // These flags are only set here, never cleared, so a missing folder leaves any earlier
        // value in place.
        if (rootFolder.isDirectory()) {
            AppConfig.vipFlag = "Y";
        }

        if (checkedFolder.isDirectory()) {
            AppConfig.checkedIn = true;
        }

        requestAccess();
    }
}
