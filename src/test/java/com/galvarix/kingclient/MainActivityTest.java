package com.galvarix.kingclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.galvarix.kingclient.activity.CheckInXunyeeActivity;
import com.galvarix.kingclient.util.AppConfig;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import java.security.Permission;

public class MainActivityTest extends KingClientTestBase {

    private static WebView webView(MainActivity main) {
        return (WebView) main.findViewById(R.id.webView);
    }

    private static DrawerLayout drawer(MainActivity main) {
        return (DrawerLayout) main.findViewById(R.id.drawer_layout);
    }

    @Test
    public void drawerListsTitlesOpensUntilLearnedAndSelectionShowsPageAndTitle() {
        MainActivity main = startMain();
        ListView list = drawerList(main);
        assertEquals(AppConfig.getMenuItems(main), java.util.Arrays.asList(
                app.getString(R.string.title_william_info), app.getString(R.string.title_instagram),
                app.getString(R.string.title_checkin), app.getString(R.string.title_kingdata),
                app.getString(R.string.title_weibo), app.getString(R.string.title_aboutus)));
        assertEquals(6, list.getAdapter().getCount());
        assertEquals(AppConfig.aboutTitle, list.getAdapter().getItem(5));
        assertTrue(drawer(main).isDrawerOpen(GravityCompat.START));

        openPage(main, AppConfig.aboutTitle);
        assertFalse(drawer(main).isDrawerOpen(GravityCompat.START));
        assertEquals(AppConfig.aboutTitle, main.getSupportActionBar().getTitle());

        // The user opens the drawer once: from then on it starts closed.
        drawer(main).openDrawer(GravityCompat.START);
        settleDrawer(main);
        assertFalse(drawer(startMain()).isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void infoAboutAndExtraPagesLoadTheirUrls() {
        AppConfig.addMenuItem("许可协议", "http://app.example/extra.html");
        MainActivity main = startMain();
        assertEquals("http://kingclient.example/app/", shadowOf(webView(main)).getLastLoadedUrl());
        openPage(main, AppConfig.aboutTitle);
        assertEquals("http://kingclient.example/app/about.html", shadowOf(webView(main)).getLastLoadedUrl());
        openPage(main, "许可协议");
        assertEquals("http://app.example/extra.html", shadowOf(webView(main)).getLastLoadedUrl());
        assertEquals("许可协议", main.getSupportActionBar().getTitle());
    }

    @Test
    public void checkInEntryPageButtonOpensCheckInScreen() {
        MainActivity main = startMain();
        openPage(main, AppConfig.checkinTitle);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rcdk).getVisibility());
        assertEquals(View.GONE, webView(main).getVisibility());
        main.findViewById(R.id.xybtn).performClick();
        assertEquals(CheckInXunyeeActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refreshReloadsWebViewAndBackStepsThroughHistoryThenExits() {
        MainActivity main = startMain();
        WebView webView = webView(main);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_refresh));
        assertEquals(1, shadowOf(webView).getReloadInvocations());

        // The user followed a link on the page.
        shadowOf(webView).pushEntryToHistory("http://kingclient.example/app/");
        shadowOf(webView).pushEntryToHistory("http://kingclient.example/app/news.html");
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());

        shadowOf(webView).setCanGoBack(false);
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            fail("the app did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
    }
}
