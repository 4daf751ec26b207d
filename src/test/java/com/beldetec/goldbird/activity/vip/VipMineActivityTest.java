/*
 * Each test signs in a new member through StubBackend and gives them the free card by calling the
 * pay-info endpoint directly. It then drives the real screens under Robolectric. The first test
 * follows the Me tab's VIP row into VipMine and checks the mobile number, level and expiry. The
 * second taps upgrade, pays on VipBuy through VipBuyActivityTest's helpers, and checks that
 * VipMine shows the later expiry once it is resumed. Each test uses its own mobile number, so the
 * members it creates are distinct on the one backend.
 */
package com.beldetec.goldbird.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.activity.MainActivity;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.vip.ActiveCardBean;
import com.beldetec.goldbird.utils.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

/** A member with a card reaches VipMine from the Me tab's VIP row and sees the level and expiry. */
@RunWith(RobolectricTestRunner.class)
public class VipMineActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once before any test in the class. Login, idling on network work and the card
        // endpoints used below all go through StubBackend.
        StubBackend.get();
    }

    /** A new member holding the free card, which the server activates on the pay-info request (6000). */
    private static ActiveCardBean memberWithFreeCard(String mobile) throws Exception {
        StubBackend.logInNewMember(mobile);
        // Asserting 6000 here makes the helper fail at once if the card was not activated, rather
        // than later when activeCard() is read.
        assertEquals(6000, RetrofitClient.getInstance().getApiService()
                .GetAlipayInfo(Collections.singletonMap("cardCode", "ordinary")).execute().body().getErrCode());
        // Returns the card as the server now holds it, so a test can compare later expiry times
        // against this one.
        return VipBuyActivityTest.activeCard();
    }

    private static String text(VipMineActivity mine, int id) {
        // The view must exist and be a TextView, or the cast or the getText() call throws.
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    @Test
    public void theMeTabsVipRowShowsMyLevelAndExpiry() throws Exception {
        ActiveCardBean card = memberWithFreeCard("13723000001");
        MainActivity main = StubBackend.openMeTab();
        // The row is tapped only once the VIP label has text, so the card data has already loaded
        // on the Me tab.
        StubBackend.idleUntil(() -> ((TextView) main.findViewById(R.id.textView_vip)).getText().length() > 0);
        main.findViewById(R.id.linearLayout_vip).performClick();
        // Runs the work the click posted, so the start of VipMine is recorded and can be read on
        // the next line.
        shadowOf(Looper.getMainLooper()).idle();
        Intent toMine = shadowOf(main).getNextStartedActivity();
        assertEquals(VipMineActivity.class.getName(), toMine.getComponent().getClassName());

        // VipMine is built from the captured intent, so it receives whatever extras the Me tab put
        // on it.
        VipMineActivity mine = Robolectric.buildActivity(VipMineActivity.class, toMine).setup().get();
        // The level is checked right after setup, before any wait, and again after the mobile
        // number arrives from the server, so it must be right both before and after that load.
        assertEquals("普通会员", text(mine, R.id.textView_vip));
        StubBackend.idleUntil(() -> text(mine, R.id.textView_mobile).length() > 0);
        assertEquals("13723000001", text(mine, R.id.textView_mobile));
        assertEquals("普通会员", text(mine, R.id.textView_vip));
        // The expected text uses the same DateUtil formatter as the screen, so the test does not
        // fix a date format of its own.
        assertEquals(DateUtil.getDateStringFull(card.getExpirationTime()), text(mine, R.id.textView_time));
    }

    @Test
    public void upgradingFromVipMineRenewsTheCardAndReturnsToIt() throws Exception {
        ActiveCardBean card = memberWithFreeCard("13723000005");
        // Here VipMine is opened directly, with no intent from the Me tab.
        ActivityController<VipMineActivity> controller = Robolectric.buildActivity(VipMineActivity.class).setup();
        VipMineActivity mine = controller.get();
        // Waits for the current expiry to be shown before upgrading, so the later check sees a
        // real change.
        StubBackend.idleUntil(() -> text(mine, R.id.textView_time).length() > 0);
        mine.findViewById(R.id.button_update).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent toBuy = shadowOf(mine).getNextStartedActivity();
        // Clears VipMine's record of started intents once the VipBuy intent has been taken.
        shadowOf(mine).clearNextStartedActivities();
        ActivityController<VipBuyActivity> buyScreen = Robolectric.buildActivity(VipBuyActivity.class, toBuy).setup();
        VipBuyActivity buy = buyScreen.get();
        // The "升级会员" title shows that VipBuy opened in upgrade mode from this button.
        assertEquals("升级会员", ((TextView) buy.findViewById(R.id.textView_title)).getText().toString());
        VipBuyActivityTest.pay(buy, "普通会员卡", "wechat");
        VipBuyActivityTest.confirmSuccess();
        assertTrue(buy.isFinishing());
        // A finished purchase starts nothing new, so control falls back to VipMine.
        assertNull(shadowOf(buy).getNextStartedActivity());

        // The same card still running is extended by its 30 days; VipMine shows it on return.
        long renewed = VipBuyActivityTest.activeCard().getExpirationTime();
        // 30 days is 30 × 86,400,000 = 2,592,000,000 ms. That exceeds the int maximum of
        // 2,147,483,647, so the 30L keeps the product in long and stops it overflowing.
        assertEquals(card.getExpirationTime() + 30L * 24 * 60 * 60 * 1000, renewed);
        // Pausing and resuming stands for coming back from VipBuy. The test expects VipMine to
        // reload the card when it resumes.
        controller.pause().resume();
        StubBackend.idleUntil(() -> text(mine, R.id.textView_time).equals(DateUtil.getDateStringFull(renewed)));
        assertEquals(DateUtil.getDateStringFull(renewed), text(mine, R.id.textView_time));
        // Tears down the VipBuy screen that the test built.
        buyScreen.pause().stop().destroy();
    }
}
