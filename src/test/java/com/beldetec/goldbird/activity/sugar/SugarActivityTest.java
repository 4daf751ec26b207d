/*
 * Checks the glucose trend chart and calendar, reached from the measure screen and from the health
 * record, against readings added through StubBackend. What the chart and month grid show is read
 * by drawing them onto a bitmap canvas and collecting the texts and circles recorded by
 * Robolectric's canvas shadow. Taps are sent as touch events, aimed either at drawn circles or at
 * cells computed from the month grid. The chart test checks which readings appear, their order and
 * what a tapped point reports; the calendar test checks the marked days and the list a marked day
 * opens.
 */
package com.beldetec.goldbird.activity.sugar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.activity.MeasureActivity;
import com.beldetec.goldbird.activity.RecordActivity;
import com.haibin.calendarview.CalendarView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The glucose trend chart and the calendar with one day's readings, reached from the measure screen and the record. */
@RunWith(RobolectricTestRunner.class)
public class SugarActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the view as the screen would and returns the texts it wrote (only those in white: the marked days). */
    static List<String> drawnTexts(View view, boolean whiteOnly) {
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            ShadowCanvas.TextHistoryEvent e = shadow.getDrawnTextEvent(i);
            // The colour must equal white exactly; with whiteOnly false, every drawn text is kept.
            if (!whiteOnly || e.paint.getColor() == Color.WHITE) {
                texts.add(e.text);
            }
        }
        return texts;
    }

    /** The chart's point labels, left to right. */
    static List<String> pointLabels(View chart) {
        List<String> labels = new ArrayList<>();
        for (String text : drawnTexts(chart, false)) {
            // Point labels begin with the meal prefix 餐前 or 餐后; axis and other texts are dropped.
            if (text.startsWith("餐前") || text.startsWith("餐后")) {
                labels.add(text);
            }
        }
        return labels;
    }

    @Test
    public void theChartFromTheMeasureScreenShowsTheLatestSevenReadingsOldestFirst() throws Exception {
        StubBackend.logInMemberOnly("13715000001");
        long now = System.currentTimeMillis();
        String[] values = {"9.9", "5.1", "7.2", "5.3", "8.4", "6.5", "9.6", "4.7"};
        for (int i = 0; i < values.length; i++) {
            // Odd i gets type 1, labelled 餐前, and even i gets type 2, labelled 餐后; i = 0 is eight
            // days ago and i = 7 one day ago.
            StubBackend.addGlucose(i % 2 == 1 ? 1 : 2, values[i], now - (8 - i) * 86400000L);
        }

        MeasureActivity measure = Robolectric.buildActivity(MeasureActivity.class).setup().get();
        measure.findViewById(R.id.linearLayout_sugar).performClick();
        idle();
        Intent toSugar = StubBackend.started(measure, SugarActivity.class);
        SugarActivity sugar = Robolectric.buildActivity(SugarActivity.class, toSugar).setup().get();
        View chart = sugar.findViewById(R.id.lineChart);
        StubBackend.idleUntil(() -> !pointLabels(chart).isEmpty());

        // Eight readings but only seven points: the oldest, 9.9, is left out, and the rest run
        // from oldest to newest.
        assertEquals(Arrays.asList("餐前5.1", "餐后7.2", "餐前5.3", "餐后8.4", "餐前6.5", "餐后9.6", "餐前4.7"), pointLabels(chart));
        // A tapped point tells its time and reading.
        tapPoint(chart, 6);
        // Point 6 is the last one, the reading from one day ago, 4.7 before a meal.
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日\nHH:mm:ss", Locale.CHINA).format(new Date(now - 86400000L)) + "\n餐前4.7",
                ShadowToast.getTextOfLatestToast());
        // The bind row becomes visible later than the chart, hence a separate wait.
        StubBackend.idleUntil(() -> sugar.findViewById(R.id.linearLayout_bind).getVisibility() == View.VISIBLE);
        assertEquals("绑定设备", ((TextView) sugar.findViewById(R.id.textView_bind)).getText().toString());
    }

    @Test
    public void theCalendarMarksDaysWithReadingsAndAMarkedDayListsThemWithWarnings() throws Exception {
        StubBackend.logInMemberOnly("13715000002");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.MONTH, -1);
        day.set(Calendar.DAY_OF_MONTH, 3);
        // Minutes and seconds keep their current values; only the day and hour are set.
        day.set(Calendar.HOUR_OF_DAY, 8);
        StubBackend.addGlucose(1, "5.0", day.getTimeInMillis());
        day.set(Calendar.HOUR_OF_DAY, 12);
        StubBackend.addGlucose(2, "11.0", day.getTimeInMillis());
        day.set(Calendar.DAY_OF_MONTH, 17);
        // The 17th gets a third reading, so two days are marked, and the 3rd holds two readings.
        StubBackend.addGlucose(1, "2.5", day.getTimeInMillis());

        // From my health record's glucose row.
        RecordActivity record = Robolectric.buildActivity(RecordActivity.class).setup().get();
        // The rows answer once the record has come.
        StubBackend.idleUntil(() -> {
            // Clicked on every poll because the row starts the glucose screen only once the record
            // has arrived; peek leaves the intent in place for started() to take.
            record.findViewById(R.id.linearLayout_6).performClick();
            return shadowOf(record).peekNextStartedActivity() != null;
        });
        SugarActivity sugar = Robolectric.buildActivity(SugarActivity.class, StubBackend.started(record, SugarActivity.class)).setup().get();
        assertEquals(View.VISIBLE, sugar.findViewById(R.id.linearLayout_operation).getVisibility());
        sugar.findViewById(R.id.linearLayout_calendar).performClick();
        idle();
        sugar.findViewById(R.id.imageView_pre).performClick();
        idle();
        CalendarView calendarView = sugar.findViewById(R.id.calendarView);
        // Child 1 is the view whose drawn texts and touch positions are used as the month grid
        // below.
        View monthView = calendarView.getChildAt(1);
        // Marked days are drawn in white only once the month's readings have arrived.
        StubBackend.idleUntil(() -> !drawnTexts(monthView, true).isEmpty());

        // The header shows last month as the year and a two-digit month, because day now lies in
        // last month.
        assertEquals(String.format(Locale.US, "%tY-%<tm", day), ((TextView) sugar.findViewById(R.id.textView_month)).getText().toString());
        // After stepping back a month, the next-month arrow is shown.
        assertEquals(View.VISIBLE, sugar.findViewById(R.id.imageView_next).getVisibility());
        // Only the 3rd and the 17th are marked, in grid order.
        assertEquals(Arrays.asList("3", "17"), drawnTexts(monthView, true));

        // A day without readings opens nothing; a marked one opens its list.
        tapDay(monthView, day, 10);
        assertNull(shadowOf(sugar).getNextStartedActivity());
        tapDay(monthView, day, 3);
        SugarDetailListActivity list = Robolectric.buildActivity(SugarDetailListActivity.class, StubBackend.started(sugar, SugarDetailListActivity.class)).setup().get();
        ListView listView = list.findViewById(R.id.listView);
        // The day list holds the 3rd's two readings and not the 17th's.
        StubBackend.idleUntil(() -> listView.getCount() == 2);

        assertEquals(String.format(Locale.US, "%tY-%<tm-03", day), ((TextView) list.findViewById(R.id.textView_date)).getText().toString());
        assertRow(listView, 0, "11.0", View.VISIBLE);
        // Newest first: 11.0 at 12:00 shows a warning, and 5.0 at 08:00 does not.
        assertRow(listView, 1, "5.0", View.INVISIBLE);
    }

    /** Taps the chart's point i, where its circle is drawn. */
    private static void tapPoint(View chart, int i) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        // Circles are indexed in draw order, which the test takes as the point order.
        ShadowCanvas.CirclePaintHistoryEvent circle = shadowOf(canvas).getDrawnCircle(i);
        tap(chart, circle.centerX, circle.centerY);
    }

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at the same point and time make a tap; the idle runs the click that
        // follows.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Taps day d of the month grid, whose weeks start on Sunday. */
    private static void tapDay(View monthView, Calendar month, int d) {
        Calendar first = (Calendar) month.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Cells are counted from the first row of the Sunday-first grid. If the 1st is a Wednesday
        // (DAY_OF_WEEK 4), the 10th is cell 3 + 9 = 12, which is column 5 of row 1.
        int cell = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + d - 1;
        // The number of rows, rounded up: a 31-day month starting on a Wednesday needs (3 + 31 +
        // 6) / 7 = 5.
        int rows = (first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + first.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7;
        float x = (cell % 7 + 0.5f) * monthView.getWidth() / 7;
        // Both coordinates aim at the cell's centre, dividing the width into 7 columns and the
        // height into the row count.
        float y = (cell / 7 + 0.5f) * monthView.getHeight() / rows;
        tap(monthView, x, y);
    }

    private static void assertRow(ListView listView, int position, String value, int warningVisibility) {
        View row = listView.getAdapter().getView(position, null, listView);
        assertEquals(value, ((TextView) row.findViewById(R.id.textView_value)).getText().toString());
        assertEquals(warningVisibility, row.findViewById(R.id.imageView_waring).getVisibility());
    }
}
