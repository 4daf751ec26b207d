/*
 * Signs in two new members in turn and reads the Me tab for each. The first has only a name set:
 * their VIP label must be empty and their points "100". The second also gets the free card, and
 * the label must read "普通会员". The member number is built from the stored user id, so the test
 * computes the same string rather than fixing one.
 */
package com.beldetec.goldbird.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.activity.MainActivity;
import com.beldetec.goldbird.http.ApiService;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.utils.SharedPreferencesUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Locale;

import okhttp3.MultipartBody;

/** The Me tab shows the member's name, member number, points and VIP level. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.get();
    }

    private static String text(MainActivity main, int id) {
        // Home's help rows have a textView_name too: read the Me tab's own.
        View me = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.radioButton_me)).getView();
        return ((TextView) me.findViewById(id)).getText().toString();
    }

    @Test
    public void theMeTabShowsEachMembersNameNumberPointsAndLevel() throws Exception {
        ApiService api = RetrofitClient.getInstance().getApiService();
        StubBackend.logInNewMember("13713000001");
        // An empty picture part is sent along with the name, so only the name changes.
        api.UpdateUserInfo(MultipartBody.Part.createFormData("userPic", ""), Collections.singletonMap("name", "张三")).execute();
        MainActivity main = StubBackend.openMeTab();
        assertEquals("张三", text(main, R.id.textView_name));
        // "M" followed by the user id padded to 8 digits, so id 42 gives "M00000042". Locale.ROOT
        // keeps the digits ASCII.
        assertEquals(String.format(Locale.ROOT, "M%08d", SharedPreferencesUtil.getUserId()), text(main, R.id.textView_memberNum));
        assertEquals("100", text(main, R.id.textView_points));
        // A member with no card shows an empty level.
        assertEquals("", text(main, R.id.textView_vip));

        // A second member, with the free card (the server activates it on the pay-info request).
        StubBackend.logInNewMember("13713000002");
        api.UpdateUserInfo(MultipartBody.Part.createFormData("userPic", ""), Collections.singletonMap("name", "李四")).execute();
        // Asks for the free card's pay info, which the stub activates with code 6000.
        assertEquals(6000, api.GetAlipayInfo(Collections.singletonMap("cardCode", "ordinary")).execute().body().getErrCode());
        MainActivity second = StubBackend.openMeTab();
        // The level arrives after a network call, so the test waits for it before reading any
        // field.
        StubBackend.idleUntil(() -> text(second, R.id.textView_vip).length() > 0);
        assertEquals("李四", text(second, R.id.textView_name));
        assertEquals(String.format(Locale.ROOT, "M%08d", SharedPreferencesUtil.getUserId()), text(second, R.id.textView_memberNum));
        assertEquals("普通会员", text(second, R.id.textView_vip));
    }
}
