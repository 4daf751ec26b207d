/*
 * Logs in a member with no readings, opens the warnings list and checks that it starts empty. It
 * then adds five glucose readings to the stub backend and triggers a refresh. The test expects one
 * row per kind, holding the latest out-of-range reading. Of the type 1 readings, 3.2 is listed
 * even though 5.0 is newer. Of the type 2 readings, 12.0 is listed while the newer 6.0 is not.
 * Clicking the after-meal row must start the detail screen with that 12.0 reading.
 */
package com.beldetec.goldbird.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.activity.sugar.SugarDetailActivity;
import com.beldetec.goldbird.utils.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Health warnings, the latest abnormal fasting and after-meal readings, each opening its detail. */
@RunWith(RobolectricTestRunner.class)
public class WarningActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.get();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theLatestAbnormalReadingOfEachKindIsListedAndOpensItsDetail() throws Exception {
        StubBackend.logInMemberOnly("13715000000");
        WarningActivity warning = Robolectric.buildActivity(WarningActivity.class).setup().get();
        ListView listView = warning.findViewById(R.id.listView);
        // The wait is on the adapter rather than a count, because an empty list and a list not yet
        // loaded both have a count of zero.
        StubBackend.idleUntil(() -> listView.getAdapter() != null);
        assertEquals(0, listView.getCount());

        // Times are offsets from now in milliseconds, with 3600000 as one hour, so the order of
        // the readings is fixed relative to each other.
        long now = System.currentTimeMillis();
        StubBackend.addGlucose(1, "7.5", now - 3 * 3600000L);
        StubBackend.addGlucose(1, "3.2", now - 2 * 3600000L);
        StubBackend.addGlucose(1, "5.0", now - 3600000L);
        StubBackend.addGlucose(2, "12.0", now - 4 * 3600000L);
        StubBackend.addGlucose(2, "6.0", now - 1800000L);
        // Pulled down, the list reloads.
        warning.onRefresh();
        // Two rows are expected, one per kind, even though five readings were added.
        StubBackend.idleUntil(() -> listView.getCount() == 2);

        View fasting = listView.getAdapter().getView(0, null, listView);
        assertEquals("血糖", text(fasting, R.id.textView_kind));
        assertEquals("空腹", text(fasting, R.id.textView_type));
        // The expected time is formatted with the app's own DateUtil from the 3.2 reading's
        // timestamp, so the row must show that reading rather than the newer 5.0 one.
        assertEquals(DateUtil.getDateStringFullWithCharacter(now - 2 * 3600000L), text(fasting, R.id.textView_time));
        assertEquals("空腹血糖 3.2 mmol/L，偏低（参考范围 3.9-6.1 mmol/L）。请及时补充糖分，如反复出现请咨询医生。", text(fasting, R.id.textView_content));
        View afterMeal = listView.getAdapter().getView(1, null, listView);
        assertEquals("餐后", text(afterMeal, R.id.textView_type));

        listView.performItemClick(afterMeal, 1, 0);
        // The intent that the warning screen started is used to build the detail activity, because
        // Robolectric records started activities but does not launch them.
        SugarDetailActivity detail = Robolectric.buildActivity(SugarDetailActivity.class,
                StubBackend.started(warning, SugarDetailActivity.class)).setup().get();
        assertEquals("12.0", text(detail.getWindow().getDecorView(), R.id.textView_value));
        assertEquals("餐后", text(detail.getWindow().getDecorView(), R.id.textView_type));
    }
}
