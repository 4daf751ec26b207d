/*
 * Tests of the incoming friend-request list. Three members are made, two of them apply to ME, and
 * ME opens the requests screen from the first row of the Friends tab. Two screens are built from
 * that same intent. Accepting in the live one reloads it without the accepted row. The stale one
 * still shows that request, and the server refuses it with an alert dialog. Accepting the last
 * request empties the list; rows come out in the order the requests were made.
 */
package com.beldetec.goldbird.activity.friends;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The requests sent to me, under "新的朋友" on the Friends tab, and accepting them. */
@RunWith(RobolectricTestRunner.class)
public class MyApplyingFriendsActivityTest {

    private static final String ME = "13721000008";

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.get();
    }

    /**
     * The rows come from the server, so this waits until the adapter is set before anyone reads or
     * clicks a row.
     */
    private static ListView rows(MyApplyingFriendsActivity screen) throws InterruptedException {
        ListView list = screen.findViewById(R.id.listView);
        StubBackend.idleUntil(() -> list.getAdapter() != null);
        return list;
    }

    private static String mobile(ListView list, int row) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.textView_mobile)).getText().toString();
    }

    @Test
    public void requestsAreListedAndAcceptedOneByOne() throws Exception {
        StubBackend.member(ME);
        StubBackend.member("13721000009");
        StubBackend.member("13721000000");
        StubBackend.applyForFriend("13721000009", ME);
        StubBackend.applyForFriend("13721000000", ME);

        MainActivity main = StubBackend.logInToTab(ME, R.id.radioButton_friends);
        ListView friends = main.findViewById(R.id.listView);
        StubBackend.idleUntil(() -> friends.getAdapter() != null);
        // Row 0 of the Friends tab is the entry that starts the requests screen.
        friends.getAdapter().getView(0, null, friends).performClick();
        Intent toRequests = shadowOf(main).getNextStartedActivity();
        MyApplyingFriendsActivity screen = Robolectric.buildActivity(MyApplyingFriendsActivity.class, toRequests).setup().get();
        // A second copy of the screen keeps the list as it was first shown.
        MyApplyingFriendsActivity stale = Robolectric.buildActivity(MyApplyingFriendsActivity.class, toRequests).setup().get();
        ListView list = rows(screen);
        // The earlier request is listed first.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("13721000009", mobile(list, 0));
        assertEquals("13721000000", mobile(list, 1));

        list.getAdapter().getView(0, null, list).findViewById(R.id.button_agree).performClick();
        // After an accept the list is fetched again; polling the count waits for that reload.
        StubBackend.idleUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("添加好友成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13721000000", mobile(list, 0));

        // The request accepted already is refused by the server.
        ListView old = rows(stale);
        // The stale screen's row 0 is still the request that was just accepted.
        old.getAdapter().getView(0, null, old).findViewById(R.id.button_agree).performClick();
        // The refusal comes as an AlertDialog rather than a toast, so the wait checks the dialog
        // type.
        StubBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        assertEquals("没有该好友申请", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        // In the live list the remaining requester is now row 0.
        list.getAdapter().getView(0, null, list).findViewById(R.id.button_agree).performClick();
        StubBackend.idleUntil(() -> list.getAdapter().getCount() == 0);
        assertEquals(0, list.getAdapter().getCount());
    }
}
