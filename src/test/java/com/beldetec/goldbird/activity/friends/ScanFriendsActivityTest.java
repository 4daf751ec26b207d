/*
 * Tests of adding a friend by scanning a code. The scan screen is pointed at a picture file
 * through the system property QRCodeView.PICTURE_PROPERTY. So the tests first save SHOWN's
 * rendered code from the "我的二维码" screen as a PNG, then set the property before opening the scan
 * screen. A good scan closes the screen with a toast and leaves SHOWN listed on the add screen. A
 * picture with no friend code, and the member's own code, each give a toast and keep the screen
 * open. The property is cleared after every test.
 */
package com.beldetec.goldbird.activity.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.activity.MyQrcodeActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/** Adding a friend by scanning the code that their "我的二维码" shows. */
@RunWith(RobolectricTestRunner.class)
public class ScanFriendsActivityTest {

    private static final String SHOWN = "13721000002";
    private static final String SCANNER = "13721000003";

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.get();
    }

    /**
     * Clearing the property keeps a later test from scanning a picture left over from this one.
     */
    @After
    public void clearPicture() {
        System.clearProperty(QRCodeView.PICTURE_PROPERTY);
    }

    /**
     * The rendered code is cached in a static field across the class's tests, so the code screen
     * is drawn and saved only once.
     */
    private static File shownCode;

    /** SHOWN logs in; SHOWN's code as a picture file, from MyQrcodeActivity as reached from AddFriendsActivity. */
    private static File shownCode() throws Exception {
        // Creating and logging in SHOWN happens before the cache check, so every caller returns
        // logged in as SHOWN. The refusal test relies on this to scan its own code.
        StubBackend.member(SHOWN);
        StubBackend.logIn(SHOWN, "pw123456");
        if (shownCode != null) {
            return shownCode;
        }
        AddFriendsActivity add = Robolectric.buildActivity(AddFriendsActivity.class).setup().get();
        add.findViewById(R.id.textView_my_qrcode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MyQrcodeActivity qr = Robolectric.buildActivity(MyQrcodeActivity.class, shadowOf(add).getNextStartedActivity()).setup().get();
        ImageView code = qr.findViewById(R.id.imageView_mine_qrcode);
        // The code image is set only after time passes, so this advances the clock until the
        // ImageView has a drawable.
        StubBackend.idleClockUntil(() -> code.getDrawable() != null);
        // A temp file that is deleted when the JVM exits, written as a lossless PNG at quality
        // 100.
        shownCode = File.createTempFile("qrcode", ".png");
        shownCode.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(shownCode)) {
            ((BitmapDrawable) code.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return shownCode;
    }

    /**
     * Sets the picture, grants the camera permission so the scan screen can start without asking,
     * and builds the scan screen from the intent the add screen started.
     */
    private static ScanFriendsActivity scan(File picture) {
        System.setProperty(QRCodeView.PICTURE_PROPERTY, picture.getPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AddFriendsActivity add = Robolectric.buildActivity(AddFriendsActivity.class).setup().get();
        add.findViewById(R.id.textView_scan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(ScanFriendsActivity.class, shadowOf(add).getNextStartedActivity()).setup().get();
    }

    @Test
    public void scanningAFriendsCodeSendsThemARequest() throws Exception {
        File code = shownCode();
        StubBackend.member(SCANNER);
        StubBackend.logIn(SCANNER, "pw123456");
        ScanFriendsActivity scan = scan(code);
        // After a good scan the screen finishes once the request is sent; the wait covers that
        // reply.
        StubBackend.idleUntil(scan::isFinishing);
        assertEquals("好友申请已发送", ShadowToast.getTextOfLatestToast());

        // Back on "添加好友", the request waits for SHOWN.
        AddFriendsActivity add = Robolectric.buildActivity(AddFriendsActivity.class).setup().get();
        ListView waiting = add.findViewById(R.id.listView);
        StubBackend.idleUntil(() -> waiting.getAdapter() != null);
        // The logged-in SCANNER sees SHOWN as the first row of the list on the add screen.
        assertEquals(SHOWN, ((TextView) waiting.getAdapter().getView(0, null, waiting).findViewById(R.id.textView_mobile)).getText().toString());
    }

    @Test
    public void aPictureWithoutAFriendCodeOrWithMyOwnIsRefusedAndScanningGoesOn() throws Exception {
        File mine = shownCode();
        // A stub image file holding no friend code.
        ScanFriendsActivity scan = scan(new File("stubs/server/images/attache/1.png"));
        // An unreadable picture is refused after one idle of the main looper, with no wait on the
        // server.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("无法识别的二维码", ShadowToast.getTextOfLatestToast());
        assertFalse(scan.isFinishing());

        scan = scan(mine);
        // The own-code refusal needs more than one idle, so the wait polls for that exact toast.
        StubBackend.idleUntil(() -> "不能添加自己为好友".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("不能添加自己为好友", ShadowToast.getTextOfLatestToast());
        assertFalse(scan.isFinishing());
    }
}
