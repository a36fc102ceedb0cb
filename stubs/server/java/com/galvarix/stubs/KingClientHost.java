package com.galvarix.stubs;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.galvarix.kingclient.LoadingActivity;
import com.galvarix.kingclient.MainActivity;
import com.galvarix.kingclient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.concurrent.Callable;

/**
 * HOST: Robolectric stands in for the Android device. The README's start command runs this: it
 * starts the stand-in server, launches LoadingActivity (the launcher), runs until MainActivity
 * shows, and prints the action bar title and the drawer's titles.
 */
@RunWith(RobolectricTestRunner.class)
public class KingClientHost {

    /** Runs the main looper until the condition holds; fails after 20 seconds. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; !condition.call(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start();
        final LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        idleUntil(() -> loading.isFinishing());
        Intent next = Shadows.shadowOf(loading).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("Action bar: " + main.getSupportActionBar().getTitle());
        ListView drawer = (ListView) main.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer).getView();
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            System.out.println("Drawer: " + drawer.getAdapter().getItem(i));
        }
        server.stop();
    }
}
