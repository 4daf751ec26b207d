/*
 * Tests of finding a member by mobile. The helper opens the search screen from the add-friends
 * screen and types a number. The single row's button text follows the relation: 添加 for a stranger,
 * 已申请 after applying, 同意 for someone who applied to me, and the button is hidden once friends.
 * Tapping the button closes the screen with a toast. The second test checks that ten digits start
 * no search and that ME's own number finds nobody. It also checks that the search key sends an
 * empty field, which the server answers with an error dialog.
 */
package com.beldetec.goldbird.activity.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.activity.chat.ChatWithFriendsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Finding a user by mobile, then asking them to be friends or accepting their request. */
@RunWith(RobolectricTestRunner.class)
public class SearchFriendsActivityTest {

    private static final String ME = "13721000005";
    private static final String STRANGER = "13721000006";
    private static final String ASKER = "13721000007";

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.get();
    }

    /**
     * Each call builds a new add screen and search screen, so the row shows the relation as it is
     * on the server now.
     */
    private static SearchFriendsActivity search(String mobile) throws InterruptedException {
        AddFriendsActivity add = Robolectric.buildActivity(AddFriendsActivity.class).setup().get();
        add.findViewById(R.id.textView_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SearchFriendsActivity search = Robolectric.buildActivity(SearchFriendsActivity.class, shadowOf(add).getNextStartedActivity()).setup().get();
        // Eleven digits search at once.
        ((EditText) search.findViewById(R.id.editText_search)).setText(mobile);
        ListView list = search.findViewById(R.id.listView);
        // The result list arrives from the server; this waits until its adapter is set.
        StubBackend.idleUntil(() -> list.getAdapter() != null);
        return search;
    }

    /**
     * Asserts exactly one row before returning row 0's button, so a search that matched nothing or
     * several fails here.
     */
    private static Button rowButton(SearchFriendsActivity search) {
        ListView list = search.findViewById(R.id.listView);
        assertEquals(1, list.getAdapter().getCount());
        return list.getAdapter().getView(0, null, list).findViewById(R.id.button_do);
    }

    private static void tap(SearchFriendsActivity search, String toast) throws InterruptedException {
        rowButton(search).performClick();
        // A successful tap closes the search screen; the toast is checked only after it finishes.
        StubBackend.idleUntil(search::isFinishing);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStrangerIsAskedAndAnAskerAccepted() throws Exception {
        StubBackend.member(ME);
        StubBackend.member(STRANGER);
        StubBackend.member(ASKER);
        StubBackend.applyForFriend(ASKER, ME);
        StubBackend.logIn(ME, "pw123456");

        SearchFriendsActivity search = search(STRANGER);
        assertEquals("添加", rowButton(search).getText().toString());
        tap(search, "好友申请已发送");
        // A new search is needed to see the button change after applying.
        assertEquals("已申请", rowButton(search(STRANGER)).getText().toString());

        search = search(ASKER);
        assertEquals("同意", rowButton(search).getText().toString());
        tap(search, "添加好友成功");

        // Now friends: no button, and the row opens the chat.
        search = search(ASKER);
        assertEquals(View.INVISIBLE, rowButton(search).getVisibility());
        ListView list = search.findViewById(R.id.listView);
        // The click passes a null view at position 0, so the list's listener is expected to open
        // the chat from the position alone.
        list.performItemClick(null, 0, 0);
        Intent toChat = shadowOf(search).getNextStartedActivity();
        assertEquals(ChatWithFriendsActivity.class.getName(), toChat.getComponent().getClassName());
    }

    @Test
    public void onlyElevenDigitsSearchByThemselvesAndTheServerChecksTheRest() throws Exception {
        StubBackend.member(ME);
        StubBackend.logIn(ME, "pw123456");
        SearchFriendsActivity search = Robolectric.buildActivity(SearchFriendsActivity.class).setup().get();
        EditText field = search.findViewById(R.id.editText_search);
        ListView list = search.findViewById(R.id.listView);

        field.setText("1372100000");
        // This wait is expected to run out; the next line then requires that ten digits set no
        // adapter.
        StubBackend.idleUntil(() -> list.getAdapter() != null);
        assertNull(list.getAdapter());

        // My own number finds nobody.
        field.setText(ME);
        StubBackend.idleUntil(() -> list.getAdapter() != null);
        // ME's own number yields an adapter with zero rows rather than no adapter.
        assertEquals(0, list.getAdapter().getCount());

        // The search key sends whatever is typed; the server wants a number.
        field.setText("");
        // Firing IME_ACTION_SEARCH sends the empty text without the eleven-digit check; the
        // refusal comes back as a dialog.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StubBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("请输入手机号", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
