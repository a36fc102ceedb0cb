package com.galvarix.kingclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.galvarix.kingclient.KingClientTestBase;
import com.galvarix.kingclient.R;
import com.galvarix.kingclient.db.UserDatabase;
import com.galvarix.kingclient.db.XunyeeUser;
import com.galvarix.kingclient.util.DateUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CheckInTest extends KingClientTestBase {

    private UserDatabase db;
    private ListView list;

    /** Stores the users, each id with its check-in date after a colon, and opens the screen. */
    private CheckInXunyeeActivity open(String... users) {
        store(users);
        CheckInXunyeeActivity activity = Robolectric.buildActivity(CheckInXunyeeActivity.class).setup().get();
        list = (ListView) activity.findViewById(R.id.list);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private void store(String... users) {
        db = new UserDatabase(app);
        for (String entry : users) {
            String[] parts = (entry + ":").split(":", -1);
            XunyeeUser user = new XunyeeUser();
            user.setUserId(parts[0]);
            user.setKey("");
            user.setNote("");
            user.setCheckinDate(parts[1]);
            db.addUser(user);
        }
    }

    private String row(int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.tv_label_left)).getText() + " "
                + ((TextView) list.getChildAt(position).findViewById(R.id.tv_label_right)).getText();
    }

    private List<String> storedDates() {
        List<String> dates = new ArrayList<String>();
        for (XunyeeUser user : db.getAllUsers()) {
            dates.add(user.getUserId() + ":" + user.getCheckinDate());
        }
        return dates;
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
    }

    private float rowY(int position) {
        return list.getChildAt(position).getTop() + list.getChildAt(position).getHeight() / 2f;
    }

    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    @Test
    public void listsUsersWithTodaysStateAndTapChecksInThroughServer() throws Exception {
        String today = DateUtils.getToday();
        CheckInXunyeeActivity activity = open("1001", "1002:" + today);
        assertEquals("1001 未打卡", row(0));
        assertEquals("1002 已打卡", row(1));

        list.performItemClick(list.getChildAt(0), 0, 0);
        idleUntil(() -> row(0).equals("1001 已打卡"));
        assertEquals("1001:" + today, storedDates().get(0));

        // The server already has today's check-in: "exist" marks the row and the database too.
        db.updateCheckinDate("1001", "");
        open();
        assertEquals("1001 未打卡", row(0));
        list.performItemClick(list.getChildAt(0), 0, 0);
        idleUntil(() -> row(0).equals("1001 已打卡"));
        assertEquals("1001:" + today, storedDates().get(0));

        activity.findViewById(R.id.switchbtn).performClick();
        assertEquals(LoginXunyeeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resultMarksItsUserAfterListChangesAndAddedUsersShow() throws Exception {
        CheckInXunyeeActivity activity = open("1001", "li lei");
        list.performItemClick(list.getChildAt(1), 1, 1);
        activity.deleteUser(0);
        idleUntil(() -> row(0).equals("li lei 已打卡"));

        store("1003");
        activity.checkHandler.sendEmptyMessage(0);
        ShadowLooper.idleMainLooper();
        assertEquals("用户已添加完成！", ShadowToast.getTextOfLatestToast());
        assertEquals("1003 未打卡", row(1));
    }

    @Test
    public void refusedCheckInToastsServerMessageAndLeavesRow() throws Exception {
        server.key = "not-the-app-key";
        open("1001");
        list.performItemClick(list.getChildAt(0), 0, 0);
        idleUntil(() -> "auth_signature error".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1001 未打卡", row(0));
        assertEquals("1001:", storedDates().get(0));
    }

    @Test
    public void checkAllChecksInEveryDueUser() throws Exception {
        String today = DateUtils.getToday();
        CheckInXunyeeActivity activity = open("1001", "1002:2020-01-01", "1003:" + today);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_check_all));
        idleUntil(() -> row(0).endsWith("已打卡") && row(1).endsWith("已打卡"));
        assertEquals(java.util.Arrays.asList("1001:" + today, "1002:" + today, "1003:" + today), storedDates());
    }

    @Test
    public void swipeOpensDeleteWhichRemovesUserWhileTapStillChecksIn() throws Exception {
        open("1001", "1002", "1003");
        float right = list.getWidth() - 10;
        float y = rowY(1);
        touch(MotionEvent.ACTION_DOWN, right, y);
        for (int step = 1; step <= 10; step++) {
            touch(MotionEvent.ACTION_MOVE, right - step * 40, y);
        }
        touch(MotionEvent.ACTION_UP, right - 400, y);
        assertEquals(((android.app.Activity) list.getContext()).getResources().getDisplayMetrics().density * 90,
                list.getChildAt(1).getScrollX(), 1);
        assertEquals("1002 未打卡", row(1));

        tap(right, y);
        ShadowLooper.idleMainLooper();
        assertEquals(2, list.getCount());
        assertEquals(java.util.Arrays.asList("1001:", "1003:"), storedDates());
        assertEquals("1003 未打卡", row(1));

        tap(list.getWidth() / 2f, rowY(1));
        idleUntil(() -> row(1).equals("1003 已打卡"));
        assertEquals("1001 未打卡", row(0));
        assertFalse(storedDates().contains("1002:"));
    }
}
