package com.galvarix.kingclient;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.ListView;

import com.galvarix.kingclient.util.AppConfig;
import com.galvarix.stubs.KingClientHost;
import com.galvarix.stubs.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Starts the stand-in server for each test and builds the side menu the way LoadingActivity does
 * with the server's flags.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class KingClientTestBase {
    protected StandInServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        AppConfig.getMenuItems(app).clear();
        AppConfig.checkedIn = false;
        AppConfig.vipFlag = "N";
        AppConfig.buildMenu(app, 1, 1, 3);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static void idleUntil(Callable<Boolean> condition) throws Exception {
        KingClientHost.idleUntil(condition);
    }

    protected static ListView drawerList(MainActivity main) {
        return (ListView) main.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer).getView();
    }

    /** Plays the drawer's animation frame by frame, as drawing would; Robolectric draws none. */
    protected static void settleDrawer(MainActivity main) {
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        for (int frame = 0; frame < 60; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
    }

    /** Opens the drawer and picks the menu title in it, as a person would. */
    protected static Fragment openPage(MainActivity main, String title) {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        settleDrawer(main);
        ListView list = drawerList(main);
        int position = AppConfig.getMenuItems(main).indexOf(title);
        list.performItemClick(list.getChildAt(position), position, position);
        main.getSupportFragmentManager().executePendingTransactions();
        settleDrawer(main);
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    protected static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }
}
