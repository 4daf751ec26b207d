package com.beldetec.goldbird;

import com.beldetec.goldbird.activity.MainActivity;
import com.beldetec.goldbird.activity.account.LoginActivity;
import com.beldetec.goldbird.http.ApiService;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.address.AddOrUpdateAddressRequestBean;
import com.beldetec.goldbird.http.request_bean.bloodglucose.AddBloodGlucoseRecordRequestBean;
import com.beldetec.goldbird.http.request_bean.common.BindCityRequestBean;
import com.beldetec.goldbird.http.request_bean.member.RegisterRequestBean;
import com.beldetec.goldbird.http.request_bean.relation.ApplyForFriendRequestBean;
import com.beldetec.goldbird.http.request_bean.relation.GetFriendInfoByMobileRequestBean;
import com.beldetec.goldbird.http.request_bean.user.LoginRequestBean;
import com.beldetec.goldbird.http.request_bean.user.SendVerificationCodeRequestBean;
import com.beldetec.goldbird.server.StubServer;
import com.beldetec.goldbird.utils.SharedPreferencesUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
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
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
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

    /** Whether the server takes that password for that phone now (asked through the API, nothing stored). */
    public static boolean passwordWorks(String mobile, String password) throws IOException {
        LoginRequestBean login = new LoginRequestBean();
        login.setMobileOrAccount(mobile);
        login.setPassword(password);
        login.setUserType("member");
        return RetrofitClient.getInstance().getApiService().Login(new HttpRequest<>(login).getRequestParameters()).execute().body().isSucceed();
    }

    /** Logs in on LoginActivity's form, as a user does; the session is then in SharedPreferencesUtil. */
    public static void logIn(String mobile, String password) throws InterruptedException {
        SharedPreferencesUtil.setAgreeDealAndPolicy(true);
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        ((EditText) login.findViewById(R.id.editText_mobileOrAccount)).setText(mobile);
        ((EditText) login.findViewById(R.id.editText_password)).setText(password);
        login.findViewById(R.id.button_login).performClick();
        idleUntil(login::isFinishing);
        assertTrue(SharedPreferencesUtil.getIsLogin());
        controller.destroy();
    }

    /**
     * A new member, logged in, with a home city (cityId 1 of the catalogue), so the main tabs open.
     * The login screen's start of the tabs is dropped, so a test reads only the starts it causes.
     */
    public static void logInNewMember(String mobile) throws Exception {
        logInMemberOnly(mobile);
        BindCityRequestBean city = new BindCityRequestBean();
        city.setCityId(1);
        assertTrue(RetrofitClient.getInstance().getApiService().BindCity(new HttpRequest<>(city).getRequestParameters()).execute().body().isSucceed());
        SharedPreferencesUtil.setCityId(1);
        SharedPreferencesUtil.setCityName("北京市");
    }

    /**
     * Taps a day of the shown month on a CalendarView, as a finger on its month grid (rows 48dp
     * high) would, until the screen starts another: a day opens once the month's marks have come
     * with the server's reply. Returns that start, or null when the day opens nothing.
     */
    public static Intent tapCalendarDay(Activity screen, com.haibin.calendarview.CalendarView calendar, int day)
            throws InterruptedException {
        View grid = calendar.getChildAt(1);
        com.haibin.calendarview.Calendar shown = calendar.getSelectedCalendar();
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shown.getYear(), shown.getMonth() - 1, 1);
        int cell = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY + day - 1;
        float x = (cell % 7 + 0.5f) * (grid.getWidth() / 7);
        float y = (cell / 7 + 0.5f) * 48 * grid.getResources().getDisplayMetrics().density;
        idleUntil(() -> {
            grid.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, x, y, 0));
            return shadowOf(screen).peekNextStartedActivity() != null;
        });
        return shadowOf(screen).getNextStartedActivity();
    }

    /** A tap as a user makes it; the looper then runs, so ButterKnife takes the next tap too. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The newest start of that screen among those the app has made since the last call, or null. */
    public static Intent started(Class<? extends Activity> screen) {
        Intent found = null;
        // Robolectric hands the started screens back newest first.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (found == null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                found = next;
            }
        }
        return found;
    }

    /** Opens the main tabs of the logged-in member, taps that view on the home tab and returns the intent it starts (the newest). */
    public static Intent openFromHome(int viewId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        // Drops what the tabs started before (the permission request), so a test sees only what follows.
        shadowOf(main).clearNextStartedActivities();
        return started;
    }

    /** Types the text into a chat screen's conversation (R.id.rong_content), sends it and returns the conversation's last line. */
    public static String sendInChat(Activity chat, String text) {
        ViewGroup conversation = chat.findViewById(R.id.rong_content);
        find(conversation, EditText.class).setText(text);
        find(conversation, Button.class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup lines = (ViewGroup) find(conversation, ScrollView.class).getChildAt(0);
        return ((TextView) lines.getChildAt(lines.getChildCount() - 1)).getText().toString();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The text of that view in that row of the list, as its adapter draws it. */
    public static String rowText(ListView list, int row, int viewId) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(viewId)).getText().toString();
    }

    /** A glucose reading of the logged-in member through the API (type 1 fasting, 2 after meal), dated operateDate. */
    public static void addGlucose(int type, String value, long operateDate) throws IOException {
        AddBloodGlucoseRecordRequestBean bean = new AddBloodGlucoseRecordRequestBean();
        bean.setType(type);
        bean.setValue(value);
        bean.setOperateDate(operateDate);
        assertTrue(RetrofitClient.getInstance().getApiService().AddBloodGlucoseRecord(new HttpRequest<>(bean).getRequestParameters()).execute().body().isSucceed());
    }

    /** A new member logged in, without a home city; the login's start of the main tabs is taken off the started list. */
    public static void logInMemberOnly(String mobile) throws Exception {
        register(mobile, "pw123456");
        logIn(mobile, "pw123456");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The screen that from started next, checked to be cls. */
    public static Intent started(Activity from, Class<?> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static final java.util.Set<String> members = new java.util.HashSet<>();

    /** A member (password pw123456) registered on first use in this run, so classes may share it. */
    public static void member(String mobile) throws IOException {
        if (members.add(mobile)) {
            register(mobile, "pw123456");
        }
    }

    /** fromMobile logs in and asks toMobile to be friends; asked both ways, they are friends. */
    public static void applyForFriend(String fromMobile, String toMobile) throws Exception {
        logIn(fromMobile, "pw123456");
        ApiService api = RetrofitClient.getInstance().getApiService();
        GetFriendInfoByMobileRequestBean find = new GetFriendInfoByMobileRequestBean();
        find.setMobile(toMobile);
        ApplyForFriendRequestBean apply = new ApplyForFriendRequestBean();
        apply.setFriendUserId(api.GetFriendInfoByMobile(new HttpRequest<>(find).getRequestParameters()).execute().body().getData().get(0).getUserId());
        assertTrue(api.ApplyForFriend(new HttpRequest<>(apply).getRequestParameters()).execute().body().isSucceed());
    }

    /** The member logs in and opens a main tab (R.id.radioButton_*); the home city is set on the device only. */
    public static MainActivity logInToTab(String mobile, int tab) throws Exception {
        member(mobile);
        logIn(mobile, "pw123456");
        SharedPreferencesUtil.setCityId(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** As idleUntil, but the clock runs too (50 ms a pass): Picasso hands its pictures over after a delay. */
    public static void idleClockUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** A shipping address for the member logged in, through the API (the first one is the default). */
    public static void addAddress(String name, String mobile, String address) throws IOException {
        AddOrUpdateAddressRequestBean bean = new AddOrUpdateAddressRequestBean();
        bean.setName(name);
        bean.setMobile(mobile);
        bean.setAddress(address);
        assertTrue(RetrofitClient.getInstance().getApiService().AddAddress(new HttpRequest<>(bean).getRequestParameters()).execute().body().isSucceed());
    }

    /**
     * MainActivity on the Me tab, once the member's profile has come (the member number shows). The
     * permission request that MainActivity starts is dropped, so the next started activity is a tap's.
     */
    public static MainActivity openMeTab() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.radioButton_me).performClick();
        idleUntil(() -> main.findViewById(R.id.textView_memberNum) != null
                && ((TextView) main.findViewById(R.id.textView_memberNum)).getText().length() > 0);
        return main;
    }

    /** The bytes the server serves for a stored picture (a path under /images/). */
    public static byte[] picture(String path) throws IOException {
        try (InputStream in = new URL(ApiService.BASE_IMAGE_URL + path).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Opens the Me tab, taps one of its rows and sets up the screen that the tap starts; no started activity is left. */
    public static <T extends Activity> ActivityController<T> openFromMeTab(int row, Class<T> screen) throws InterruptedException {
        MainActivity main = openMeTab();
        main.findViewById(row).performClick();
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent tapped = shadowOf(main).getNextStartedActivity();
        shadowOf(main).clearNextStartedActivities();
        return Robolectric.buildActivity(screen, tapped).setup();
    }

    /**
     * With the picture permissions granted, taps a screen's picture view, then the chooser's camera or album
     * entry; the TakePhoto stand-in returns the picture (null: the pick is cancelled).
     */
    public static void choosePicture(FragmentActivity screen, int pictureView, int entry, File picture) {
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        screen.findViewById(pictureView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        if (picture != null) {
            System.setProperty("takephoto.picture", picture.getPath());
        }
        try {
            ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("imageChoose")).getDialog().findViewById(entry).performClick();
        } finally {
            System.clearProperty("takephoto.picture");
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
