/*
 * Registers a new phone through the screen that the login screen starts for a result. The result
 * is then handed back to the login screen, which must prefill the phone, and the new credentials
 * must log in. The second test opens the registration screen on its own and walks through the
 * local checks, one toast per missing field. It ends with two server refusals shown as alerts: a
 * code that was not sent, and a phone that is already registered.
 */
package com.beldetec.goldbird.activity.account;

import static com.beldetec.goldbird.StubBackend.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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

/** Registering with phone, SMS code and password. */
@RunWith(RobolectricTestRunner.class)
public class RegActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.get();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Reads the message view of the latest dialog, so it fails if no dialog has been shown yet.
     */
    private static String alertMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void aNewPhoneRegistersAndFillsTheLoginForm() throws Exception {
        SharedPreferencesUtil.setAgreeDealAndPolicy(true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.textView_reg));
        // Registration is started for a result, so its intent comes from the for-result record
        // rather than getNextStartedActivity.
        Intent toReg = shadowOf(login).getNextStartedActivityForResult().intent;
        RegActivity reg = Robolectric.buildActivity(RegActivity.class, toReg).setup().get();

        type(reg, R.id.editText_mobile, "13712000001");
        TextView sendCode = reg.findViewById(R.id.textView_verificationCode);
        click(sendCode);
        StubBackend.idleUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Once the code is sent, the button shows a 60-second countdown and no longer takes
        // clicks.
        assertEquals("60s", sendCode.getText().toString());
        assertFalse(sendCode.isClickable());

        type(reg, R.id.editText_verificationCode, StubBackend.get().lastCode("13712000001"));
        type(reg, R.id.editText_password, "reg123");
        click(reg.findViewById(R.id.button_reg));
        StubBackend.idleUntil(reg::isFinishing);
        assertEquals("注册成功，请登录", ShadowToast.getTextOfLatestToast());

        // Robolectric does not deliver results by itself, so the registration screen's result
        // intent is passed back to the login screen by hand, together with the original request
        // intent.
        shadowOf(login).receiveResult(toReg, Activity.RESULT_OK, shadowOf(reg).getResultIntent());
        assertEquals("13712000001", ((EditText) login.findViewById(R.id.editText_mobileOrAccount)).getText().toString());
        StubBackend.logIn("13712000001", "reg123");
    }

    @Test
    public void emptyFieldsAndTheServersRefusalsKeepTheScreenOpen() throws Exception {
        RegActivity reg = Robolectric.buildActivity(RegActivity.class).setup().get();
        // Asking for a code with no phone entered is refused with a toast right away.
        click(reg.findViewById(R.id.textView_verificationCode));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        click(reg.findViewById(R.id.button_reg));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.editText_mobile, "13712000002");
        click(reg.findViewById(R.id.button_reg));
        assertEquals("请输入手机验证码", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.editText_verificationCode, "000000");
        click(reg.findViewById(R.id.button_reg));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        // A code that was never sent, then a phone that is already a member.
        type(reg, R.id.editText_password, "reg123");
        click(reg.findViewById(R.id.button_reg));
        StubBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        // The typed 000000 was never requested for this phone.
        assertEquals("验证码错误或已过期", alertMessage());
        StubBackend.register("13712000003", "reg123");
        type(reg, R.id.editText_mobile, "13712000003");
        click(reg.findViewById(R.id.button_reg));
        // The wait is on the message itself, because the previous alert would satisfy a check on
        // the dialog type alone.
        StubBackend.idleUntil(() -> "该手机号已注册".equals(alertMessage()));
        assertEquals("该手机号已注册", alertMessage());
        // Neither refusal closes the screen.
        assertFalse(reg.isFinishing());
    }
}
