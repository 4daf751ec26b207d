/*
 * Drives FeedbackActivity against the stub backend. Text is typed into the content field, and a
 * file is picked through the picture dialog's album or camera entry. The upload button is then
 * clicked. On success the test waits for the screen to finish, then asks the backend for the
 * member's last kept feedback and compares its text and stored picture bytes with the sent ones.
 * The other test first meets the screen's own checks through their toasts. It then shows that
 * blank text gets past them, and that the server's refusal appears in an alert while nothing is
 * kept.
 */
package com.beldetec.goldbird.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.utils.SharedPreferencesUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Feedback with a photo reaches the server; text and photo are both required. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    /**
     * The same file is both picked and compared byte for byte with what the server keeps; its path
     * is relative to the directory the tests run in.
     */
    private static final File PICTURE = new File("stubs/server/images/goods/3.png");

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.get();
    }

    /**
     * One idle pass lets the click handler and any toast it posts run before the caller checks the
     * result.
     */
    private static void upload(FeedbackActivity screen) {
        screen.findViewById(R.id.button_upload).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void feedbackWithAPhotoIsKeptByTheServer() throws Exception {
        StubBackend.logInNewMember("13713000007");
        FeedbackActivity screen = StubBackend.openFromMeTab(R.id.linearLayout_feedback, FeedbackActivity.class).get();
        ((EditText) screen.findViewById(R.id.editText_content)).setText("血糖图表希望能按周显示");
        StubBackend.choosePicture(screen, R.id.imageView_userPic, R.id.dialog_textView_album, PICTURE);
        upload(screen);
        // The upload answers asynchronously; the screen finishing is the sign that the server
        // accepted it.
        StubBackend.idleUntil(screen::isFinishing);

        assertEquals("提交反馈成功", ShadowToast.getTextOfLatestToast());
        // Index 0 holds the kept text and index 1 a reference to the stored picture, which
        // StubBackend.picture turns back into bytes.
        String[] kept = StubBackend.get().lastFeedback(SharedPreferencesUtil.getUserId());
        assertEquals("血糖图表希望能按周显示", kept[0]);
        assertArrayEquals(Files.readAllBytes(PICTURE.toPath()), StubBackend.picture(kept[1]));
    }

    @Test
    public void textAndPhotoAreRequiredAndTheServerRefusesBlankText() throws Exception {
        StubBackend.logInNewMember("13713000008");
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText content = screen.findViewById(R.id.editText_content);

        // With empty content the text check fires first; once text is set, the missing picture is
        // reported next.
        upload(screen);
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        content.setText("没有照片");
        upload(screen);
        assertEquals("请选择照片", ShadowToast.getTextOfLatestToast());

        // Blank text passes the screen's check; the server refuses it and the screen stays.
        content.setText("   ");
        StubBackend.choosePicture(screen, R.id.imageView_userPic, R.id.dialog_textView_take, PICTURE);
        upload(screen);
        StubBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("请填写反馈内容", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertFalse(screen.isFinishing());
        // A null result means nothing was kept for this member; each test registers its own
        // number, so earlier feedback cannot show up here.
        assertNull(StubBackend.get().lastFeedback(SharedPreferencesUtil.getUserId()));
    }
}
