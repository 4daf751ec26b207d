/*
 * Tests of the help post detail screen over a post's whole life. Posts are made through HelpPosts
 * and moved between states directly through the API as PUBLISHER or HELPER. Then the screen,
 * opened from one of the tabs, is checked for its status text, step list and visible buttons. tap
 * presses a button, confirms the cancel dialog when one opens, and waits until the screen closes
 * on success or a new dialog shows a refusal. The statuses read back are 2 after accepting, 3
 * after the helper confirms, 4 after completing, 5 for a dropped post as listed, and 6 after
 * cancelling. The reward is held on publishing, returned on cancelling and paid to the helper on
 * completing.
 */
package com.beldetec.goldbird.activity.help;

import static com.beldetec.goldbird.activity.help.HelpPosts.api;
import static com.beldetec.goldbird.activity.help.HelpPosts.ok;
import static com.beldetec.goldbird.activity.help.HelpPosts.on;
import static com.beldetec.goldbird.activity.help.HelpPosts.openDetail;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.activity.PhotoDetailActivity;
import com.beldetec.goldbird.http.bean.help.HelpItemBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A help post's details and steps; accepting, cancelling, confirming, dropping and completing it. */
@RunWith(RobolectricTestRunner.class)
public class HelpDetailActivityTest {

    private static final String PUBLISHER = "13720000004";
    private static final String HELPER = "13720000005";
    /**
     * MINE and ACCEPTED are the tabs handed to openDetail; linearLayout_tab_1 is used where the
     * helper opens someone else's open post.
     */
    private static final int MINE = R.id.linearLayout_tab_2;
    private static final int ACCEPTED = R.id.linearLayout_tab_3;
    /**
     * buttons() reports the visible ones in this array's order, so every expected list follows it,
     * for example affirm before cancel_other.
     */
    private static final int[] BUTTONS = {R.id.button_accept, R.id.button_cancel_myself, R.id.button_affirm,
            R.id.button_cancel_other, R.id.button_wait_for_complete, R.id.button_complete, R.id.button_republish};

    private static boolean registered;

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.get();
    }

    @Before
    public void registerMembers() throws Exception {
        if (!registered) {
            StubBackend.register(PUBLISHER, "pw123456");
            StubBackend.register(HELPER, "pw123456");
            registered = true;
        }
    }

    /**
     * Logging in switches the member that the following API calls and screens act as.
     */
    private static void as(String mobile) throws InterruptedException {
        StubBackend.logIn(mobile, "pw123456");
    }

    /** The buttons the screen shows. */
    private static List<Integer> buttons(HelpDetailActivity detail) {
        List<Integer> shown = new ArrayList<>();
        for (int id : BUTTONS) {
            if (detail.findViewById(id).getVisibility() == View.VISIBLE) {
                shown.add(id);
            }
        }
        return shown;
    }

    /**
     * Reads the status text of each step row in order, for example "发布求助" then "进行中".
     */
    private static List<String> steps(HelpDetailActivity detail) {
        ViewGroup steps = detail.findViewById(R.id.linearLayout_step_content);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < steps.getChildCount(); i++) {
            texts.add(text(steps.getChildAt(i), R.id.textView_step_status));
        }
        return texts;
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Looks the view up through the window's decor view.
     */
    private static String text(HelpDetailActivity detail, int id) {
        return text(detail.getWindow().getDecorView(), id);
    }

    /** Taps the button (a cancel is confirmed in its dialog); returns when the screen closes or an alert opens. */
    private static void tap(HelpDetailActivity detail, int button) throws InterruptedException {
        detail.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the two cancel buttons ask for confirmation; the wording is checked before the
        // positive button is pressed.
        if (button == R.id.button_cancel_myself || button == R.id.button_cancel_other) {
            AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("确定要取消吗？", text(confirm.getWindow().getDecorView(), android.R.id.message));
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Remembering the current dialog lets the wait end when a different one appears, as a
        // refusal does; a success finishes the screen instead.
        Dialog waiting = ShadowDialog.getLatestDialog();
        StubBackend.idleUntil(() -> detail.isFinishing() || ShadowDialog.getLatestDialog() != waiting);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A refusal keeps the screen open and shows the server's message in the latest dialog.
     */
    private static void assertRefused(HelpDetailActivity detail, String message) {
        assertFalse(detail.isFinishing());
        assertEquals(message, text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
    }

    private static void assertDone(HelpDetailActivity detail, String toast) {
        assertTrue(detail.isFinishing());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDetailsShowThePostItsHelperAndItsSteps() throws Exception {
        as(PUBLISHER);
        HelpItemBean post = HelpPosts.publish("52 看进度", 8);
        as(HELPER);
        // Accepting through the API moves the post to in-progress without going through the
        // screen.
        ok(api().HelpAccept(on(post)));
        as(PUBLISHER);

        HelpDetailActivity detail = openDetail(MINE, "52 看进度");
        assertEquals("52 看进度", text(detail, R.id.textView_content));
        assertEquals("[进行中]", text(detail, R.id.textView_status));
        assertEquals("8", text(detail, R.id.textView_reward));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.linearLayout_answer).getVisibility());
        assertEquals(HELPER, text(detail, R.id.textView_step_name));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.linearLayout_step).getVisibility());
        // An accepted post shows its publishing step and the in-progress step.
        assertEquals(List.of("发布求助", "进行中"), steps(detail));
        // While a helper works on it, its publisher has nothing to press.
        assertEquals(List.of(), buttons(detail));

        // The second photo opens the viewer on itself.
        ViewGroup images = detail.findViewById(R.id.flowLayout_image);
        // The post made by HelpPosts.publish has two photos; clicking the second opens the viewer
        // at "2/2".
        assertEquals(2, images.getChildCount());
        images.getChildAt(1).performClick();
        PhotoDetailActivity viewer = Robolectric.buildActivity(PhotoDetailActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("2/2", text(viewer.getWindow().getDecorView(), R.id.textView_index));
    }

    @Test
    public void anotherMemberAcceptsAnOpenRequest() throws Exception {
        as(PUBLISHER);
        HelpPosts.publish("53 接收", 5);
        as(HELPER);

        HelpDetailActivity detail = openDetail(R.id.linearLayout_tab_1, "53 接收");
        // Someone else's open post offers only accept.
        assertEquals(List.of(R.id.button_accept), buttons(detail));
        tap(detail, R.id.button_accept);

        assertDone(detail, "接收成功");
        HelpItemBean accepted = HelpPosts.accepted("53 接收");
        // Accepting sets status 2 and records HELPER as the helper.
        assertEquals(2, accepted.getStatus());
        assertEquals(HELPER, accepted.getAnswerUser().getName());
    }

    @Test
    public void thePublisherCancelsAnOpenRequestAndGetsTheRewardBack() throws Exception {
        as(PUBLISHER);
        int before = HelpPosts.points();
        HelpPosts.publish("54 取消", 12);
        // Example: reward 12 takes 12 points from the publisher when the post is made.
        assertEquals(before - 12, HelpPosts.points());

        HelpDetailActivity detail = openDetail(MINE, "54 取消");
        assertEquals(List.of(R.id.button_cancel_myself), buttons(detail));
        tap(detail, R.id.button_cancel_myself);

        assertDone(detail, "取消成功");
        assertEquals(6, HelpPosts.cancelled("54 取消").getStatus());
        assertNull(HelpPosts.published("54 取消"));
        // Cancelling returns the held 12, and the post leaves the published list with status 6.
        assertEquals(before, HelpPosts.points());
    }

    @Test
    public void theHelperConfirmsOneAcceptedRequestAndDropsAnother() throws Exception {
        as(PUBLISHER);
        HelpItemBean kept = HelpPosts.publish("55 确认", 5);
        HelpItemBean dropped = HelpPosts.publish("55 放弃", 5);
        as(HELPER);
        ok(api().HelpAccept(on(kept)));
        ok(api().HelpAccept(on(dropped)));

        HelpDetailActivity detail = openDetail(ACCEPTED, "55 确认");
        // An accepted post offers its helper confirm and drop, in BUTTONS order.
        assertEquals(List.of(R.id.button_affirm, R.id.button_cancel_other), buttons(detail));
        tap(detail, R.id.button_affirm);
        assertDone(detail, "操作成功");
        detail = openDetail(ACCEPTED, "55 放弃");
        tap(detail, R.id.button_cancel_other);
        assertDone(detail, "取消成功");
        assertEquals(3, HelpPosts.accepted("55 确认").getStatus());
        // A dropped post no longer appears among the helper's accepted posts.
        assertNull(HelpPosts.accepted("55 放弃"));

        // A dropped request offers "accept" again, to everyone: its publisher is refused by the server.
        as(PUBLISHER);
        detail = openDetail(MINE, "55 放弃");
        assertEquals("[取消接收]", text(detail, R.id.textView_status));
        assertEquals(List.of("发布求助", "进行中", "取消接收"), steps(detail));
        assertEquals(List.of(R.id.button_accept), buttons(detail));
        tap(detail, R.id.button_accept);
        // The screen offers accept to the publisher too; only the server reply refuses it.
        assertRefused(detail, "不能接收自己发布的求助");
    }

    @Test
    public void thePublisherCompletesAConfirmedRequestAndTheHelperIsPaid() throws Exception {
        as(PUBLISHER);
        HelpItemBean post = HelpPosts.publish("56 完成", 20);
        // Read after publishing, so the held 20 is already taken; completing must not change it
        // again.
        int publisherPoints = HelpPosts.points();
        as(HELPER);
        ok(api().HelpAccept(on(post)));
        ok(api().HelpAffirm(on(post)));
        // The helper's points before payment, used for the +20 check at the end.
        int helperPoints = HelpPosts.points();
        // The helper now only waits.
        assertEquals(List.of(R.id.button_wait_for_complete), buttons(openDetail(ACCEPTED, "56 完成")));
        as(PUBLISHER);

        HelpDetailActivity detail = openDetail(MINE, "56 完成");
        assertEquals(List.of(R.id.button_complete), buttons(detail));
        assertEquals(List.of("发布求助", "进行中", "待确认"), steps(detail));
        tap(detail, R.id.button_complete);

        assertDone(detail, "操作成功");
        // Completing sets status 4 and leaves no button for the publisher.
        assertEquals(4, HelpPosts.published("56 完成").getStatus());
        assertEquals(publisherPoints, HelpPosts.points());
        assertEquals(List.of(), buttons(openDetail(MINE, "56 完成")));
        as(HELPER);
        assertEquals(helperPoints + 20, HelpPosts.points());
    }

    @Test
    public void aDroppedRequestTakenAgainSinceItWasListedOffersNoAccept() throws Exception {
        // The list has it dropped (5) when it is taken again; the steps that come show it taken.
        as(PUBLISHER);
        Map<String, String> post = on(HelpPosts.publish("7 又被接收", 5));
        as(HELPER);
        ok(api().HelpAccept(post));
        ok(api().HelpCancelOther(post));
        // The post is read from the list while dropped, and this status-5 copy is what the screen
        // gets below.
        HelpItemBean listed = HelpPosts.find(api().HelpGetPublish(HelpPosts.all()), "7 又被接收");
        assertEquals(5, listed.getStatus());
        // Accepted again after the list copy was taken, so the copy is stale.
        ok(api().HelpAccept(post));
        as(PUBLISHER);

        // The screen is built directly from the stale bean in the "obj" extra, with no tab in
        // between.
        HelpDetailActivity detail = Robolectric.buildActivity(HelpDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HelpDetailActivity.class).putExtra("obj", listed)).setup().get();
        // The steps are fetched fresh; the wait ends when all four are shown.
        StubBackend.idleUntil(() -> steps(detail).size() == 4);
        assertEquals(List.of("发布求助", "进行中", "取消接收", "进行中"), steps(detail));
        // Despite the status-5 copy, no accept is offered, because the fetched steps show it taken
        // again.
        assertEquals(List.of(), buttons(detail));
    }

    @Test
    public void aRequestCancelledWhileItsDetailsWereOpenCannotBeAccepted() throws Exception {
        as(PUBLISHER);
        HelpItemBean post = HelpPosts.publish("53 已撤", 4);
        as(HELPER);
        // The helper opens the details while the post is still open, so the screen offers accept.
        HelpDetailActivity stale = openDetail(R.id.linearLayout_tab_1, "53 已撤");
        as(PUBLISHER);
        ok(api().HelpCancelMyself(on(post)));
        as(HELPER);

        // Accepting after the publisher cancelled is refused by the server, and no accept is
        // recorded.
        tap(stale, R.id.button_accept);

        assertRefused(stale, "该求助当前不能接收");
        assertNull(HelpPosts.accepted("53 已撤"));
    }
}
