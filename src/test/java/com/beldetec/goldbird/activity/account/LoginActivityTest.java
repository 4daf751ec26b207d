package com.beldetec.goldbird.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.activity.ChooseCityActivity;
import com.beldetec.goldbird.activity.MainActivity;
import com.beldetec.goldbird.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 5: logging in with phone and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static final String MOBILE = "13722220001";
    private static final String PASSWORD = "pw123456";

    private static boolean registered;

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.get();
    }

    @Before
    public void registerMember() throws Exception {
        if (!registered) {
            StubBackend.register(MOBILE, PASSWORD);
            registered = true;
        }
    }

    private static LoginActivity logIn(String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.editText_mobileOrAccount)).setText(MOBILE);
        ((EditText) login.findViewById(R.id.editText_password)).setText(password);
        login.findViewById(R.id.button_login).performClick();
        StubBackend.idleUntil(() -> login.isFinishing() || ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        return login;
    }

    @Test
    public void aRegisteredPhoneAndPasswordReachTheMainTabs() throws Exception {
        LoginActivity login = logIn(PASSWORD);

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(SharedPreferencesUtil.getIsLogin());
        Intent toMain = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        // A new member has no home city yet, so the tabs ask for one first.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        assertEquals(ChooseCityActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity login = logIn("wrong-password");

        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("账号或密码错误", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertFalse(SharedPreferencesUtil.getIsLogin());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
