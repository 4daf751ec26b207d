/*
 * Drives the profile screen against the stub backend: a member is logged in, the screen is opened
 * from the Me tab, and pictures are chosen through the head dialog by camera and then by album.
 * After each choice the test polls the server through the app's own Retrofit client until the
 * stored avatar path changes. It then compares the stored bytes with the chosen file and waits for
 * the ImageView to show a new drawable. The second test checks that an empty capture changes
 * nothing, and that denied permissions lead to a dialog whose dismissal finishes the screen.
 */
package com.beldetec.goldbird.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.http.RetrofitClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Collections;

/** The profile shows the account, and a taken or picked picture becomes the stored avatar. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    /**
     * The three permissions involved in picking a picture. The same array is denied on the
     * application and passed back in the permission result.
     */
    private static final String[] PICTURE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.get();
    }

    /**
     * Reads the current avatar path synchronously from the server through the app's Retrofit
     * client, with an empty parameter map. The IOException is wrapped as unchecked so the helper
     * can be called inside the polling lambdas.
     */
    private static String storedAvatar() {
        try {
            return RetrofitClient.getInstance().getApiService().GetUserInfoById(Collections.emptyMap()).execute().body().getData().getUserPic();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Test
    public void aTakenAndThenAPickedPictureBecomeTheStoredAvatarShownOnTheMeTab() throws Exception {
        StubBackend.logInNewMember("13713000003");
        UserInfoActivity screen = StubBackend.openFromMeTab(R.id.linearLayout_userInfo, UserInfoActivity.class).get();
        ImageView head = screen.findViewById(R.id.imageView_head);
        assertEquals("13713000003", ((TextView) screen.findViewById(R.id.textView_account)).getText().toString());

        StubBackend.idleClockUntil(() -> head.getDrawable() != null);
        Drawable shown = head.getDrawable();
        // Each row pairs a sample image with the dialog option that supplies it: first the camera
        // entry, then the album entry. Both paths therefore run in sequence on the same screen.
        for (Object[] step : new Object[][] {{"doctor/1.png", R.id.dialog_textView_take}, {"goods/2.png", R.id.dialog_textView_album}}) {
            File picture = new File("stubs/server/images/" + step[0]);
            // Captured before choosing, so the wait below can tell when the upload has replaced
            // the stored path.
            String before = storedAvatar();
            StubBackend.choosePicture(screen, R.id.linearLayout_head, (Integer) step[1], picture);
            StubBackend.idleUntil(() -> !before.equals(storedAvatar()));
            // The server must hold exactly the chosen file's bytes.
            assertArrayEquals(Files.readAllBytes(picture.toPath()), StubBackend.picture(storedAvatar()));
            // Copied into an effectively final local, because the lambda below cannot capture
            // shown, which is reassigned each round.
            Drawable previous = shown;
            StubBackend.idleClockUntil(() -> head.getDrawable() != null && head.getDrawable() != previous);
            assertNotNull(head.getDrawable());
            assertNotSame(previous, head.getDrawable());
            shown = head.getDrawable();
        }

        // Reopening the Me tab checks that an avatar drawable is loaded there as well.
        MainActivity main = StubBackend.openMeTab();
        ImageView meHead = main.findViewById(R.id.imageView_head);
        StubBackend.idleClockUntil(() -> meHead.getDrawable() != null);
        assertNotNull(meHead.getDrawable());
    }

    @Test
    public void noPictureTakenKeepsTheAvatarAndRefusedPermissionsCloseTheScreen() throws Exception {
        StubBackend.logInNewMember("13713000004");
        UserInfoActivity screen = StubBackend.openFromMeTab(R.id.linearLayout_userInfo, UserInfoActivity.class).get();
        ImageView head = screen.findViewById(R.id.imageView_head);
        StubBackend.idleClockUntil(() -> head.getDrawable() != null);
        Drawable shown = head.getDrawable();
        // With no picture supplied, the capture yields nothing, and the very same drawable
        // instance must remain.
        StubBackend.choosePicture(screen, R.id.linearLayout_head, R.id.dialog_textView_take, null);
        assertSame(shown, head.getDrawable());

        // The permissions are denied before the click, and an all-denied result is then delivered
        // directly, which drives the screen's refusal branch.
        shadowOf(screen.getApplication()).denyPermissions(PICTURE_PERMISSIONS);
        screen.findViewById(R.id.linearLayout_head).performClick();
        // Runs the main-looper work queued by the click before the permission result is delivered.
        shadowOf(Looper.getMainLooper()).idle();
        screen.onRequestPermissionsResult(0x1111, PICTURE_PERMISSIONS, new int[] {PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // Dismissing the dialog and idling the looper lead to the finish checked here. The stored
        // avatar stays at the default path the new member started with.
        assertTrue(screen.isFinishing());
        assertEquals("avatar/default.png", storedAvatar());
    }
}
