/*
 * Seeds blood-pressure readings through the API for a new member, then checks the history screens
 * built from them. On the chart the labels run oldest first. The calendar, once moved back a
 * month, opens a day list only for days that have readings. The day list shows the newest reading
 * first with its warning icon, and the detail screen carries the interpretation. Two more tests
 * drive the entry screen: a valid reading is saved and charted, blank fields are refused on the
 * screen, and an inconsistent pair is refused by the server with nothing stored.
 */
package com.beldetec.goldbird.activity.pressure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.bloodpressure.GetBloodPressureRecordBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.bloodpressure.AddBloodPressureRecordRequestBean;
import com.beldetec.goldbird.http.request_bean.bloodpressure.GetBloodPressureRecordRequestBean;
import com.github.mikephil.charting.charts.LineChart;
import com.haibin.calendarview.CalendarView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Blood pressure history (chart, calendar, day list, detail) and a reading typed in. */
@RunWith(RobolectricTestRunner.class)
public class PressureActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A day of last month, 08:00. */
    private static long lastMonth(int day) {
        // Calendar.add rolls the year back when needed, so a date in January yields December of
        // the previous year.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        // set() leaves MILLISECOND untouched, so the returned time keeps the current milliseconds.
        // For example, if today is in March, lastMonth(14) gives 14 February at 08:00:00.
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), day, 8, 0, 0);
        return c.getTimeInMillis();
    }

    private static void add(String high, String low, long date) throws Exception {
        AddBloodPressureRecordRequestBean bean = new AddBloodPressureRecordRequestBean();
        bean.setHighPressure(high);
        bean.setLowPressure(low);
        bean.setOperateDate(date);
        // Stores a reading for whoever is logged in. No heart rate is set on the request.
        assertTrue(RetrofitClient.getInstance().getApiService()
                .AddBloodPressureRecord(new HttpRequest<>(bean).getRequestParameters()).execute().body().isSucceed());
    }

    private static List<GetBloodPressureRecordBean> stored() throws Exception {
        GetBloodPressureRecordRequestBean bean = new GetBloodPressureRecordRequestBean();
        // An end date of Long.MAX_VALUE includes every stored reading up to any time, so the list
        // holds all readings the query covers.
        bean.setEndDate(Long.MAX_VALUE);
        return RetrofitClient.getInstance().getApiService()
                .GetBloodPressureRecord(new HttpRequest<>(bean).getRequestParameters()).execute().body().getData();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void historyShowsTheChartTheMarkedDaysAndEachReadingWithItsInterpretation() throws Exception {
        StubBackend.logInNewMember("13716000001");
        add("150", "95", lastMonth(14));
        add("118", "76", lastMonth(15));
        // 08:00 plus 3,600,000 ms is 09:00, which gives the 15th a second, later reading.
        add("125", "82", lastMonth(15) + 3600_000L);

        PressureActivity pressure = Robolectric.buildActivity(PressureActivity.class).setup().get();
        LineChart chart = pressure.findViewById(R.id.lineChart);
        // The chart is filled when the records arrive, so it is checked only once it is no longer
        // empty.
        StubBackend.idleUntil(() -> !chart.isEmpty());
        // Oldest first: the x labels run from the 14th to the 15th.
        assertEquals(lastMonth("MM-dd", 14), chart.getXAxis().getValueFormatter().getFormattedValue(0));
        assertEquals(lastMonth("MM-dd", 15), chart.getXAxis().getValueFormatter().getFormattedValue(2));

        pressure.findViewById(R.id.linearLayout_calendar).performClick();
        idle();
        // The calendar opens on the current month. The back arrow moves it to last month, where
        // the readings are.
        pressure.findViewById(R.id.imageView_pre).performClick();
        idle();
        assertEquals(lastMonth("yyyy-MM", 14), ((TextView) pressure.findViewById(R.id.textView_month)).getText().toString());
        CalendarView calendar = pressure.findViewById(R.id.calendarView);
        // tapCalendarDay returns the intent that the tap started, or null when nothing was
        // started.
        Intent dayList = StubBackend.tapCalendarDay(pressure, calendar, 14);
        assertEquals(PressureDetailListActivity.class.getName(), dayList.getComponent().getClassName());
        // A day without readings opens nothing.
        assertNull(StubBackend.tapCalendarDay(pressure, calendar, 16));
        Intent otherDay = StubBackend.tapCalendarDay(pressure, calendar, 15);

        PressureDetailListActivity list = Robolectric.buildActivity(PressureDetailListActivity.class, otherDay).setup().get();
        ListView listView = list.findViewById(R.id.listView);
        StubBackend.idleUntil(() -> listView.getAdapter() != null);
        // The 15th has two readings, newest first, so row 0 is 125/82 at 09:00.
        assertEquals(2, listView.getAdapter().getCount());
        View row = listView.getAdapter().getView(0, null, listView);
        assertEquals("125/82", text(row, R.id.textView_value));
        assertEquals("09:00", text(row, R.id.textView_time));
        // No warning is shown for 125/82, and the icon is set INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.imageView_waring).getVisibility());

        PressureDetailListActivity high = Robolectric.buildActivity(PressureDetailListActivity.class, dayList).setup().get();
        ListView highList = high.findViewById(R.id.listView);
        StubBackend.idleUntil(() -> highList.getAdapter() != null);
        assertEquals(1, highList.getAdapter().getCount());
        View highRow = highList.getAdapter().getView(0, null, highList);
        assertEquals("150/95", text(highRow, R.id.textView_value));
        // 150/95 shows the warning icon, and the same reading's interpretation on the detail
        // screen contains 偏高.
        assertEquals(View.VISIBLE, highRow.findViewById(R.id.imageView_waring).getVisibility());
        highList.performItemClick(highRow, 0, 0);
        Intent toDetail = shadowOf(high).getNextStartedActivity();

        PressureDetailActivity detail = Robolectric.buildActivity(PressureDetailActivity.class, toDetail).setup().get();
        assertEquals("150/95", text(detail.getWindow().getDecorView(), R.id.textView_value));
        assertTrue(text(detail.getWindow().getDecorView(), R.id.textView_interpretation).contains("偏高"));
    }

    private static String lastMonth(String pattern, int day) {
        // Formats with the same date as lastMonth(day), using pattern MM-dd for the chart labels
        // and yyyy-MM for the calendar title.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(lastMonth(day)));
    }

    private static PressureWriteActivity openWriteScreen() {
        PressureActivity pressure = Robolectric.buildActivity(PressureActivity.class).setup().get();
        pressure.findViewById(R.id.linearLayout_write).performClick();
        idle();
        Intent toWrite = shadowOf(pressure).getNextStartedActivity();
        return Robolectric.buildActivity(PressureWriteActivity.class, toWrite).setup().get();
    }

    private static void type(PressureWriteActivity write, String high, String low, String heartRate) {
        ((EditText) write.findViewById(R.id.editText_highPressure)).setText(high);
        ((EditText) write.findViewById(R.id.editText_lowPressure)).setText(low);
        ((EditText) write.findViewById(R.id.editText_heartRate)).setText(heartRate);
        // Saving and then idling lets the screen's own empty-field toast appear before it is read.
        write.findViewById(R.id.button_save).performClick();
        idle();
    }

    @Test
    public void aReadingTypedInIsStoredAndCharted() throws Exception {
        StubBackend.logInNewMember("13716000002");
        PressureWriteActivity write = openWriteScreen();
        type(write, "135", "85", "72");
        StubBackend.idleUntil(write::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        List<GetBloodPressureRecordBean> stored = stored();
        assertEquals(1, stored.size());
        // Values sent as text come back stored as the numbers 135 and 85, with a warning of 0.
        assertEquals(135, stored.get(0).getHighPressure());
        assertEquals(85, stored.get(0).getLowPressure());
        assertEquals(0, stored.get(0).getWarning());

        // A new history screen loads the records again, so the saved reading shows up on its
        // chart.
        PressureActivity again = Robolectric.buildActivity(PressureActivity.class).setup().get();
        LineChart chart = again.findViewById(R.id.lineChart);
        StubBackend.idleUntil(() -> !chart.isEmpty());
        assertFalse(chart.isEmpty());
    }

    @Test
    public void emptyOrImpossibleValuesAreRefused() throws Exception {
        StubBackend.logInNewMember("13716000003");
        PressureWriteActivity write = openWriteScreen();

        // A blank high or low value gets the same toast. The heart rate is blank here and in the
        // third case, and the third case still reaches the server, so a blank heart rate doesn't
        // stop the save.
        type(write, "", "80", "");
        assertEquals("请输入记录值", ShadowToast.getTextOfLatestToast());
        type(write, "120", "", "");
        assertEquals("请输入记录值", ShadowToast.getTextOfLatestToast());
        assertFalse(write.isFinishing());

        // The screen sends what it is given; the server refuses a low value above the high one.
        type(write, "80", "120", "");
        // The server's refusal comes back as an AlertDialog. The write screen stays open and
        // nothing is stored.
        StubBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("舒张压应低于收缩压", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertFalse(write.isFinishing());
        assertTrue(stored().isEmpty());
    }
}
