/*
 * Simulates incoming RongIM messages by connecting as another user, sending to the signed-in
 * member, and reconnecting with the member's own token. The first test checks newest-first order,
 * names fetched from the server and cached in LitePal, opening a chat and deleting a row. It also
 * checks that a new message brings a deleted conversation back on top. The second test checks that
 * a reused row shows the name of its new conversation, even when the old conversation's server
 * answer arrives late.
 */
package com.beldetec.goldbird.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.activity.MainActivity;
import com.beldetec.goldbird.activity.chat.ChatWithFriendsActivity;
import com.beldetec.goldbird.http.bean.user.UserInfoBean;
import com.beldetec.goldbird.intent.ChatIntent;
import com.beldetec.goldbird.utils.SharedPreferencesUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

import io.rong.imkit.RongIM;
import io.rong.message.TextMessage;

/** The Messages tab lists my conversations, opens one and deletes one. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    /**
     * Logged in here on the Messages tab rather than Friends.
     */
    private static final String ME = "13721000001";

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.get();
    }

    /** The catalogue's user sends me a text; I hear of it when I next connect. */
    private static void messageFrom(int userId, String text) {
        // Each sender token is "rc-" plus the user id, so user 2 connects as "rc-2".
        RongIM.connect("rc-" + userId, null);
        RongIM.getInstance().sendMessage(String.valueOf(SharedPreferencesUtil.getUserId()), TextMessage.obtain(text));
        // Reconnecting as the member is what delivers the message to the list.
        RongIM.connect(SharedPreferencesUtil.getRongToken(), null);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void conversationsAreListedNamedOpenedAndDeleted() throws Exception {
        MainActivity main = StubBackend.logInToTab(ME, R.id.radioButton_message);
        messageFrom(1, "您好，我是您的专员");
        messageFrom(2, "记得按时测血糖");
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = main.findViewById(R.id.listView);
        // After idling, both conversations are present, one for each sender.
        assertEquals(2, list.getAdapter().getCount());
        // Newest first; the names come from the server, then from the local cache.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("记得按时测血糖", text(row, R.id.textView_content));
        // The name comes from a server call, so the test waits until it is filled in.
        StubBackend.idleUntil(() -> !text(row, R.id.textView_name).isEmpty());
        assertEquals("李专员", text(row, R.id.textView_name));
        // The fetched name was also stored in LitePal under userId 2, and that cache serves later
        // binds.
        assertEquals("李专员", LitePal.where("userId=?", "2").find(UserInfoBean.class).get(0).getName());
        View other = list.getAdapter().getView(1, null, list);
        assertEquals("您好，我是您的专员", text(other, R.id.textView_content));

        row.findViewById(R.id.item_layout).performClick();
        Intent toChat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatWithFriendsActivity.class.getName(), toChat.getComponent().getClassName());
        // The chat intent carries a ChatIntent under "obj" holding the sender's id, 2 for the top
        // row.
        assertEquals(2, (int) ((ChatIntent) toChat.getSerializableExtra("obj")).getUserId());

        // Waits for user 1's name, so it is cached before the delete forces a rebind.
        StubBackend.idleUntil(() -> !text(other, R.id.textView_name).isEmpty());
        // The long click reveals swipe_delete, and tapping it removes the conversation.
        row.findViewById(R.id.item_layout).performLongClick();
        row.findViewById(R.id.swipe_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One conversation remains: user 1's.
        assertEquals(1, list.getAdapter().getCount());
        View left = list.getAdapter().getView(0, null, list);
        // Shown from the cache before the server answers again.
        assertEquals("王专员", text(left, R.id.textView_name));

        // A message that arrives while the list is shown brings its conversation back on top.
        messageFrom(2, "今天的血糖偏高");
        shadowOf(Looper.getMainLooper()).idle();
        // The deleted conversation with user 2 is listed again and sorted first.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("今天的血糖偏高", text(list.getAdapter().getView(0, null, list), R.id.textView_content));
    }

    @Test
    public void aReusedRowKeepsItsNewConversationWhenTheOldOnesUserComesLate() throws Exception {
        // A different member, so the conversations made by the other test do not appear here.
        MainActivity main = StubBackend.logInToTab("13731000001", R.id.radioButton_message);
        messageFrom(1, "您好");
        messageFrom(2, "您好");
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = main.findViewById(R.id.listView);
        // Waits until both names are cached, so a later failed request can still fall back on the
        // cache.
        StubBackend.idleUntil(() -> LitePal.where("userId=?", "1").find(UserInfoBean.class).size()
                + LitePal.where("userId=?", "2").find(UserInfoBean.class).size() == 2);
        // Binding position 0 (user 2, 李专员) starts that row's name request.
        View row = list.getAdapter().getView(0, null, list);
        // 李专员's answer waits on the main thread while the row is reused for 王专员, whose own
        // request fails, so only the cache names that row.
        for (long end = System.currentTimeMillis() + 10000; shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        // The next getUserById call fails, so the rebound row can be named only from the cache.
        StubBackend.get().failNext("user/getUserById");
        // Rebinds the same view to position 1 (user 1, 王专员) while the old answer is still queued.
        list.getAdapter().getView(1, row, list);
        shadowOf(Looper.getMainLooper()).idle();
        // Idling ran both the late answer and the failed request, and the row still shows 王专员.
        assertEquals("王专员", text(row, R.id.textView_name));
    }
}
