/*
 * Checks that two reminders stored for a fresh member appear in two places. They show as drug
 * names in the home screen's flipper, in the order they were added. They also show as rows of the
 * reminders list, with the cycle, the days left and each dose time. The reminders are written
 * through the API client before any screen is built, and the list screen is built from the intent
 * that the home screen's click started.
 */
package com.beldetec.goldbird.activity.remind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.activity.MainActivity;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.request_bean.reminder.AddOrUpdateMedicationReminderRequestBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;

/** My reminders, as Home's marquee of drug names and as the list with days left and dose times. */
@RunWith(RobolectricTestRunner.class)
public class MedicationReminderActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Touched once before any test runs, ahead of the first login and API call.
        StubBackend.get();
    }

    private static long today(int hour, int minute) {
        // Keeps today's date and the current seconds and milliseconds; only the hour and minute
        // change, so today(8, 0) is 08:00 on the test day.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        return c.getTimeInMillis();
    }

    private static void add(String drugName, int cycle, long startTime, long... times) throws Exception {
        AddOrUpdateMedicationReminderRequestBean bean = new AddOrUpdateMedicationReminderRequestBean();
        bean.setDrugName(drugName);
        bean.setDosage("1片");
        bean.setMedicationCycle(cycle);
        bean.setStartTime(startTime);
        bean.setRemind(1);
        // Each dose time goes into the request as the decimal text of its epoch milliseconds, in
        // the order given.
        String[] list = new String[times.length];
        for (int i = 0; i < times.length; i++) {
            list[i] = String.valueOf(times[i]);
        }
        bean.setTime(Arrays.asList(list));
        // Fails the test here if the backend refuses the reminder, rather than later in the
        // screens.
        assertTrue(RetrofitClient.getInstance().getApiService().AddMedicationReminder(bean).execute().body().isSucceed());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void homeScrollsTheDrugNamesAndTheListShowsDaysLeftAndDoseTimes() throws Exception {
        StubBackend.logInNewMember("13717000001");
        // One day in milliseconds is 86,400,000, so day * 5 / 2 is 216,000,000, two and a half
        // days.
        long day = 24 * 3600_000L;
        add("二甲双胍", 7, System.currentTimeMillis() - day * 5 / 2, today(8, 0), today(20, 30));
        add("阿司匹林", 30, System.currentTimeMillis() + day, today(7, 15));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewFlipper marquee = main.findViewById(R.id.textView_medicationReminder).findViewById(R.id.viewFlipper);
        // The flipper fills only after the reminders load, so the wait is on its child count
        // rather than a single idle.
        StubBackend.idleUntil(() -> marquee.getChildCount() == 2);
        assertEquals("二甲双胍", text(marquee.getChildAt(0), R.id.textView));
        assertEquals("阿司匹林", text(marquee.getChildAt(1), R.id.textView));

        main.findViewById(R.id.linearLayout_medicationReminder).performClick();
        // Runs the click's posted work so that the list screen's intent has been started before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        MedicationReminderActivity reminders = Robolectric.buildActivity(MedicationReminderActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ListView list = reminders.findViewById(R.id.listView);
        StubBackend.idleUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("二甲双胍", text(first, R.id.textView_drugName));
        // Started two and a half days ago: the third day of seven.
        assertEquals("7天 还剩4天", text(first, R.id.textView_medicationCycle));
        // Every time is followed by a space, the last one included, so the expected text ends in
        // one.
        assertEquals("08:00 20:30 ", text(first, R.id.textView_time));
        View second = list.getAdapter().getView(1, null, list);
        // Not started yet: the whole cycle is left.
        assertEquals("30天 还剩30天", text(second, R.id.textView_medicationCycle));
        assertEquals("07:15 ", text(second, R.id.textView_time));
    }
}
