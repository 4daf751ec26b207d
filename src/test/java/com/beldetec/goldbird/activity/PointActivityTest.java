/*
 * Logs in, opens PointActivity from the Me tab, and checks the week strip: seven date labels and
 * seven point slots, indexed Monday to Sunday. Signing in must raise the shown points from 100 to
 * 110 and the sign-in count from 0 to 1, and must turn today's slot from the grey text colour to
 * green. A second tap the same day must show a refusal dialog and leave the count unchanged. A
 * fresh screen built from the same intent must still show today signed. A separate test checks the
 * refresh spinner of PointListActivity.
 */
package com.beldetec.goldbird.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.activity.point.PointListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

/** My points, the week's sign-in strip, signing in once a day, and the points list. */
@RunWith(RobolectricTestRunner.class)
public class PointActivityTest {

    private static final String ME = "13722000001";
    /**
     * Date labels in Monday-first order; DATES[i] must read this week's Monday plus i days.
     */
    private static final int[] DATES = {R.id.textView_sign_date_1, R.id.textView_sign_date_2, R.id.textView_sign_date_3,
            R.id.textView_sign_date_4, R.id.textView_sign_date_5, R.id.textView_sign_date_6, R.id.textView_sign_date_7};
    /**
     * Point slots in the same Monday-first order, so a day-of-week value minus one picks a slot.
     */
    private static final int[] SLOTS = {R.id.textView_sign_point_1, R.id.textView_sign_point_2, R.id.textView_sign_point_3,
            R.id.textView_sign_point_4, R.id.textView_sign_point_5, R.id.textView_sign_point_6, R.id.textView_sign_point_7};

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.get();
    }

    private static String text(PointActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int todaysColour(PointActivity screen) {
        // DayOfWeek values run from 1 for Monday to 7 for Sunday; on a Wednesday, value 3 gives
        // SLOTS[2].
        return ((TextView) screen.findViewById(SLOTS[LocalDate.now().getDayOfWeek().getValue() - 1])).getCurrentTextColor();
    }

    private static PointActivity open(Intent toPoints) throws InterruptedException {
        // Each call builds a new screen from the given intent, so the second call must load the
        // signed state again.
        PointActivity points = Robolectric.buildActivity(PointActivity.class, toPoints).setup().get();
        // Each day's answer gives its slot a background.
        StubBackend.idleUntil(() -> Arrays.stream(SLOTS).allMatch(id -> points.findViewById(id).getBackground() != null));
        return points;
    }

    @Test
    public void signingInOnceADayRaisesThePoints() throws Exception {
        MainActivity main = StubBackend.logInToTab(ME, R.id.radioButton_me);
        // Waits until the Me tab's points text is filled before opening the points screen.
        StubBackend.idleUntil(() -> !((TextView) main.findViewById(R.id.textView_points)).getText().toString().isEmpty());
        main.findViewById(R.id.linearLayout_point).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent toPoints = shadowOf(main).getNextStartedActivity();
        PointActivity points = open(toPoints);

        // with(DayOfWeek.MONDAY) moves within the ISO week, so on a Sunday it goes back six days;
        // the labels then run from Monday to Sunday in MM.dd form.
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        for (int i = 0; i < 7; i++) {
            assertEquals(monday.plusDays(i).format(DateTimeFormatter.ofPattern("MM.dd")), text(points, DATES[i]));
        }
        // Colours are read from resources, so the comparisons hold whatever the colour values are.
        int green = RuntimeEnvironment.getApplication().getColor(R.color.green);
        int grey = RuntimeEnvironment.getApplication().getColor(R.color.text_black_normal);
        // Before signing in, the screen must show 100 points, a count of zero, and today's slot in
        // grey.
        assertEquals("100", text(points, R.id.textView_points));
        assertEquals("0", text(points, R.id.textView_sign_count));
        assertEquals(grey, todaysColour(points));

        points.findViewById(R.id.textView_sign).performClick();
        // Waits for the points to reach 110, then checks the toast, the count and today's green
        // slot that come with the same reply.
        StubBackend.idleUntil(() -> text(points, R.id.textView_points).equals("110"));
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertEquals("110", text(points, R.id.textView_points));
        assertEquals("1", text(points, R.id.textView_sign_count));
        assertEquals(green, todaysColour(points));

        // A second sign-in the same day is refused, and the screen keeps its count.
        shadowOf(Looper.getMainLooper()).idle();
        points.findViewById(R.id.textView_sign).performClick();
        // The refusal is an androidx AlertDialog, and its text is read from the standard
        // android.R.id.message view.
        StubBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        assertEquals("今天已经签到过了", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals("1", text(points, R.id.textView_sign_count));

        // Opened again, the strip shows today signed.
        PointActivity again = open(toPoints);
        // The rebuilt screen must show the count and today's colour from the stored state.
        assertEquals("1", text(again, R.id.textView_sign_count));
        assertEquals(green, todaysColour(again));
        // Drains remaining main-looper work before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePointListsSpinnerStopsOnceItsRowsShow() {
        // Built with no intent and no login.
        PointListActivity list = Robolectric.buildActivity(PointListActivity.class).setup().get();
        SwipeRefreshLayout swipe = list.findViewById(R.id.swipeRefreshLayout);
        // Right after setup, the spinner must not be showing.
        assertFalse(swipe.isRefreshing());
        // A pull down shows the rows again and stops too.
        list.onRefresh();
        // onRefresh is called directly, standing in for a pull-down gesture, and must also leave
        // isRefreshing false.
        assertFalse(swipe.isRefreshing());
    }
}
