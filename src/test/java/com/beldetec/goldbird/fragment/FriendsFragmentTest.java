/*
 * Builds a small friend graph on the stub backend, then signs in on the Friends tab. The list must
 * hold a header plus two friends, and the badge must count one pending request. Tapping a friend
 * opens ChatWithFriendsActivity, where a sent text must appear in the conversation. The chat
 * screen is reached by child index, so the test depends on the order of views in that layout.
 */
package com.beldetec.goldbird.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.activity.MainActivity;
import com.beldetec.goldbird.activity.chat.ChatWithFriendsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

/** My friends on the Friends tab, the badge of new requests, and a chat with a friend. */
@RunWith(RobolectricTestRunner.class)
public class FriendsFragmentTest {

    /**
     * The member whose Friends tab is shown.
     */
    private static final String ME = "13721000001";

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.get();
    }

    @Test
    public void theFriendsTabListsFriendsCountsRequestsAndOpensAChat() throws Exception {
        // The other three members are created before ME, so their ids come earlier.
        for (String other : new String[]{"13721000002", "13721000003", "13721000004"}) {
            StubBackend.member(other);
        }
        StubBackend.member(ME);
        // Three members ask ME; ME asks two of them back. Only 13721000002 and 13721000003 are
        // expected as friends, which leaves 13721000004's request pending for the badge count of
        // "1".
        StubBackend.applyForFriend("13721000002", ME);
        StubBackend.applyForFriend("13721000003", ME);
        StubBackend.applyForFriend("13721000004", ME);
        StubBackend.applyForFriend(ME, "13721000002");
        StubBackend.applyForFriend(ME, "13721000003");

        MainActivity main = StubBackend.logInToTab(ME, R.id.radioButton_friends);
        ListView list = main.findViewById(R.id.listView);
        // The adapter is set or filled after the server answers, so the test waits for 3 rows: the
        // header plus two friends.
        StubBackend.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertEquals(3, list.getAdapter().getCount());
        BGABadgeLinearLayout badge = main.findViewById(R.id.linearLayout_name);
        StubBackend.idleUntil(badge::isShowBadge);
        assertEquals("1", badge.getBadgeViewHelper().getBadgeText());

        // Row 0 is the "新的朋友" header; the friends follow in the order they became friends.
        assertEquals("13721000002", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.textView_name)).getText().toString());
        assertEquals("13721000003", ((TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.textView_mobile)).getText().toString());
        // Position 2 is 13721000003. No row view is passed, so the click listener is expected to
        // use only the position.
        list.performItemClick(null, 2, 0);
        Intent toChat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatWithFriendsActivity.class.getName(), toChat.getComponent().getClassName());
        ChatWithFriendsActivity chat = Robolectric.buildActivity(ChatWithFriendsActivity.class, toChat).setup().get();
        assertEquals("13721000003", ((TextView) chat.findViewById(R.id.textView_title)).getText().toString());
        // The conversation screen: the messages above, a text box and Send below.
        ViewGroup conversation = (ViewGroup) ((ViewGroup) chat.findViewById(R.id.rong_content)).getChildAt(0);
        // Child 1 of the conversation is the input row: the EditText at index 0 and Send at index
        // 1.
        ViewGroup input = (ViewGroup) conversation.getChildAt(1);
        ((EditText) input.getChildAt(0)).setText("你好");
        input.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The message list sits under the conversation's first child, one level down.
        ViewGroup messages = (ViewGroup) ((ViewGroup) conversation.getChildAt(0)).getChildAt(0);
        assertEquals(1, messages.getChildCount());
        // Only the end of the row is checked, since the text begins with the sender ahead of ": ".
        assertTrue(((TextView) messages.getChildAt(0)).getText().toString().endsWith(": 你好"));
    }
}
