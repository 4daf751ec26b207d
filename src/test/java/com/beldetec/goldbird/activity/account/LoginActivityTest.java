/*
 * Exercises the login screen and phone binding against the stub backend. One member is registered
 * before the first test and reused by the password tests. logIn fills the form and waits until the
 * screen either finishes or shows an alert, and the callers then tell the two apart. The WeChat
 * and Alipay tests share a two-pass shape: a first sign-in routes to BindingPhoneActivity, and
 * bindPhone completes it and reaches the main tabs. The login flag is then cleared, and a second
 * sign-in goes straight to MainActivity. One test needs no UI and only inspects the Retrofit
 * requests built for the four calls that carry a password.
 */
package com.beldetec.goldbird.activity.account;

import static com.beldetec.goldbird.StubBackend.click;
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
import com.beldetec.goldbird.http.ApiService;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.member.RegisterRequestBean;
import com.beldetec.goldbird.http.request_bean.user.ChangePasswordRequestBean;
import com.beldetec.goldbird.http.request_bean.user.LoginRequestBean;
import com.beldetec.goldbird.http.request_bean.user.UpdatePasswordRequestBean;
import com.beldetec.goldbird.utils.SharedPreferencesUtil;
import com.beldetec.goldbird.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.Request;

/** Logging in with phone and password, with WeChat or Alipay, and binding a phone to those. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Credentials of the member that registerMember creates once.
     */
    private static final String MOBILE = "13722220001";
    private static final String PASSWORD = "pw123456";

    /**
     * Static because JUnit creates a new instance of the class for each test, and the flag must
     * hold across them.
     */
    private static boolean registered;

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.get();
    }

    /**
     * Runs before each test, but the flag limits registration to the first one.
     */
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
        // Either outcome ends the wait: finishing on success, or an AppCompat alert when the
        // server refuses.
        StubBackend.idleUntil(() -> login.isFinishing() || ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        return login;
    }

    @Test
    public void aRegisteredPhoneAndPasswordReachTheMainTabs() throws Exception {
        LoginActivity login = logIn(PASSWORD);

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(SharedPreferencesUtil.getIsLogin());
        // After a successful login, the stored password is expected to be empty while the login
        // flag is set.
        assertEquals("", SharedPreferencesUtil.getUserPass());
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
        // No started activity means a refused login stays on the login screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /**
     * Builds the Retrofit calls without executing them. request() exposes each OkHttp request, so
     * the method and URL can be inspected without a server reply.
     */
    @Test
    public void passwordsTravelInTheRequestBodyNotTheUrl() {
        ApiService api = RetrofitClient.getInstance().getApiService();
        LoginRequestBean login = new LoginRequestBean();
        login.setPassword(PASSWORD);
        ChangePasswordRequestBean change = new ChangePasswordRequestBean();
        change.setOldPassword(PASSWORD);
        change.setNewPassword(PASSWORD);
        UpdatePasswordRequestBean reset = new UpdatePasswordRequestBean();
        reset.setPassword(PASSWORD);
        RegisterRequestBean register = new RegisterRequestBean();
        register.setPassword(PASSWORD);
        // The same password is set in every bean, so one substring check covers all four URLs.
        for (Request request : new Request[] {api.Login(new HttpRequest<>(login).getRequestParameters()).request(),
                api.ChangePassword(new HttpRequest<>(change).getRequestParameters()).request(),
                api.UpdatePassword(new HttpRequest<>(reset).getRequestParameters()).request(),
                api.Register(new HttpRequest<>(register).getRequestParameters()).request()}) {
            assertEquals("POST", request.method());
            // The URL is the failure message, naming the endpoint whose URL contains the password.
            assertFalse(request.url().toString(), request.url().toString().contains(PASSWORD));
        }
    }

    /** The next screen the activity starts, once the server's reply has come. */
    private static Intent nextStarted(android.app.Activity from) throws InterruptedException {
        // A one-element array lets the lambda store the intent it found, because a captured local
        // variable cannot be assigned.
        Intent[] next = new Intent[1];
        StubBackend.idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Fills the binding form with a freshly requested SMS code and the given password, checks the
     * bind toast, and returns the intent the binding screen started.
     */
    private static Intent bindPhone(Intent toBinding, String mobile, String password) throws Exception {
        BindingPhoneActivity binding = Robolectric.buildActivity(BindingPhoneActivity.class, toBinding).setup().get();
        ((EditText) binding.findViewById(R.id.editText_mobile)).setText(mobile);
        click(binding.findViewById(R.id.textView_verificationCode));
        StubBackend.idleUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) binding.findViewById(R.id.editText_verificationCode)).setText(StubBackend.get().lastCode(mobile));
        ((EditText) binding.findViewById(R.id.editText_password)).setText(password);
        click(binding.findViewById(R.id.button_reg));
        Intent toMain = nextStarted(binding);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        return toMain;
    }

    /**
     * Each call builds a new login screen with the terms already agreed. The controller is
     * returned so the caller can destroy that screen before the next sign-in.
     */
    private static ActivityController<LoginActivity> openLogin() {
        SharedPreferencesUtil.setAgreeDealAndPolicy(true);
        return Robolectric.buildActivity(LoginActivity.class).setup();
    }

    @Test
    public void weChatSignInBindsANewPhoneFirstThenLogsIn() throws Exception {
        ActivityController<LoginActivity> first = openLogin();
        LoginActivity login = first.get();
        click(login.findViewById(R.id.imageView_wechat));
        // WXEntryActivity is built from the intent the WeChat click started. Its setup is what
        // lets the sign-in continue until the login screen starts the binding screen.
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        Intent toBinding = nextStarted(login);
        assertEquals(BindingPhoneActivity.class.getName(), toBinding.getComponent().getClassName());
        // Not logged in yet: binding must complete first.
        assertFalse(SharedPreferencesUtil.getIsLogin());

        Intent toMain = bindPhone(toBinding, "13712000004", "wx123456");
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertTrue(SharedPreferencesUtil.getIsLogin());
        assertEquals("13712000004", SharedPreferencesUtil.getMobile());

        // The same WeChat user now has a phone: the next sign-in goes straight in.
        SharedPreferencesUtil.setIsLogin(false);
        // Clearing the login flag and destroying the first screen make the second sign-in start
        // from a fresh, logged-out login screen.
        first.destroy();
        login = openLogin().get();
        click(login.findViewById(R.id.imageView_wechat));
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(SharedPreferencesUtil.getIsLogin());
    }

    @Test
    public void alipaySignInBindsAnExistingPhoneWithItsPasswordThenLogsIn() throws Exception {
        StubBackend.register("13712000005", "ali123456");
        ActivityController<LoginActivity> first = openLogin();
        LoginActivity login = first.get();
        // Unlike WeChat, the Alipay click leads to the binding screen with no entry activity in
        // between.
        click(login.findViewById(R.id.imageView_alipay));
        Intent toBinding = nextStarted(login);
        assertEquals(BindingPhoneActivity.class.getName(), toBinding.getComponent().getClassName());

        // An existing member's phone binds only with that member's password.
        BindingPhoneActivity binding = Robolectric.buildActivity(BindingPhoneActivity.class, toBinding).setup().get();
        // An empty form is refused with a toast right after the click, with no wait for a reply.
        click(binding.findViewById(R.id.button_reg));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) binding.findViewById(R.id.editText_mobile)).setText("13712000005");
        ((EditText) binding.findViewById(R.id.editText_verificationCode)).setText("000000");
        ((EditText) binding.findViewById(R.id.editText_password)).setText("wrong");
        // The expected refusal concerns the password for the already registered phone, not the
        // typed code.
        click(binding.findViewById(R.id.button_reg));
        StubBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        assertEquals("该手机号已注册，密码错误", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        // Binds again from the same intent, this time with the right password. bindPhone builds a
        // new binding screen for it.
        bindPhone(toBinding, "13712000005", "ali123456");
        // Remembered so the second sign-in can be shown to log in as the same member.
        int member = SharedPreferencesUtil.getUserId();

        SharedPreferencesUtil.setIsLogin(false);
        first.destroy();
        login = openLogin().get();
        click(login.findViewById(R.id.imageView_alipay));
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(member, SharedPreferencesUtil.getUserId());
    }
}
