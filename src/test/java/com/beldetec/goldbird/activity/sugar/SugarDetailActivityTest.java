/*
 * Drives the day list screen for a member who has two readings stored yesterday, then opens each
 * row's detail screen and checks its value, type, range bar marker and interpretation text. The
 * list is started with a calendar-view day built from yesterday's date. Each row click is turned
 * into a real detail screen by building the intent that the list started. The marker position is
 * read from the visible bar's left padding after the main looper has run for half a second.
 */
package com.beldetec.goldbird.activity.sugar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Calendar;

/** A reading's detail, its value placed on the range bar of its kind, and its interpretation. */
@RunWith(RobolectricTestRunner.class)
public class SugarDetailActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Called only for its setup effect before any test in the class runs; the returned
        // instance is not used.
        StubBackend.get();
    }

    private static String text(android.app.Activity activity, int id) {
        // Throws a ClassCastException if the id names a view that is not a TextView, and a
        // NullPointerException if the id is not on the screen.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aDayListRowOpensTheReadingOnItsRangeBarWithItsInterpretation() throws Exception {
        StubBackend.logInMemberOnly("13715000003");
        Calendar yesterday = Calendar.getInstance();
        // Both readings fall on the same day, yesterday, at 8 and 12 o'clock, so the day list
        // built below holds exactly these two.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        yesterday.set(Calendar.HOUR_OF_DAY, 8);
        StubBackend.addGlucose(1, "4.0", yesterday.getTimeInMillis());
        yesterday.set(Calendar.HOUR_OF_DAY, 12);
        StubBackend.addGlucose(2, "11.0", yesterday.getTimeInMillis());

        com.haibin.calendarview.Calendar day = new com.haibin.calendarview.Calendar();
        day.setYear(yesterday.get(Calendar.YEAR));
        // java.util.Calendar counts months from 0 and the calendar-view day counts them from 1,
        // hence the + 1.
        day.setMonth(yesterday.get(Calendar.MONTH) + 1);
        day.setDay(yesterday.get(Calendar.DAY_OF_MONTH));
        Intent toList = new Intent(RuntimeEnvironment.getApplication(), SugarDetailListActivity.class).putExtra("obj", day);
        SugarDetailListActivity list = Robolectric.buildActivity(SugarDetailListActivity.class, toList).setup().get();
        ListView listView = list.findViewById(R.id.listView);
        // Rows load asynchronously; a count of 2 shows both readings have arrived before any row
        // is clicked.
        StubBackend.idleUntil(() -> listView.getCount() == 2);

        // Newest first: the after-meal 11.0 lies in the last band (10-12) of its bar.
        SugarDetailActivity afterMeal = openRow(list, listView, 0);
        assertEquals("11.0", text(afterMeal, R.id.textView_value));
        assertEquals("餐后", text(afterMeal, R.id.textView_type));
        // Only the bar of the reading's own type is shown: type 1's layout is hidden here, and
        // type 2's is hidden for the fasting row below.
        assertEquals(View.GONE, afterMeal.findViewById(R.id.linearLayout_type_1).getVisibility());
        assertEquals("11.0", text(afterMeal, R.id.textView_record_flag_2));
        View bar2 = afterMeal.findViewById(R.id.linearLayout_progress_2);
        assertEquals(View.VISIBLE, bar2.getVisibility());
        // The bar's laid-out width split in four; a zero width would make every expected offset
        // zero, so it must be positive for the padding check to mean anything.
        int quarter = bar2.getWidth() / 4;
        assertTrue(quarter > 0);
        // The expected offset is three full quarters plus a quarter of one: with a width of 400,
        // quarter is 100 and the padding must be 25 + 300 = 325.
        assertEquals((int) (quarter * (1.0 / 4)) + 3 * quarter, bar2.getPaddingLeft());
        assertEquals("餐后血糖 11.0 mmol/L，偏高（参考范围 3.9-7.8 mmol/L）。请注意控制饮食、适量运动，必要时咨询医生。",
                text(afterMeal, R.id.textView_interpretation));

        // The fasting 4.0 lies halfway along the second band (3-5) of the fasting bar.
        SugarDetailActivity fasting = openRow(list, listView, 1);
        assertEquals("空腹", text(fasting, R.id.textView_type));
        assertEquals(View.GONE, fasting.findViewById(R.id.linearLayout_type_2).getVisibility());
        View bar1 = fasting.findViewById(R.id.linearLayout_progress_1);
        quarter = bar1.getWidth() / 4;
        // One quarter plus half a quarter: with a width of 400 that is 100 + 50 = 150.
        assertEquals((int) (quarter * 0.5) + quarter, bar1.getPaddingLeft());
        assertEquals("空腹血糖 4.0 mmol/L，正常（参考范围 3.9-6.1 mmol/L）。请继续保持。", text(fasting, R.id.textView_interpretation));
    }

    private static SugarDetailActivity openRow(SugarDetailListActivity list, ListView listView, int position) {
        // The click makes the list start the detail screen; StubBackend.started then supplies the
        // intent it started for that class, and that intent is built into the screen the test
        // inspects.
        listView.performItemClick(listView.getAdapter().getView(position, null, listView), position, 0);
        SugarDetailActivity detail = Robolectric.buildActivity(SugarDetailActivity.class,
                StubBackend.started(list, SugarDetailActivity.class)).setup().get();
        // The marker is placed half a second after the screen opens, once the bar is laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return detail;
    }
}
