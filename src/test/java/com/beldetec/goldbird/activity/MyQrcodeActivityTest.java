/*
 * Opens MyQrcodeActivity two ways, from the Me tab's code icon and from the profile screen, and
 * checks the QR code it shows by decoding the bitmap with zxing. decodedCode waits for the code
 * image, checks that the avatar view is also filled, copies the bitmap pixels into a luminance
 * source and decodes them. Each test compares the decoded text with BASE_ADDFRIENDS_QRCODE_URL
 * plus the stored user id. It also checks that the account field shows the number the member
 * logged in with.
 */
package com.beldetec.goldbird.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.http.ApiService;
import com.beldetec.goldbird.utils.SharedPreferencesUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.EnumMap;
import java.util.Map;

/** A new member's QR code, reached from the Me tab or the profile, shows with the avatar and decodes to the add-friend link with the user id. */
@RunWith(RobolectricTestRunner.class)
public class MyQrcodeActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.get();
    }

    private static String decodedCode(MyQrcodeActivity screen) throws Exception {
        ImageView code = screen.findViewById(R.id.imageView_mine_qrcode);
        // The code image can be set after setup returns, so decoding waits until the view has a
        // drawable.
        StubBackend.idleClockUntil(() -> code.getDrawable() != null);
        // Both tests share this helper, so each one also requires the avatar view to hold a
        // drawable.
        assertNotNull(((ImageView) screen.findViewById(R.id.imageView_head)).getDrawable());
        // The cast expects the code to be set as a BitmapDrawable; any other drawable type throws
        // ClassCastException here.
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // getPixels fills the array row by row with a stride equal to the width, which is the
        // packed ARGB layout RGBLuminanceSource reads.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // The bitmap is the code alone, so it reads as a pure barcode; zxing's finder search misses some such codes.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        // HybridBinarizer turns the luminance into black and white for the reader; decode throws
        // if it finds or reads no code, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
    }

    @Test
    public void theMeTabsCodeIconShowsMyCode() throws Exception {
        StubBackend.logInNewMember("13713000005");
        MyQrcodeActivity screen = StubBackend.openFromMeTab(R.id.imageView_mine_qrcode, MyQrcodeActivity.class).get();

        // The expected text is built from the user id stored at assertion time, so it follows
        // whichever member logInNewMember just created.
        assertEquals(ApiService.BASE_ADDFRIENDS_QRCODE_URL + SharedPreferencesUtil.getUserId(), decodedCode(screen));
        assertEquals("13713000005", ((TextView) screen.findViewById(R.id.textView_account)).getText().toString());
    }

    @Test
    public void theProfilesCodeRowFetchesMeAndShowsMyCode() throws Exception {
        StubBackend.logInNewMember("13713000006");
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // Here the profile screen's code view starts MyQrcodeActivity, which is then built from
        // that started intent.
        profile.findViewById(R.id.imageView_mine_qrcode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MyQrcodeActivity screen = Robolectric.buildActivity(MyQrcodeActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();

        assertEquals(ApiService.BASE_ADDFRIENDS_QRCODE_URL + SharedPreferencesUtil.getUserId(), decodedCode(screen));
        assertEquals("13713000006", ((TextView) screen.findViewById(R.id.textView_account)).getText().toString());
    }
}
