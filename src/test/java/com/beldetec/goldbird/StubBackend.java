package com.beldetec.goldbird;

import com.beldetec.goldbird.activity.account.LoginActivity;
import com.beldetec.goldbird.http.ApiService;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.common.BindCityRequestBean;
import com.beldetec.goldbird.http.request_bean.member.RegisterRequestBean;
import com.beldetec.goldbird.http.request_bean.user.SendVerificationCodeRequestBean;
import com.beldetec.goldbird.server.StubServer;
import com.beldetec.goldbird.utils.SharedPreferencesUtil;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * The backend stand-in for the app under Robolectric: one StubServer per sandbox, on the port
 * that the app's api.baseIp names (both set by the pom). Call it from @BeforeClass, before the
 * application starts.
 */
public final class StubBackend {

    private static StubServer server;

    private StubBackend() {
    }

    public static synchronized StubServer get() throws IOException {
        if (server == null) {
            server = StubServer.start(Integer.getInteger("server.port"));
        }
        return server;
    }

    /** Runs the main looper until the condition holds: replies come from OkHttp's threads. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Makes a member through the API: an SMS code, then the registration. */
    public static void register(String mobile, String password) throws IOException {
        ApiService api = RetrofitClient.getInstance().getApiService();
        SendVerificationCodeRequestBean send = new SendVerificationCodeRequestBean();
        send.setMobile(mobile);
        assertTrue(api.SendVerificationCode(new HttpRequest<>(send).getRequestParameters()).execute().body().isSucceed());
        RegisterRequestBean register = new RegisterRequestBean();
        register.setMobile(mobile);
        register.setVerificationCode(get().lastCode(mobile));
        register.setPassword(password);
        assertTrue(api.Register(new HttpRequest<>(register).getRequestParameters()).execute().body().isSucceed());
    }

    /** Logs in on LoginActivity's form, as a user does; the session is then in SharedPreferencesUtil. */
    public static void logIn(String mobile, String password) throws InterruptedException {
        SharedPreferencesUtil.setAgreeDealAndPolicy(true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.editText_mobileOrAccount)).setText(mobile);
        ((EditText) login.findViewById(R.id.editText_password)).setText(password);
        login.findViewById(R.id.button_login).performClick();
        idleUntil(login::isFinishing);
        assertTrue(SharedPreferencesUtil.getIsLogin());
    }

    /** A new member, logged in, with a home city (cityId 1 of the catalogue), so the main tabs open. */
    public static void logInNewMember(String mobile) throws Exception {
        register(mobile, "pw123456");
        logIn(mobile, "pw123456");
        BindCityRequestBean city = new BindCityRequestBean();
        city.setCityId(1);
        assertTrue(RetrofitClient.getInstance().getApiService().BindCity(new HttpRequest<>(city).getRequestParameters()).execute().body().isSucceed());
        SharedPreferencesUtil.setCityId(1);
        SharedPreferencesUtil.setCityName("北京市");
    }
}
