/*
 * Covers the body fat screens against StubBackend. Records written through the API client appear
 * in the history chart, in a calendar day's list and in a record's detail. A typed value is stored
 * with its warning flag and charted, and bad input is refused. The day list's refresh spinner
 * stops both after a load and after a failed one. Screens are chained by building each activity
 * from the intent the previous one started, and stored records are read back through the API
 * client to check what was saved, or that nothing was.
 */
package com.beldetec.goldbird.activity.scales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.bodyfat.GetBodyFatRecordBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.bodyfat.AddBodyFatRecordRequestBean;
import com.beldetec.goldbird.http.request_bean.bodyfat.GetBodyFatRecordRequestBean;
import com.github.mikephil.charting.charts.LineChart;
import com.haibin.calendarview.CalendarView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

/** Body fat history (chart, calendar, day list, detail) and a value typed in. */
@RunWith(RobolectricTestRunner.class)
public class ScalesActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static List<GetBodyFatRecordBean> stored() throws Exception {
        GetBodyFatRecordRequestBean bean = new GetBodyFatRecordRequestBean();
        // Long.MAX_VALUE as the end date sets no upper bound, so the member's records come back
        // regardless of date.
        bean.setEndDate(Long.MAX_VALUE);
        return RetrofitClient.getInstance().getApiService()
                .GetBodyFatRecord(new HttpRequest<>(bean).getRequestParameters()).execute().body().getData();
    }

    @Test
    public void historyShowsTheChartAMarkedDayAndEachValueWithItsInterpretation() throws Exception {
        StubBackend.logInNewMember("13716000011");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.MONTH, -1);
        // The 20th of last month at 07:30:00; milliseconds are not reset, and only the hour and
        // minute are compared later.
        day.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), 20, 7, 30, 0);
        for (String value : new String[]{"22.5", "33.0"}) {
            AddBodyFatRecordRequestBean bean = new AddBodyFatRecordRequestBean();
            bean.setValue(value);
            bean.setOperateDate(day.getTimeInMillis());
            assertTrue(RetrofitClient.getInstance().getApiService()
                    .AddBodyFatRecord(new HttpRequest<>(bean).getRequestParameters()).execute().body().isSucceed());
            // Twelve hours later, so the second record, 33.0, falls at 19:30 on the same day.
            day.add(Calendar.HOUR_OF_DAY, 12);
        }

        ScalesActivity scales = Robolectric.buildActivity(ScalesActivity.class).setup().get();
        LineChart chart = scales.findViewById(R.id.lineChart);
        // The chart fills only after the records load, so the wait is on its content.
        StubBackend.idleUntil(() -> !chart.isEmpty());
        assertFalse(chart.isEmpty());

        scales.findViewById(R.id.linearLayout_calendar).performClick();
        idle();
        // The records are from last month, so the calendar steps back one month before day 20 is
        // tapped.
        scales.findViewById(R.id.imageView_pre).performClick();
        idle();
        CalendarView calendar = scales.findViewById(R.id.calendarView);
        // Returns the intent that the tap started, which is checked next to be the day list.
        Intent toList = StubBackend.tapCalendarDay(scales, calendar, 20);
        assertEquals(ScalesDetailListActivity.class.getName(), toList.getComponent().getClassName());

        ScalesDetailListActivity list = Robolectric.buildActivity(ScalesDetailListActivity.class, toList).setup().get();
        ListView listView = list.findViewById(R.id.listView);
        StubBackend.idleUntil(() -> listView.getAdapter() != null);
        // Newest first: 33.0 at 19:30 is above the range, 22.5 at 07:30 within it.
        assertEquals(2, listView.getAdapter().getCount());
        View high = listView.getAdapter().getView(0, null, listView);
        assertEquals("33.0", text(high, R.id.textView_value));
        assertEquals("19:30", text(high, R.id.textView_time));
        // The warning icon shows for 33.0; for 22.5 it is INVISIBLE, which hides it but keeps its
        // space.
        assertEquals(View.VISIBLE, high.findViewById(R.id.imageView_waring).getVisibility());
        View row = listView.getAdapter().getView(1, null, listView);
        assertEquals("22.5", text(row, R.id.textView_value));
        assertEquals(View.INVISIBLE, row.findViewById(R.id.imageView_waring).getVisibility());
        // Position 1 is the 22.5 row, so the detail opened is for that record.
        listView.performItemClick(row, 1, 0);
        Intent toDetail = shadowOf(list).getNextStartedActivity();

        ScalesDetailActivity detail = Robolectric.buildActivity(ScalesDetailActivity.class, toDetail).setup().get();
        View screen = detail.getWindow().getDecorView();
        assertEquals("22.5", text(screen, R.id.textView_value));
        // Records added through the API are shown as entered by hand.
        assertEquals("手动录入", text(screen, R.id.textView_source));
        assertTrue(text(screen, R.id.textView_interpretation).contains("正常"));
    }

    private static ScalesWriteActivity openWriteScreen() {
        ScalesActivity scales = Robolectric.buildActivity(ScalesActivity.class).setup().get();
        scales.findViewById(R.id.linearLayout_write).performClick();
        idle();
        // The write screen is built from the intent that the scales screen started.
        return Robolectric.buildActivity(ScalesWriteActivity.class, shadowOf(scales).getNextStartedActivity()).setup().get();
    }

    private static void save(ScalesWriteActivity write, String value) {
        ((EditText) write.findViewById(R.id.editText_value)).setText(value);
        write.findViewById(R.id.button_save).performClick();
        // Only the click's immediate work runs here; callers wait further when a reply is needed.
        idle();
    }

    @Test
    public void aValueTypedInIsStoredAndCharted() throws Exception {
        StubBackend.logInNewMember("13716000012");
        ScalesWriteActivity write = openWriteScreen();
        save(write, "31.5");
        // Success finishes the write screen, so that is the condition waited for.
        StubBackend.idleUntil(write::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        List<GetBodyFatRecordBean> stored = stored();
        assertEquals(1, stored.size());
        assertEquals(31.5, stored.get(0).getValue(), 0.001);
        // 31.5 comes back flagged with warning 1.
        assertEquals(1, stored.get(0).getWarning());

        ScalesActivity again = Robolectric.buildActivity(ScalesActivity.class).setup().get();
        LineChart chart = again.findViewById(R.id.lineChart);
        StubBackend.idleUntil(() -> !chart.isEmpty());
        // A freshly built history screen picks up the new value.
        assertFalse(chart.isEmpty());
    }

    @Test
    public void anEmptyOrImpossibleValueIsRefused() throws Exception {
        StubBackend.logInNewMember("13716000013");
        ScalesWriteActivity write = openWriteScreen();

        save(write, "");
        // The empty check answers with a toast right after the click, with no wait.
        assertEquals("请输入记录值", ShadowToast.getTextOfLatestToast());
        assertFalse(write.isFinishing());

        save(write, "120");
        // The impossible value 120 is refused through an androidx alert, which needs a wait before
        // it can be read.
        StubBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("请输入正确的体脂率", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertFalse(write.isFinishing());
        // Neither attempt stored a record.
        assertTrue(stored().isEmpty());
    }

    @Test
    public void theDayListStopsItsSpinnerWhenTheRecordsComeAndWhenTheyFail() throws Exception {
        StubBackend.logInNewMember("13732000011");
        Calendar now = Calendar.getInstance();
        com.haibin.calendarview.Calendar today = new com.haibin.calendarview.Calendar();
        today.setYear(now.get(Calendar.YEAR));
        // The calendar library's month is 1-based, so Calendar's zero-based month gets + 1.
        today.setMonth(now.get(Calendar.MONTH) + 1);
        today.setDay(now.get(Calendar.DATE));
        ScalesDetailListActivity list = Robolectric.buildActivity(ScalesDetailListActivity.class,
                new Intent().putExtra("obj", today)).setup().get();
        ListView listView = list.findViewById(R.id.listView);
        SwipeRefreshLayout spinner = list.findViewById(R.id.swipeRefreshLayout);
        StubBackend.idleUntil(() -> listView.getAdapter() != null);
        // The first load has already stopped the spinner.
        assertFalse(spinner.isRefreshing());

        // The next records request fails, so the refresh below runs into an error.
        StubBackend.get().failNext("bodyFatRecordApi/getRecords");
        list.onRefresh();
        // onRefresh turns the spinner on at once, before the request answers.
        assertTrue(spinner.isRefreshing());
        StubBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Once the failure alert shows, the spinner is off again, so a failed load does not leave
        // it spinning.
        assertFalse(spinner.isRefreshing());
    }
}
