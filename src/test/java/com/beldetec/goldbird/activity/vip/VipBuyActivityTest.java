/*
 * Covers the card purchase screen: choosing a card, the pay method dialog, the two pay answers,
 * and what the server holds afterwards. Helpers pick a card by name, confirm, pay with the chosen
 * method, and for WeChat run the pay entry screen that the answer starts. Each test switches the
 * pay answers to paid as needed. After each test, both answers are reset to unpaid and every buy
 * screen registered through opened is destroyed. The last test checks that the pay dialog is
 * restored after recreation and that an answer arriving after its screen is destroyed shows no new
 * dialog.
 */
package com.beldetec.goldbird.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.alipay.sdk.app.AlipayPaid;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.vip.ActiveCardBean;
import com.beldetec.goldbird.utils.DateUtil;
import com.beldetec.goldbird.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.WechatPaid;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Buying a card. The free card is activated by the server (6000); a paid card is not, as the pay
 * stand-ins answer unpaid; only here, by test code, are they switched to paid to check the paid branch.
 */
@RunWith(RobolectricTestRunner.class)
public class VipBuyActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.get();
    }

    /** The buy screens a test opened: each is destroyed after it, as on a device, so its pay receiver goes too. */
    private final List<ActivityController<VipBuyActivity>> opened = new ArrayList<>();

    @After
    public void unpaidAgainAndScreensClosed() {
        // Both answers go back to unpaid so that a test switching them to paid does not affect
        // later tests.
        AlipayPaid.answerPaid(false);
        WechatPaid.answerPaid(false);
        for (ActivityController<VipBuyActivity> screen : opened) {
            // Destroying each screen runs its full teardown, as leaving it on a device would.
            screen.pause().stop().destroy();
        }
    }

    private VipBuyActivity opened(ActivityController<VipBuyActivity> screen) {
        // Registers the screen for teardown after the test; screens built without this call are
        // not destroyed by it.
        opened.add(screen);
        return screen.get();
    }

    static ActiveCardBean activeCard() throws IOException {
        // Null when the member has no active card, which the tests use to show that nothing was
        // activated.
        return RetrofitClient.getInstance().getApiService().GetActiveVip().execute().body().getData().getActiveMemberCard();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Picks the card of that name, confirms, and pays with alipay or wechat in the pay dialog. */
    static void pay(VipBuyActivity buy, String cardName, String method) throws InterruptedException {
        LinearLayout items = buy.findViewById(R.id.linearLayout_item);
        // The card rows load from the server; the test waits for them before looking up the name.
        StubBackend.idleUntil(() -> items.getChildCount() > 0);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (text(items.getChildAt(i), R.id.textView_text).equals(cardName)) {
                // Every row whose name matches is clicked, not just the first.
                items.getChildAt(i).performClick();
            }
        }
        buy.findViewById(R.id.button_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Found by its fragment tag; a null here means confirm did not open the dialog, as when no
        // card was chosen.
        Dialog payDialog = ((DialogFragment) buy.getSupportFragmentManager().findFragmentByTag("payChoose")).getDialog();
        if (method.equals("wechat")) {
            // Any method other than "wechat" leaves the dialog's default choice unchanged.
            payDialog.findViewById(R.id.linearLayout_wechat).performClick();
        }
        payDialog.findViewById(R.id.button_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** WeChat answers through the app's pay entry screen, which the stand-in starts: run it as the system would. */
    private static void answerFromWechat(VipBuyActivity buy) throws InterruptedException {
        String entry = WXPayEntryActivity.class.getName();
        // Waits for a started activity naming the entry screen, skipping any check of other
        // screens until it appears.
        StubBackend.idleUntil(() -> shadowOf(buy).peekNextStartedActivity() != null
                && entry.equals(shadowOf(buy).peekNextStartedActivity().getComponent().getClassName()));
        // getNextStartedActivity consumes the intent, so later peeks see only screens started
        // after it.
        Intent answer = shadowOf(buy).getNextStartedActivity();
        assertEquals(entry, answer.getComponent().getClassName());
        // Building the entry screen from that intent delivers the WeChat answer to the app.
        Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the success alert and closes it with its button. */
    static void confirmSuccess() throws InterruptedException {
        StubBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog success = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("会员购买成功", text(success.getWindow().getDecorView(), android.R.id.message));
        // The button is clicked rather than the dialog dismissed, so the alert's own follow-up,
        // such as starting the member screen, runs.
        success.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theFreeCardIsActivatedAndShownOnVipMine() throws Exception {
        StubBackend.logInNewMember("13723000002");
        // Opened from the Me tab's VIP entry, which shows the screen under this title.
        VipBuyActivity buy = opened(StubBackend.openFromMeTab(R.id.linearLayout_vip, VipBuyActivity.class));
        assertEquals("成为会员", ((TextView) buy.findViewById(R.id.textView_title)).getText().toString());
        LinearLayout items = buy.findViewById(R.id.linearLayout_item);
        StubBackend.idleUntil(() -> items.getChildCount() > 0);
        assertEquals(3, items.getChildCount());
        // Expected name and price per row, in display order; the third row is the one that
        // payDialogForGold picks by index.
        String[][] shown = {{"普通会员卡", "免费"}, {"银卡会员", "198.00"}, {"金卡会员", "398.00"}};
        for (int i = 0; i < shown.length; i++) {
            assertEquals(shown[i][0], text(items.getChildAt(i), R.id.textView_text));
            assertEquals(shown[i][1], text(items.getChildAt(i), R.id.textView_price_2));
        }

        pay(buy, "普通会员卡", "alipay");
        confirmSuccess();

        ActiveCardBean card = activeCard();
        assertEquals("ordinary", card.getCardCode());
        // The success alert's button starts the member screen, whose intent is taken and then
        // built below.
        Intent toMine = shadowOf(buy).getNextStartedActivity();
        assertEquals(VipMineActivity.class.getName(), toMine.getComponent().getClassName());
        View mine = Robolectric.buildActivity(VipMineActivity.class, toMine).setup().get().getWindow().getDecorView();
        StubBackend.idleUntil(() -> text(mine, R.id.textView_vip).length() > 0);
        assertEquals("普通会员", text(mine, R.id.textView_vip));
        // The expiry date shown must match the one the server reports for the card it activated.
        assertEquals(DateUtil.getDateStringFull(card.getExpirationTime()), text(mine, R.id.textView_time));
    }

    @Test
    public void paidCardsStayInactiveWhileThePayStandInsAnswerUnpaid() throws Exception {
        StubBackend.logInNewMember("13723000003");
        VipBuyActivity buy = opened(StubBackend.openFromMeTab(R.id.linearLayout_vip, VipBuyActivity.class));

        // Counting toasts from here lets each unpaid answer be matched to the one toast it adds.
        int before = ShadowToast.shownToastCount();
        pay(buy, "金卡会员", "alipay");
        // The Alipay answer arrives asynchronously, so the test waits for its toast before
        // checking the text.
        StubBackend.idleUntil(() -> ShadowToast.shownToastCount() == before + 1);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        pay(buy, "银卡会员", "wechat");
        // The WeChat answer reaches the app only once its entry screen runs, and only then does
        // the second toast appear.
        answerFromWechat(buy);
        StubBackend.idleUntil(() -> ShadowToast.shownToastCount() == before + 2);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());

        assertNull(activeCard());
        // No screen was started, so no success path ran.
        assertNull(shadowOf(buy).getNextStartedActivity());
    }

    @Test
    public void aCardMustBeChosenAndOnlyAPaidAnswerShowsSuccess() throws Exception {
        StubBackend.logInNewMember("13723000004");
        VipBuyActivity buy = opened(Robolectric.buildActivity(VipBuyActivity.class).setup());
        // Confirm with no card chosen shows a toast and never opens the pay dialog.
        buy.findViewById(R.id.button_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择会员卡种类", ShadowToast.getTextOfLatestToast());
        assertNull(buy.getSupportFragmentManager().findFragmentByTag("payChoose"));

        // From here Alipay answers paid, so this payment should show the success alert.
        AlipayPaid.answerPaid(true);
        pay(buy, "金卡会员", "alipay");
        confirmSuccess();
        assertEquals(VipMineActivity.class.getName(), shadowOf(buy).getNextStartedActivity().getComponent().getClassName());
        WechatPaid.answerPaid(true);
        // A fresh screen is used for the WeChat payment so it starts from an empty choice.
        VipBuyActivity again = opened(Robolectric.buildActivity(VipBuyActivity.class).setup());
        pay(again, "银卡会员", "wechat");
        answerFromWechat(again);
        confirmSuccess();

        // The app's say-so activates nothing: the server waits for the pay provider, which never reports.
        assertNull(activeCard());
    }

    /** Picks the gold card and confirms; returns the pay dialog. */
    private static Dialog payDialogForGold(VipBuyActivity buy) throws InterruptedException {
        LinearLayout items = buy.findViewById(R.id.linearLayout_item);
        StubBackend.idleUntil(() -> items.getChildCount() > 0);
        // Index 2 is the third row, which the listing in the first test shows as the gold card.
        StubBackend.click(items.getChildAt(2));
        StubBackend.click(buy.findViewById(R.id.button_confirm));
        return ((DialogFragment) buy.getSupportFragmentManager().findFragmentByTag("payChoose")).getDialog();
    }

    @Test
    public void thePayDialogSurvivesATurnAndAnAnswerForAGoneScreenShowsNothing() throws Exception {
        StubBackend.logInNewMember("13733000007");
        ActivityController<VipBuyActivity> screen = Robolectric.buildActivity(VipBuyActivity.class).setup();
        payDialogForGold(opened(screen));
        // recreate rebuilds the activity, which restores the dialog fragment under its tag with
        // its price.
        VipBuyActivity turned = screen.recreate().get();
        Dialog payDialog = ((DialogFragment) turned.getSupportFragmentManager().findFragmentByTag("payChoose")).getDialog();
        assertEquals("398.0", text(payDialog.getWindow().getDecorView(), R.id.textView_price));

        // Paid, but the screen is gone before the answer comes.
        AlipayPaid.answerPaid(true);
        ActivityController<VipBuyActivity> gone = Robolectric.buildActivity(VipBuyActivity.class).setup();
        payDialogForGold(gone.get()).findViewById(R.id.button_pay).performClick();
        // The latest dialog right after the pay click is the one shown while the answer is
        // awaited.
        Dialog waiting = ShadowDialog.getLatestDialog();
        // The screen is destroyed while the paid answer is still on its way.
        gone.pause().stop().destroy();
        // The waiting dialog closes once the screen is gone.
        StubBackend.idleUntil(() -> !waiting.isShowing());
        // Gives the answer up to 100 rounds of 10 ms sleep and a looper idle, about one second, to
        // show a newer dialog; the loop stops early if one appears.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == waiting; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The waiting dialog is still the latest, so the answer for the destroyed screen showed
        // nothing.
        assertSame(waiting, ShadowDialog.getLatestDialog());
    }
}
