/*
 * Covers password reset on the forgot-password screen against the stub backend. The main path
 * reaches the screen from the login screen, requests an SMS code, reads that code back from the
 * backend and submits a new password. It then checks that the old password no longer works and the
 * new one logs in. The refusal test walks the submit button through each missing field, one toast
 * per click, then through an unregistered phone and a wrong code, both reported in an alert
 * dialog.
 */
package com.beldetec.goldbird.activity.account;

import static com.beldetec.goldbird.StubBackend.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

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

/** Resetting a forgotten password with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class ForgetActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.get();
    }

    private static void type(ForgetActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void aCodeAndANewPasswordReplaceTheOldOne() throws Exception {
        StubBackend.register("13712000006", "old123");
        // Set before the login screen is built, so the flow starts from a member who has already
        // agreed to the terms.
        SharedPreferencesUtil.setAgreeDealAndPolicy(true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.textView_forget));
        // Robolectric only records the started intent, so the forget screen is built from that
        // intent to receive whatever it carries.
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();

        type(forget, R.id.editText_mobile, "13712000006");
        click(forget.findViewById(R.id.textView_verificationCode));
        StubBackend.idleUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Right after the send succeeds, the code button shows a 60-second countdown label.
        assertEquals("60s", ((TextView) forget.findViewById(R.id.textView_verificationCode)).getText().toString());
        // The code is read from the backend's record of the last code sent to this phone.
        type(forget, R.id.editText_verificationCode, StubBackend.get().lastCode("13712000006"));
        type(forget, R.id.editText_password, "new456");
        click(forget.findViewById(R.id.button_submit));
        // Finishing the screen marks the reset reply as handled, so the toast is checked only
        // after that.
        StubBackend.idleUntil(forget::isFinishing);

        assertEquals("密码重置成功，请登录", ShadowToast.getTextOfLatestToast());
        assertFalse(StubBackend.passwordWorks("13712000006", "old123"));
        StubBackend.logIn("13712000006", "new456");
    }

    @Test
    public void emptyFieldsAnUnknownPhoneAndAWrongCodeAreRefused() throws Exception {
        // Opened directly, with no intent from the login screen.
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        click(forget.findViewById(R.id.button_submit));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.editText_mobile, "13712000007");
        click(forget.findViewById(R.id.button_submit));
        assertEquals("请输入手机验证码", ShadowToast.getTextOfLatestToast());
        // With the phone and code filled in, only the password is left empty, so the third toast
        // is reached.
        type(forget, R.id.editText_verificationCode, "000000");
        click(forget.findViewById(R.id.button_submit));
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());

        type(forget, R.id.editText_password, "new456");
        click(forget.findViewById(R.id.button_submit));
        // The server's refusal arrives asynchronously and is shown in an AppCompat alert, so the
        // test waits for that dialog.
        StubBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        assertEquals("该手机号未注册", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        // Once the phone is registered, the next submit gets past the phone check, and the refusal
        // now concerns the typed code.
        StubBackend.register("13712000007", "old123");
        click(forget.findViewById(R.id.button_submit));
        // The condition reads the message text, not just the dialog type, because the earlier
        // alert may still be the latest dialog.
        StubBackend.idleUntil(() -> "验证码错误或已过期".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));
        assertFalse(forget.isFinishing());
        // A refused reset leaves the old password working.
        assertTrue(StubBackend.passwordWorks("13712000007", "old123"));
    }
}
