/*
 * Covers entering a glucose reading by hand, first checking it through the API and the glucose
 * screen's chart and then checking the screen's refusals. In the first test the member opens the
 * entry screen from an empty chart, picks after meal, saves 8.6 and checks the stored record. It
 * then resumes the glucose screen to see the new point. The second test opens the entry screen
 * directly: an empty value is refused by the screen with a toast, and a 0 is refused by the server
 * with an alert, leaving nothing stored.
 */
package com.beldetec.goldbird.activity.sugar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.bloodglucose.GetBloodGlucoseRecordBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.bloodglucose.GetBloodGlucoseRecordRequestBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

/** Recording a reading by hand, fasting or after meal. */
@RunWith(RobolectricTestRunner.class)
public class SugarWriteActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<GetBloodGlucoseRecordBean> myReadings() throws Exception {
        GetBloodGlucoseRecordRequestBean bean = new GetBloodGlucoseRecordRequestBean();
        // An end date of Long.MAX_VALUE sets no upper bound on the query's dates.
        bean.setEndDate(Long.MAX_VALUE);
        return RetrofitClient.getInstance().getApiService().GetBloodGlucoseRecord(new HttpRequest<>(bean).getRequestParameters()).execute().body().getData();
    }

    private static SugarWriteActivity save(SugarWriteActivity write, String value) {
        ((EditText) write.findViewById(R.id.editText_value)).setText(value);
        write.findViewById(R.id.button_save).performClick();
        // Runs the click's queued work; the server's answer may still be pending, so callers wait
        // for it themselves.
        idle();
        return write;
    }

    @Test
    public void anAfterMealReadingIsStoredAndShownOnTheChart() throws Exception {
        StubBackend.logInMemberOnly("13715000004");
        ActivityController<SugarActivity> sugarController = Robolectric.buildActivity(SugarActivity.class).setup();
        SugarActivity sugar = sugarController.get();
        View chart = sugar.findViewById(R.id.lineChart);
        // Waits for the chart's empty-state text, which shows the first load, with no records, is
        // done.
        StubBackend.idleUntil(() -> SugarActivityTest.drawnTexts(chart, false).contains("暂无记录..."));
        sugar.findViewById(R.id.linearLayout_write).performClick();
        idle();
        // The entry screen is built from the intent the glucose screen started when the write area
        // was tapped.
        SugarWriteActivity write = Robolectric.buildActivity(SugarWriteActivity.class,
                StubBackend.started(sugar, SugarWriteActivity.class)).setup().get();
        // Picks the after-meal type, which is stored as type 2 and checked below.
        write.findViewById(R.id.textView_type_2).performClick();
        idle();
        save(write, "8.6");
        // Saving finishes the screen; the test waits for that before reading the toast and the
        // stored records.
        StubBackend.idleUntil(write::isFinishing);

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        List<GetBloodGlucoseRecordBean> stored = myReadings();
        assertEquals(1, stored.size());
        assertEquals(2, stored.get(0).getType());
        assertEquals(8.6, stored.get(0).getValue(), 1e-9);
        // Back on the glucose screen, the chart is reloaded with the new reading.
        sugarController.pause().resume();
        // The reload is asynchronous, so the test waits for any point label before comparing the
        // whole list.
        StubBackend.idleUntil(() -> !SugarActivityTest.pointLabels(chart).isEmpty());
        assertEquals(Collections.singletonList("餐后8.6"), SugarActivityTest.pointLabels(chart));
    }

    @Test
    public void anEmptyValueIsRefusedOnScreenAndANonPositiveOneByTheServer() throws Exception {
        StubBackend.logInMemberOnly("13715000011");
        SugarWriteActivity write = Robolectric.buildActivity(SugarWriteActivity.class).setup().get();

        // An empty field is caught by the screen itself and shows a toast, with no server call.
        save(write, "");
        assertEquals("请输入血糖值", ShadowToast.getTextOfLatestToast());

        save(write, "0");
        // A 0 passes the screen's check and is refused by the server, whose message appears in an
        // AlertDialog.
        StubBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("请输入正确的血糖值", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertFalse(write.isFinishing());
        // The screen stays open and the member still has no readings, so the refused value was not
        // stored.
        assertTrue(myReadings().isEmpty());
    }
}
