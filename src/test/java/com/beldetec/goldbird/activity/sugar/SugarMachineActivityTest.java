/*
 * Covers the meter screen that shows a bound meter's latest reading and saves it as a glucose
 * record. In the first test, the member binds a meter that has two readings, opens it from the
 * meter list, switches the type to after meal and saves, then reads the stored records back
 * through the API. The second test opens the screen directly for a meter without readings and
 * checks that saving is blocked with a toast. It then adds a reading, rereads by tapping the
 * meter, and unbinds in a finally block whatever the outcome.
 */
package com.beldetec.goldbird.activity.sugar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.bloodglucose.GetBloodGlucoseRecordBean;
import com.beldetec.goldbird.http.bean.device.GetBindDevicesBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.bloodglucose.GetBloodGlucoseRecordRequestBean;
import com.beldetec.goldbird.http.request_bean.device.UnBindDeviceRequestBean;
import com.beldetec.goldbird.http.ApiService;
import com.beldetec.goldbird.utils.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Reading my meter's latest measurement and saving it as a glucose record. */
@RunWith(RobolectricTestRunner.class)
public class SugarMachineActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ApiService api() {
        return RetrofitClient.getInstance().getApiService();
    }

    private static String text(SugarMachineActivity machine, int id) {
        return ((TextView) machine.findViewById(id)).getText().toString();
    }

    @Test
    public void aMeterRowShowsItsLatestReadingWhichIsSavedAsAnAfterMealRecord() throws Exception {
        // Whole-second time one hour back, for example now at 7,200,500 ms gives 7,200,000 −
        // 3,600,000 = 3,600,000; the stored operate date is later compared with this value for
        // exact equality.
        long measured = System.currentTimeMillis() / 1000 * 1000 - 3600000L;
        // An older reading a day (86,400,000 ms) earlier, so that only 7.9 counts as the latest.
        StubBackend.get().addDeviceReading("GM13715000009", 6.8, measured - 86400000L);
        StubBackend.get().addDeviceReading("GM13715000009", 7.9, measured);
        StubBackend.logInMemberOnly("13715000009");
        // Binds through the API as the member just logged in, so the list screen below finds one
        // meter.
        SugarMachineListActivityTest.bind("GM13715000009");
        SugarMachineListActivity list = Robolectric.buildActivity(SugarMachineListActivity.class).setup().get();
        ListView listView = list.findViewById(R.id.listView);
        // Waits until the bound meter's row has loaded before clicking it.
        StubBackend.idleUntil(() -> listView.getCount() == 1);
        listView.performItemClick(listView.getAdapter().getView(0, null, listView), 0, 0);
        SugarMachineActivity machine = Robolectric.buildActivity(SugarMachineActivity.class,
                StubBackend.started(list, SugarMachineActivity.class)).setup().get();
        // The test treats an enabled save button as the sign that the meter's reading has loaded,
        // and waits for it.
        StubBackend.idleUntil(() -> machine.findViewById(R.id.button_save).isEnabled());

        assertEquals("GM13715000009", text(machine, R.id.textView_machine_sn));
        assertEquals("7.9", text(machine, R.id.textView_result));
        assertEquals(DateUtil.getDateStringFullWithCharacter(measured), text(machine, R.id.textView_operateDate));
        // Chooses the after-meal type, which is stored as type 2 and checked below.
        machine.findViewById(R.id.textView_type_2).performClick();
        idle();
        machine.findViewById(R.id.button_save).performClick();
        // The test waits for the screen to finish as the sign that the save has been answered.
        StubBackend.idleUntil(machine::isFinishing);

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        GetBloodGlucoseRecordRequestBean query = new GetBloodGlucoseRecordRequestBean();
        // Long.MAX_VALUE puts no upper limit on the date, so the query is not cut off by any
        // record's date.
        query.setEndDate(Long.MAX_VALUE);
        List<GetBloodGlucoseRecordBean> stored = api().GetBloodGlucoseRecord(new HttpRequest<>(query).getRequestParameters()).execute().body().getData();
        assertEquals(1, stored.size());
        assertEquals(7.9, stored.get(0).getValue(), 1e-9);
        assertEquals(2, stored.get(0).getType());
        assertEquals(measured, stored.get(0).getOperateDate());
    }

    @Test
    public void aMeterWithoutReadingsCannotBeSavedUntilARereadFindsOne() throws Exception {
        StubBackend.logInMemberOnly("13715000012");
        SugarMachineListActivityTest.bind("GM2024000003");
        GetBindDevicesBean meter = new GetBindDevicesBean();
        meter.setSn("GM2024000003");
        // Opened straight with the meter in the intent extra, skipping the list; only the SN is
        // set on the bean.
        Intent toMachine = new Intent(RuntimeEnvironment.getApplication(), SugarMachineActivity.class).putExtra("obj", meter);
        SugarMachineActivity machine = Robolectric.buildActivity(SugarMachineActivity.class, toMachine).setup().get();
        // The state text starting with this prefix shows that the read came back without a result.
        StubBackend.idleUntil(() -> text(machine, R.id.textView_machine_state).startsWith("暂无结果"));

        Button save = machine.findViewById(R.id.button_save);
        assertFalse(save.isEnabled());
        // performClick calls the click listener even on a disabled view, so this checks the
        // screen's own guard, which answers with a toast instead of saving.
        save.performClick();
        idle();
        assertEquals("没有读取到设备测量信息", ShadowToast.getTextOfLatestToast());

        StubBackend.get().addDeviceReading("GM2024000003", 5.5, System.currentTimeMillis());
        try {
            // Tapping the meter area reads the meter again, this time finding the reading just
            // added.
            machine.findViewById(R.id.linearLayout_machine).performClick();
            StubBackend.idleUntil(save::isEnabled);
            assertEquals("5.5", text(machine, R.id.textView_result));
        } finally {
            // Unbinding sits in finally so it runs even if the reread assertions fail, leaving the
            // meter unbound when the test ends.
            UnBindDeviceRequestBean unbind = new UnBindDeviceRequestBean();
            unbind.setSn("GM2024000003");
            api().UnBindDevice(new HttpRequest<>(unbind).getRequestParameters()).execute();
        }
    }
}
