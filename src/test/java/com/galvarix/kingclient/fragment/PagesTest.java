/*
 * Opens MainActivity's pages and checks what each shows once its data arrives: the HTML handed to
 * the WebView, the eight rank rows of RankFragment and the WeiboFragment session list. Each test
 * opens a page by its menu title and waits for a view to fill before asserting. The refresh checks
 * first blank or capture a shown value and then wait for it to change, so they pass only after a
 * second fetch.
 */
package com.galvarix.kingclient.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.galvarix.data.XyDataManager;
import com.galvarix.data.bean.WeiboOnlineListObject;
import com.galvarix.data.bean.XyCheckinListObject;
import com.galvarix.data.bean.XyIndexListObject;
import com.galvarix.data.command.Result;
import com.galvarix.kingclient.KingClientTestBase;
import com.galvarix.kingclient.MainActivity;
import com.galvarix.kingclient.R;
import com.galvarix.kingclient.util.AppConfig;
import com.galvarix.kingclient.util.DateUtils;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;

public class PagesTest extends KingClientTestBase {

    @Test
    public void instagramPageShowsDownloadedHtmlWithItsBaseUrl() throws Exception {
        MainActivity main = startMain();
        final WebPageFragment page = (WebPageFragment) openPage(main, AppConfig.instagramTitle);
        // Waits until the page calls loadDataWithBaseURL; the data must equal ins_list.html
        // decoded as UTF-8, unchanged.
        idleUntil(() -> shadowOf(page.webView).getLastLoadDataWithBaseURL() != null);
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(page.webView).getLastLoadDataWithBaseURL();
        assertEquals("http://ins.idol001.com/", loaded.baseUrl);
        assertEquals(new String(Files.readAllBytes(Paths.get("stubs/data/ins_list.html")), "UTF-8"), loaded.data);
    }

    /**
     * The icon must come from the expected drawable resource, and the place, value and tip texts
     * must match exactly.
     */
    private static void assertRow(ImageView icon, TextView rankNo, TextView value, TextView tips,
            int iconRes, String rank, String expectedValue, String expectedTips) {
        assertEquals(iconRes, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(rank, rankNo.getText().toString());
        assertEquals(expectedValue, value.getText().toString());
        assertEquals(expectedTips, tips.getText().toString());
    }

    /**
     * The static results are cleared so that the waits see only replies fetched for this page, not
     * ones left by an earlier test.
     */
    private RankFragment openKingData() throws Exception {
        RankFragment.checkinResult = null;
        RankFragment.indexResult = null;
        return (RankFragment) openPage(startMain(), AppConfig.kingDataTitle);
    }

    @Test
    public void kingDataBadSignatureLeavesRowsUntouched() throws Exception {
        // With another key, the ranking requests fail the signature check and get an error message
        // instead of a list.
        server.key = "not-the-app-key";
        RankFragment page = openKingData();
        // Index replies come after all check-in replies.
        idleUntil(() -> RankFragment.indexResult != null);
        assertEquals("auth_signature error", RankFragment.checkinResult.getMsg());
        // Joining three fields checks them at once: an error reply leaves the place, the six-month
        // sum and the index date empty.
        assertEquals("", page.dayRankNo.getText().toString() + page.sixMonthCheckSum.getText() + page.indexDate.getText());
    }

    @Test
    public void kingDataFillsEveryRowAndRefreshFetchesAgain() throws Exception {
        final RankFragment page = openKingData();
        MainActivity main = (MainActivity) page.getActivity();
        // Waits on the six-month index place before reading all eight rows.
        idleUntil(() -> page.sixMonthIndexRankNo.length() > 0);
        String champion = main.getString(R.string.xunyee_rank_tip_champion);
        assertEquals(DateUtils.getToday(), page.dayDate.getText().toString());
        assertEquals(DateUtils.getToday(), page.indexDate.getText().toString());
        // Place 1 gets the no1 icon and the champion tip. Other places get the icon for their
        // number and a tip formatted with a number from the reply: xunyee_rank_tip_fight for
        // check-in sums and xunyee_rank_tip_fight1 for index values. For example, seven-day place
        // 2 with 220 check-ins carries 275.
        assertRow(page.dayRankIcon, page.dayRankNo, page.dayCheckSum, page.dayCheckTips, R.drawable.no1, "1", "120", champion);
        assertRow(page.sevenDayRankIcon, page.sevenDayRankNo, page.sevenDayCheckSum, page.sevenDayCheckTips,
                R.drawable.no2, "2", "220", main.getString(R.string.xunyee_rank_tip_fight, 275));
        assertRow(page.thirtyDayRankIcon, page.thirtyDayRankNo, page.thirtyDayCheckSum, page.thirtyDayCheckTips,
                R.drawable.no1, "1", "1120", champion);
        assertRow(page.sixMonthRankIcon, page.sixMonthRankNo, page.sixMonthCheckSum, page.sixMonthCheckTips,
                R.drawable.no2, "2", "1120", main.getString(R.string.xunyee_rank_tip_fight, 3940));
        assertRow(page.dayIndexIcon, page.dayIndexRankNo, page.dayIndex, page.dayIndexTips,
                R.drawable.no2, "2", "88.5", main.getString(R.string.xunyee_rank_tip_fight1, 90.1));
        assertRow(page.sevenDayIndexIcon, page.sevenDayIndexRankNo, page.sevenDayIndex, page.sevenDayIndexTips,
                R.drawable.no2, "2", "70.2", main.getString(R.string.xunyee_rank_tip_fight1, 75.4));
        assertRow(page.thirtyDayIndexIcon, page.thirtyDayIndexRankNo, page.thirtyDayIndex, page.thirtyDayIndexTips,
                R.drawable.no1, "1", "91.0", champion);
        assertRow(page.sixMonthIndexIcon, page.sixMonthIndexRankNo, page.sixMonthIndex, page.sixMonthIndexTips,
                R.drawable.no4, "4", "60.3", main.getString(R.string.xunyee_rank_tip_fight1, 85.1));

        // Blanking the row first means the wait below succeeds only after the refresh has fetched
        // and filled it again.
        page.sixMonthIndexRankNo.setText("");
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_refresh));
        idleUntil(() -> page.sixMonthIndexRankNo.length() > 0);
    }

    @Test
    public void kingDataRowsShowNoPlaceWhenTheStarIsNotListed() throws Exception {
        final RankFragment page = openKingData();
        idleUntil(() -> page.sixMonthIndexRankNo.length() > 0);
        // A successful reply listing only person 12, with an info date that the day row should
        // take over.
        String reply = "{\"msg\":\"success\",\"data\":{\"info\":{\"date\":\"2026-12-16\"},"
                + "\"list\":[{\"person_id\":\"12\",\"check_sum\":\"95\",\"current_index\":\"90.1\"}]}}";
        // The array holds four check-in periods followed by four index periods, so the first four
        // parse the reply as XyCheckinListObject and the rest as XyIndexListObject.
        Result<?>[] rows = { new CheckinDayRunnable(page), new CheckinSevenDayRunnable(page),
                new CheckinThirtyDayRunnable(page), new CheckinSixMonthRunnable(page), new IndexDayRunnable(page),
                new IndexSevenDayRunnable(page), new IndexThirtyDayRunnable(page), new IndexSixMonthRunnable(page) };
        for (int i = 0; i < rows.length; i++) {
            // parseJson fills each result, and running it applies the reply to the page directly.
            new XyDataManager().parseJson(rows[i], reply, i < 4 ? XyCheckinListObject.class : XyIndexListObject.class);
            rows[i].run();
        }
        // The wait above filled every row, so empty text and missing icons here show that these
        // runnables cleared them.
        StringBuilder shown = new StringBuilder();
        for (TextView view : new TextView[] { page.dayRankNo, page.dayCheckSum, page.dayCheckTips, page.sevenDayRankNo,
                page.sevenDayCheckTips, page.thirtyDayRankNo, page.thirtyDayCheckTips, page.sixMonthRankNo,
                page.sixMonthCheckTips, page.dayIndexRankNo, page.dayIndex, page.dayIndexTips, page.sevenDayIndexRankNo,
                page.sevenDayIndexTips, page.thirtyDayIndexRankNo, page.thirtyDayIndexTips, page.sixMonthIndexRankNo,
                page.sixMonthIndexTips }) {
            shown.append(view.getText());
        }
        for (ImageView icon : new ImageView[] { page.dayRankIcon, page.sevenDayRankIcon, page.thirtyDayRankIcon,
                page.sixMonthRankIcon, page.dayIndexIcon, page.sevenDayIndexIcon, page.thirtyDayIndexIcon,
                page.sixMonthIndexIcon }) {
            shown.append(icon.getDrawable() == null ? "" : "icon ");
        }
        assertEquals("", shown.toString());
        assertEquals("2026-12-16", page.dayDate.getText().toString());
    }

    /**
     * Builds the view for one position and joins its left and right labels with a space, as in a
     * time span followed by its duration.
     */
    private static String row(ListAdapter adapter, int position) {
        android.view.View view = adapter.getView(position, null, null);
        return ((TextView) view.findViewById(R.id.tv_label_left)).getText() + " "
                + ((TextView) view.findViewById(R.id.tv_label_right)).getText();
    }

    /**
     * Opens the picker, sets the date and confirms it; DatePickerDialog counts months from 0, so
     * LocalDate month 3 (March) becomes 2.
     */
    private static void pickDate(WeiboFragment page, LocalDate date) {
        page.pickerView.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void weiboPageShowsTodayAndReloadsForPickedDateAndRefresh() throws Exception {
        MainActivity main = startMain();
        final WeiboFragment page = (WeiboFragment) openPage(main, AppConfig.weiboTitle);
        idleUntil(() -> page.onlineTimeView.length() > 0);
        // Today is preselected, and while the star is online the day total reads as still
        // counting.
        assertEquals(DateUtils.getToday(), page.pickerView.getText().toString());
        assertEquals("在线", page.onlineStatusView.getText().toString());
        assertEquals("统计中...", page.onlineTimeView.getText().toString());
        ListAdapter sessions = page.adapter;
        // Sessions are listed newest first: the running session shows its start until now as
        // currently online, and the finished one from 00:00 to 00:20 shows 20 minutes.
        assertEquals(2, sessions.getCount());
        assertEquals("00时30分-至今 当前在线", row(sessions, 0));
        assertEquals("00时00分-00时20分 20分钟", row(sessions, 1));

        final LocalDate yesterday = LocalDate.now().minusDays(1);
        pickDate(page, yesterday);
        // Yesterday totals 90 minutes and shows the offline status.
        idleUntil(() -> page.onlineTimeView.getText().toString().equals("90分钟"));
        assertEquals(yesterday.toString(), page.pickerView.getText().toString());
        assertEquals("离线", page.onlineStatusView.getText().toString());

        pickDate(page, yesterday.minusDays(1));
        // Two days back has no sessions: the total says not online that day and the list is empty.
        idleUntil(() -> page.onlineTimeView.getText().toString().equals("本日未上线"));
        assertEquals(0, page.adapter.getCount());

        // Refresh keeps the picked date: a new onlineData object arrives, but it still says not
        // online that day.
        final WeiboOnlineListObject shown = page.onlineData;
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_refresh));
        idleUntil(() -> page.onlineData != shown);
        assertEquals("本日未上线", page.onlineTimeView.getText().toString());
    }
}
