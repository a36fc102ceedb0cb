/*
 * Drawer fragment whose list shows AppConfig's menu titles. A row tap goes through
 * DrawerItemClickListener to selectItem, which records the position, checks the row, closes the
 * drawer and calls the host's NavigationCallbacks. The host must call setUp once its layout
 * exists, because setUp creates the toggle that later menu and configuration events use. The
 * chosen position survives recreation through the saved state. The drawer opens by itself until
 * the user has opened it once.
 */
package com.galvarix.kingclient;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.galvarix.kingclient.util.AppConfig;

public class NavigationDrawerFragment extends Fragment {
    private ListView drawerListView;
    private View fragmentContainerView;
    private NavigationCallbacks callbacks;
    ActionBarDrawerToggle drawerToggle;
    /**
     * Read from default SharedPreferences in onCreate and set by DrawerToggle on the first open.
     */
    boolean userLearnedDrawer;
    /**
     * True when the fragment was restored from saved state, which stops setUp from reopening the
     * drawer after recreation.
     */
    private boolean fromSavedInstanceState;
    private int currentPosition = 0;
    private DrawerLayout drawerLayout;

    void selectItem(int position) {
        currentPosition = position;
        // When selectItem runs from onCreate, the list and drawer layout are not yet assigned,
        // since they come from onCreateView and setUp. These checks let it still report the
        // starting position to the host.
        if (drawerListView != null) {
            drawerListView.setItemChecked(position, true);
        }
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(fragmentContainerView);
        }
        if (callbacks != null) {
            callbacks.onSectionSelected(position);
        }
    }

    private ActionBar getActionBar() {
        return ((ActionBarActivity) getActivity()).getSupportActionBar();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        drawerListView = (ListView) layoutInflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        drawerListView.setOnItemClickListener(new DrawerItemClickListener(this));
        // The adapter takes the menu list as it stands when the view is built, so
        // AppConfig.buildMenu must already have run; the action bar's themed context styles the
        // rows.
        drawerListView.setAdapter(new ArrayAdapter<String>(getActionBar().getThemedContext(), R.layout.drawer_list_item, R.id.text1, AppConfig.getMenuItems(getActivity())));
        // Checks the default or restored position here, because selectItem could not do so before
        // the list existed.
        drawerListView.setItemChecked(currentPosition, true);
        return drawerListView;
    }

    public void setUp(int fragmentId, DrawerLayout layout) {
        // fragmentId is the drawer container view in the host layout; closeDrawer and isDrawerOpen
        // act on this view.
        fragmentContainerView = getActivity().findViewById(fragmentId);
        drawerLayout = layout;
        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        // drawerToggle exists only after setUp. onOptionsItemSelected and onConfigurationChanged
        // dereference it, so setUp must run before either.
        drawerToggle = new DrawerToggle(this, getActivity(), drawerLayout, R.drawable.ic_drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // On a first launch with no saved state, the drawer opens here. Once the preference is
        // true, or when restoring, it stays closed.
        if (!userLearnedDrawer && !fromSavedInstanceState) {
            drawerLayout.openDrawer(fragmentContainerView);
        }
        // Posted so syncState runs after the current main-thread work, once the layout's open or
        // closed state is in place.
        drawerLayout.post(new DrawerSyncRunnable(this));
        drawerLayout.setDrawerListener(drawerToggle);
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement NavigationCallbacks fails here at attach time with an
            // explicit message.
            callbacks = (NavigationCallbacks) activity;
        } catch (ClassCastException cce) {
            throw new ClassCastException("Activity must implement NavigationCallbacks.");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle handles the home/drawer icon tap before any other item check.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        if (item.getItemId() == R.id.action_refresh) {
            Toast.makeText(getActivity(), "Example action.", Toast.LENGTH_SHORT).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Loaded before setUp runs, so setUp knows whether the drawer was ever opened.
        userLearnedDrawer = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("navigation_drawer_learned", false);
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt("selected_navigation_drawer_position");
            fromSavedInstanceState = true;
        }
        // Selecting in onCreate shows the default or restored page without waiting for a tap.
        // callbacks is already set because onAttach precedes onCreate.
        selectItem(currentPosition);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key onCreate reads, so the selected page survives recreation.
        outState.putInt("selected_navigation_drawer_position", currentPosition);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a detached fragment does not call into the old activity; selectItem then
        // skips the callback.
        callbacks = null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    public boolean isDrawerOpen() {
        // Returns false until setUp assigns the layout.
        return drawerLayout != null && drawerLayout.isDrawerOpen(fragmentContainerView);
    }    
}
