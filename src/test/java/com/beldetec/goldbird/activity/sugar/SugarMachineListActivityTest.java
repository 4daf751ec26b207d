/*
 * Covers binding meters to a member from the meter list, through the QR scan screen or the
 * typed-SN screen, and listing and unbinding them. The scanner is fed a PNG written to a temp file
 * whose path goes in a system property; that property is cleared after each test. Started screens
 * are built from the intents the list started, and their results are handed back to the list by
 * calling receiveResult by hand. Server refusals are read from the AlertDialog the list shows, and
 * successes from the latest toast and the SNs on the list rows.
 */
package com.beldetec.goldbird.activity.sugar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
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
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.device.BindDeviceRequestBean;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** Binding a meter by its QR code or by its typed SN, viewing and unbinding my meters. */
@RunWith(RobolectricTestRunner.class)
public class SugarMachineListActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.get();
    }

    @After
    public void noPicture() {
        // Clearing the property after every test keeps one test's picture from reaching a scan in
        // the next.
        System.clearProperty("qrcode.scan.picture");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A picture for the scanner: the QR code of text, or a blank one when text is null. */
    private static void pictureOf(String text) throws Exception {
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        // An empty 200-module matrix has no bit set, so the null case paints every pixel white and
        // gives an image with no code in it.
        BitMatrix matrix = text == null ? new BitMatrix(200) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                // Each set module becomes a black pixel and each unset one a white pixel, one
                // pixel per module across the 200×200 image.
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("qrcode", ".png");
        // The file is removed when the JVM exits, not when the test ends, so each call leaves its
        // file until then.
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        System.setProperty("qrcode.scan.picture", file.getPath());
    }

    /** The scan screen, with the camera allowed, run until its "camera" has seen its picture. */
    private static ScanDeviceActivity openScan(Intent toScan) {
        // The permission is granted before the screen is built, so it is already held when the
        // screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanDeviceActivity scan = Robolectric.buildActivity(ScanDeviceActivity.class, toScan).setup().get();
        // Runs the main looper's queued work so the scan result is set before the screen is
        // returned.
        idle();
        return scan;
    }

    /** Hands the list what the finished screen answered, as the system does. */
    private static void answer(SugarMachineListActivity list, Intent request, Activity screen) {
        // A screen that has not finished has no final result yet, so the test stops here instead
        // of forwarding a partial one.
        assertTrue(screen.isFinishing());
        shadowOf(list).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Runs the list's follow-up work, such as the bind call it starts, queued by the result.
        idle();
    }

    private static List<String> shownSns(ListView listView) {
        List<String> sns = new ArrayList<>();
        for (int i = 0; i < listView.getCount(); i++) {
            // Each row is built fresh from the adapter, so the SNs come back in adapter order
            // whether or not the rows are on screen.
            View row = listView.getAdapter().getView(i, null, listView);
            sns.add(((TextView) row.findViewById(R.id.textView_sn)).getText().toString());
        }
        return sns;
    }

    /** Binds meter sn to the logged-in member through the API. */
    static void bind(String sn) throws Exception {
        BindDeviceRequestBean bean = new BindDeviceRequestBean();
        bean.setSn(sn);
        // Fails the test here if the server refuses the bind, instead of leaving a later step to
        // fail.
        assertTrue(RetrofitClient.getInstance().getApiService().BindDevice(new HttpRequest<>(bean).getRequestParameters()).execute().body().isSucceed());
    }

    private static String alertText() throws InterruptedException {
        // Requiring isShowing makes a second call wait for a new alert, because the previous one
        // was dismissed.
        StubBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog alert = ShadowDialog.getLatestDialog();
        String text = ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
        // Dismissed so that the next alertText call does not read this same dialog again.
        alert.dismiss();
        return text;
    }

    @Test
    public void scanningAMetersQrCodeBindsIt() throws Exception {
        StubBackend.logInMemberOnly("13715000005");
        SugarMachineListActivity list = Robolectric.buildActivity(SugarMachineListActivity.class).setup().get();
        // With no meter bound, the list shows this toast and goes straight to the scan screen.
        StubBackend.idleUntil(() -> "请先扫码绑定一个设备".equals(ShadowToast.getTextOfLatestToast()));

        // With no meter bound the list goes straight to the scanner.
        pictureOf("GM2024000001");
        Intent toScan = StubBackend.started(list, ScanDeviceActivity.class);
        // The decoded SN comes back to the list, which binds it and then reloads its rows.
        answer(list, toScan, openScan(toScan));
        ListView listView = list.findViewById(R.id.listView);
        StubBackend.idleUntil(() -> listView.getCount() == 1);

        assertEquals("绑定设备成功", ShadowToast.getTextOfLatestToast());
        assertEquals("[GM2024000001]", shownSns(listView).toString());
    }

    @Test
    public void theScanScreensSwitchLeadsToTypingTheSn() throws Exception {
        StubBackend.logInMemberOnly("13715000006");
        SugarMachineListActivity list = Robolectric.buildActivity(SugarMachineListActivity.class).setup().get();
        // The list starts the scan screen on its own when nothing is bound; this waits for that
        // start.
        StubBackend.idleUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent toScan = StubBackend.started(list, ScanDeviceActivity.class);
        ScanDeviceActivity scan = openScan(toScan);
        scan.findViewById(R.id.textView_action).performClick();
        // The switch finishes the scan screen with this result code, which the list answers by
        // opening the typed-SN screen.
        assertEquals(30601, shadowOf(scan).getResultCode());
        answer(list, toScan, scan);

        Intent toInput = StubBackend.started(list, InputDeviceActivity.class);
        InputDeviceActivity input = Robolectric.buildActivity(InputDeviceActivity.class, toInput).setup().get();
        // With the SN field still empty, the click only shows a toast and the screen stays open.
        input.findViewById(R.id.button_binding).performClick();
        idle();
        assertEquals("请输入SN", ShadowToast.getTextOfLatestToast());
        assertFalse(input.isFinishing());
        ((EditText) input.findViewById(R.id.editText_sn)).setText("GM2024000002");
        input.findViewById(R.id.button_binding).performClick();
        idle();
        answer(list, toInput, input);
        ListView listView = list.findViewById(R.id.listView);
        StubBackend.idleUntil(() -> listView.getCount() == 1);

        assertEquals("绑定设备成功", ShadowToast.getTextOfLatestToast());
        assertEquals("[GM2024000002]", shownSns(listView).toString());
    }

    @Test
    public void anUnreadableCodeBindsNothingAndTheServerRefusesUnknownTakenAndBoundMeters() throws Exception {
        // Both meters get a reading, and each is bound by a different member, so the second member
        // owns the second meter.
        StubBackend.get().addDeviceReading("GM13715000007", 6.0, System.currentTimeMillis());
        StubBackend.get().addDeviceReading("GM13715000010", 6.0, System.currentTimeMillis());
        StubBackend.logInMemberOnly("13715000007");
        bind("GM13715000007");
        StubBackend.logInMemberOnly("13715000010");
        bind("GM13715000010");
        SugarMachineListActivity list = Robolectric.buildActivity(SugarMachineListActivity.class).setup().get();
        ListView listView = list.findViewById(R.id.listView);
        StubBackend.idleUntil(() -> listView.getCount() == 1);

        // With a meter already bound, the list does not open the scanner by itself; the bind
        // button starts it.
        list.findViewById(R.id.button_bind).performClick();
        idle();
        pictureOf(null);
        Intent toScan = StubBackend.started(list, ScanDeviceActivity.class);
        answer(list, toScan, openScan(toScan));
        // A picture with no code gives a failure toast and no bind.
        assertEquals("扫码设备二维码失败", ShadowToast.getTextOfLatestToast());

        String[][] refusals = {
                {"GM0000000000", "设备不存在，请检查SN"},
                {"GM13715000007", "该设备已被其他用户绑定"},
                {"GM13715000010", "您已绑定该设备"}};
        for (String[] refusal : refusals) {
            // Results are fed straight to the list with each SN, without the scanner, to reach the
            // server's refusals.
            shadowOf(list).receiveResult(toScan, Activity.RESULT_OK, new Intent().putExtra("sn", refusal[0]));
            // The table's three cases, in order: an SN the server does not know, a meter bound by
            // another member, and a meter this member has already bound.
            assertEquals(refusal[1], alertText());
        }
        // After all three refusals the list still shows only the member's own meter.
        assertEquals("[GM13715000010]", shownSns(listView).toString());
    }

    @Test
    public void myMetersAreListedAndOneIsUnbound() throws Exception {
        long now = System.currentTimeMillis();
        StubBackend.get().addDeviceReading("GM1371500008A", 5.0, now);
        StubBackend.get().addDeviceReading("GM1371500008B", 5.0, now);
        StubBackend.logInMemberOnly("13715000008");
        bind("GM1371500008A");
        bind("GM1371500008B");
        SugarActivity sugar = Robolectric.buildActivity(SugarActivity.class).setup().get();
        // The bind label switches to this text once the screen has loaded the member's meters; it
        // is awaited before tapping.
        StubBackend.idleUntil(() -> "我的设备".equals(((TextView) sugar.findViewById(R.id.textView_bind)).getText().toString()));
        sugar.findViewById(R.id.linearLayout_bind).performClick();
        idle();
        // The list screen is built from the intent that the glucose screen started for it.
        SugarMachineListActivity list = Robolectric.buildActivity(SugarMachineListActivity.class,
                StubBackend.started(sugar, SugarMachineListActivity.class)).setup().get();
        ListView listView = list.findViewById(R.id.listView);
        StubBackend.idleUntil(() -> listView.getCount() == 2);
        assertEquals("[GM1371500008A, GM1371500008B]", shownSns(listView).toString());

        View row = listView.getAdapter().getView(0, null, listView);
        // The row's time text must be filled in, since each meter was given a reading at now.
        assertFalse(((TextView) row.findViewById(R.id.textView_time)).getText().toString().isEmpty());
        row.findViewById(R.id.textView_unbind).performClick();
        idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要解绑该设备吗？", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // Only after the positive button is clicked does the list call the server to unbind.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The list reloads after unbinding; a count of 1 shows the reload is done.
        StubBackend.idleUntil(() -> listView.getCount() == 1);

        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertEquals("[GM1371500008B]", shownSns(listView).toString());
    }
}
