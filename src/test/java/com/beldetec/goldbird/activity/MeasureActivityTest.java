/*
 * Logs a fresh member in and taps Home's measure entry on MainActivity, then builds
 * MeasureActivity from the intent MainActivity started and checks its title. It then clicks each
 * of the three rows and checks that the next started intent names the matching screen class.
 */
package com.beldetec.goldbird.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.activity.pressure.PressureActivity;
import com.beldetec.goldbird.activity.scales.ScalesActivity;
import com.beldetec.goldbird.activity.sugar.SugarActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The measure hub: Home's measure entry, then one row each for glucose, blood pressure and body fat. */
@RunWith(RobolectricTestRunner.class)
public class MeasureActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.get();
    }

    @Test
    public void homeOpensTheHubAndEachRowItsScreen() throws Exception {
        StubBackend.logInNewMember("13716000021");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains the tasks queued on the main looper during setup, so the click lands on a settled
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.linearLayout_measure).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The hub is built from the intent MainActivity recorded as started, so any extras on that
        // intent reach MeasureActivity.
        MeasureActivity measure = Robolectric.buildActivity(MeasureActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("测量", ((TextView) measure.findViewById(R.id.textView_title)).getText().toString());
        // rows and screens are paired by index: clicking rows[0] must start SugarActivity, rows[1]
        // PressureActivity, and rows[2] ScalesActivity.
        int[] rows = {R.id.linearLayout_sugar, R.id.linearLayout_pressure, R.id.linearLayout_scales};
        Class<?>[] screens = {SugarActivity.class, PressureActivity.class, ScalesActivity.class};
        for (int i = 0; i < rows.length; i++) {
            measure.findViewById(rows[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // intent started by this row's click.
            assertEquals(screens[i].getName(), shadowOf(measure).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
