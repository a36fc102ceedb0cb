/*
 * Main screen that pairs the navigation drawer with a content container. A drawer selection
 * arrives in onSectionSelected, which maps the chosen menu title to a RankFragment, WeiboFragment
 * or WebPageFragment. The current title drives both the action bar and whether the page menu is
 * inflated, and back and refresh go to the current PageFragment. A back press the page cannot
 * consume ends the whole app. Pause and resume are reported to the analytics agent.
 */
package com.galvarix.kingclient;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import com.galvarix.kingclient.fragment.PageFragment;
import com.galvarix.kingclient.fragment.RankFragment;
import com.galvarix.kingclient.fragment.WebPageFragment;
import com.galvarix.kingclient.fragment.WeiboFragment;
import com.galvarix.kingclient.util.AppConfig;
import com.umeng.analytics.MobclickAgent;

public class MainActivity extends ActionBarActivity implements NavigationCallbacks {

    private NavigationDrawerFragment drawerFragment;
    private CharSequence currentTitle;
    ActionBar actionBar;

    /**
     * position indexes AppConfig's menu list. Only the kingDataTitle and weiboTitle entries get
     * dedicated fragments; every other entry, including an item added by AccessRequestCallback,
     * opens a WebPageFragment. A position past the end of the list makes get throw.
     */
    public void onSectionSelected(int position) {
        String title = AppConfig.getMenuItems(this).get(position);
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (title.equals(AppConfig.kingDataTitle)) {
            fragmentManager.beginTransaction().replace(R.id.container, new RankFragment(position)).commit();
        } else if (title.equals(AppConfig.weiboTitle)) {
            fragmentManager.beginTransaction().replace(R.id.container, new WeiboFragment(position)).commit();
        } else {
            fragmentManager.beginTransaction().replace(R.id.container, new WebPageFragment(position)).commit();
        }
    }

    public void onSectionAttached(int number) {
        Log.e("MainActivity", "onSectionAttached(" + number + ")");
        // This title is what restoreActionBar shows and what onCreateOptionsMenu matches against.
        currentTitle = AppConfig.getMenuItems(this).get(number);
    }

    public void restoreActionBar() {
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(currentTitle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The drawer fragment is declared in the layout, so this lookup only works after
        // setContentView.
        drawerFragment = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        currentTitle = getTitle();
        actionBar = getSupportActionBar();
        drawerFragment.setUp(R.id.navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // DrawerToggle invalidates the menu on every open and close, so this method runs again
        // each time. With the drawer open, the bar shows the activity title. With it closed, the
        // page menu is inflated only for the instagramTitle, weiboTitle and kingDataTitle pages.
        if (!drawerFragment.isDrawerOpen()) {
            if (currentTitle.equals(AppConfig.instagramTitle) || currentTitle.equals(AppConfig.weiboTitle) || currentTitle.equals(AppConfig.kingDataTitle)) {
                getMenuInflater().inflate(R.menu.main, menu);
            }
            restoreActionBar();
            return true;
        } else {
            actionBar.setTitle(getTitle());
            return super.onCreateOptionsMenu(menu);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first lets a PageFragment step back in its own history. Only when it cannot is the
        // analytics agent told the process is ending, after which KingClientApp.exit finishes the
        // activities and exits. Back therefore never just returns to a previous activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.container);
            if (currentFragment instanceof PageFragment) {
                PageFragment pageFragment = (PageFragment) currentFragment;
                if (pageFragment.goBackIfPossible()) {
                    return true;
                }
            }
            MobclickAgent.onKillProcess(this);
            KingClientApp.getInstance().exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            return true;
        }
        // Refresh reloads whatever fragment fills the container. Because the activity returns
        // true, menu dispatch stops before the fragments, so the drawer fragment's own refresh
        // branch is not reached for this item.
        if (id == R.id.action_refresh) {
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.container);
            if (currentFragment != null) {
                PageFragment pageFragment = (PageFragment) currentFragment;
                pageFragment.reload();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onPause() {
        super.onPause();
        // Analytics session timing is paired across onPause and onResume.
        MobclickAgent.onPause(this);
    }

    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
