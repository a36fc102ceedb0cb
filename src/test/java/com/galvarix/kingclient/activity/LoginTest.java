/*
 * Drives LoginXunyeeActivity and the screens it links to through Robolectric, acting as a user
 * would and then checking toasts, finishing state, UserDatabase rows or the next started intent.
 * Saved ids persist across activity instances within a test, so each step sees the rows that
 * earlier steps added.
 */
package com.galvarix.kingclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.View;
import android.webkit.WebView;

import com.galvarix.kingclient.KingClientTestBase;
import com.galvarix.kingclient.R;
import com.galvarix.kingclient.db.UserDatabase;
import com.galvarix.kingclient.util.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class LoginTest extends KingClientTestBase {

    /**
     * Runs the full setup lifecycle so the views and their listeners are ready to use.
     */
    private static LoginXunyeeActivity open() {
        return Robolectric.buildActivity(LoginXunyeeActivity.class).setup().get();
    }

    /**
     * A new activity per call lets the caller check whether this one add finished it: a successful
     * add closes the screen, and a refused one leaves it open.
     */
    private static LoginXunyeeActivity add(String userId) {
        LoginXunyeeActivity login = open();
        login.userIdInput.setText(userId);
        login.addButton.performClick();
        return login;
    }

    @Test
    public void addButtonFollowsTextAddsNewIdsRefusesRepeatsAndStopsAtLimit() {
        LoginXunyeeActivity login = open();
        // The add button follows the id field: it is disabled while the field is empty and enabled
        // once text is typed.
        assertFalse(login.addButton.isEnabled());
        login.userIdInput.setText("2001");
        assertTrue(login.addButton.isEnabled());
        login.userIdInput.setText("");
        assertFalse(login.addButton.isEnabled());

        assertTrue(add("2001").isFinishing());
        assertEquals("该用户已添加！2001", ShadowToast.getTextOfLatestToast());
        assertTrue(new UserDatabase(login).exists("2001"));

        // Repeating an id is refused: the screen stays open and the row count stays at 1.
        assertFalse(add("2001").isFinishing());
        assertEquals("该用户重复添加！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, new UserDatabase(login).getCount());

        // AppConfig.checkinDays is 3 with the stand-in server's flags.
        add("2002");
        add("2003");
        // With three ids saved, a fresh screen hides the add button and states the limit in its
        // help text.
        login = open();
        assertEquals(View.GONE, login.addButton.getVisibility());
        assertEquals("最多能添加3个账号！", login.helpText.getText().toString());
    }

    @Test
    public void vipMenuImportsIdsFromFile() throws Exception {
        RoboMenu menu = new RoboMenu(app);
        open().onCreateOptionsMenu(menu);
        // Without the VIP flag, the menu has no bulk-import item.
        assertNull(menu.findItem(R.id.action_add_all));

        AppConfig.vipFlag = "Y";
        add("3001");
        // The file holds an id already saved, a blank line, two new ids and a repeat; only 3002
        // and 3003 are added, hence 2 in the toast and 3 rows in total.
        Files.write(new File(Environment.getExternalStorageDirectory(), "aaa.txt").toPath(),
                "3001\n\n3002\n3003\n3002\n".getBytes(StandardCharsets.UTF_8));
        LoginXunyeeActivity login = open();
        login.onCreateOptionsMenu(menu);
        login.onOptionsItemSelected(menu.findItem(R.id.action_add_all));
        // The import completes later, so the test waits for its toast before reading the database.
        idleUntil(() -> "批量添加2个用户已完成！".equals(ShadowToast.getTextOfLatestToast()));
        UserDatabase db = new UserDatabase(login);
        assertEquals(3, db.getCount());
        assertTrue(db.exists("3002") && db.exists("3003"));
    }

    @Test
    public void helpSwitchAndAddIdScreensLeadWhereTheySay() {
        LoginXunyeeActivity login = open();
        login.helpText.performClick();
        assertEquals(XunyeeHelperActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        login.switchButton.performClick();
        assertEquals(AddIdXunyeeActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        AddIdXunyeeActivity addId = Robolectric.buildActivity(AddIdXunyeeActivity.class).setup().get();
        addId.findViewById(R.id.switchbtn).performClick();
        assertEquals(LoginXunyeeActivity.class.getName(),
                shadowOf(addId).getNextStartedActivity().getComponent().getClassName());
        // The home item closes AddIdXunyeeActivity.
        addId.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(addId.isFinishing());

        XunyeeHelperActivity helper = Robolectric.buildActivity(XunyeeHelperActivity.class).setup().get();
        assertEquals("http://docs.example/help/howtofindid.html",
                shadowOf((WebView) helper.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
