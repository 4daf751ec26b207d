/*
 * One test that walks from the nearby drugstore list to a store chat and on to the Message tab. It
 * opens the list at fixed coordinates, taps the chat icon of the first row, and checks the chat
 * header, that a sent message comes back, and that the action icon dials the store. A fresh
 * MainActivity then loads the conversations from the server, and the test waits until the first
 * row shows the store name and the last message.
 */
package com.beldetec.goldbird.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.activity.DrugstoreActivity;
import com.beldetec.goldbird.activity.DrugstoreActivityTest;
import com.beldetec.goldbird.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Chatting with a drugstore from its row in the nearby list; the chat shows in the Message tab. */
@RunWith(RobolectricTestRunner.class)
public class ChatWithDrugstoreActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.get();
    }

    @Test
    public void aMessageToTheNearestStoreShowsInTheChatAndInTheMessageTab() throws Exception {
        StubBackend.logInNewMember("13718000002");
        // At these coordinates the first row's store is the one shown at "0.0km" below, so row 0
        // is always that store.
        DrugstoreActivity stores = DrugstoreActivityTest.openAt(StubBackend.openFromHome(R.id.linearLayout_drugstore), "39.9163,116.3972");
        ListView list = stores.findViewById(R.id.listView);
        list.getAdapter().getView(0, null, list).findViewById(R.id.imageView_chat).performClick();
        // The chat icon starts the chat activity itself, and that intent is replayed to build it.
        Intent open = shadowOf(stores).getNextStartedActivity();

        ChatWithDrugstoreActivity chat = Robolectric.buildActivity(ChatWithDrugstoreActivity.class, open).setup().get();
        assertEquals("北京市东城区东长安街1号", ((TextView) chat.findViewById(R.id.textView_address)).getText().toString());
        assertEquals("0.0km", ((TextView) chat.findViewById(R.id.textView_distance)).getText().toString());
        assertTrue(StubBackend.sendInChat(chat, "请问有胰岛素吗").endsWith(": 请问有胰岛素吗"));

        chat.findViewById(R.id.imageView_action).performClick();
        // The action icon starts an activity whose data is a tel: URI with the store's number.
        assertEquals("tel:010-60000001", shadowOf(chat).getNextStartedActivity().getDataString());

        // A new MainActivity has not seen the chat above; its Message tab must fetch the
        // conversation from the server.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.radioButton_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView conversations = main.findViewById(R.id.listView);
        // The first wait is for the row to exist. The second one, below, is needed because the
        // row's name is filled in after the row itself.
        StubBackend.idleUntil(() -> conversations.getAdapter() != null && conversations.getAdapter().getCount() > 0);
        View row = conversations.getAdapter().getView(0, null, conversations);
        StubBackend.idleUntil(() -> "康宁大药房".contentEquals(((TextView) row.findViewById(R.id.textView_name)).getText()));
        // The member was created for this test, so its only conversation is the one with this
        // store.
        assertEquals(1, conversations.getAdapter().getCount());
        assertEquals("康宁大药房", ((TextView) row.findViewById(R.id.textView_name)).getText().toString());
        assertEquals("请问有胰岛素吗", ((TextView) row.findViewById(R.id.textView_content)).getText().toString());
    }
}
