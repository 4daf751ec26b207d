/*
 * Follows a freshly logged-in member through the attaché list opened from Home. Two rows load, and
 * a tap raises a bind question. Cancelling starts nothing, while confirming shrinks the list to
 * the chosen row and opens the chat. Once bound, a row tap opens the chat with no question, and
 * the phone icon dials. The chat screen is then built from the same intent to check its title,
 * sending and call button. The tap and press helpers share the dialog flow: tap returns the latest
 * shown dialog, and press clicks one of its buttons and idles the main looper.
 */
package com.beldetec.goldbird.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.activity.chat.ChatWithAttacheActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Choosing an attaché of my city, binding him on the first tap, then chatting or calling. */
@RunWith(RobolectricTestRunner.class)
public class AttacheActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.get();
    }

    @Test
    public void theFirstTapAsksToBindThenTheChatOpensAndLaterTapsGoStraightToIt() throws Exception {
        // A member logged in fresh here has no attaché bound yet, which is why both rows show and
        // the first tap asks.
        StubBackend.logInNewMember("13718000004");
        AttacheActivity screen = Robolectric.buildActivity(AttacheActivity.class, StubBackend.openFromHome(R.id.linearLayout_attache)).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        StubBackend.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("王专员", StubBackend.rowText(list, 0, R.id.textView_name));
        assertEquals("李专员", StubBackend.rowText(list, 1, R.id.textView_name));

        // Cancelling the bind question leaves everything as it was.
        AlertDialog ask = tap(list, 1);
        assertEquals("与该专员沟通后会绑定该专员，是否现在绑定？", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        press(ask, DialogInterface.BUTTON_NEGATIVE);
        // getNextStartedActivity takes the intent off the queue, so null here shows that cancel
        // started no screen.
        assertNull(shadowOf(screen).getNextStartedActivity());

        press(tap(list, 1), DialogInterface.BUTTON_POSITIVE);
        // The list dropping to one row shows the bind response has been applied, and only then is
        // the started chat intent read.
        StubBackend.idleUntil(() -> list.getAdapter().getCount() == 1);
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatWithAttacheActivity.class.getName(), open.getComponent().getClassName());
        // Once bound, the list holds my attaché alone, and a tap opens the chat without asking.
        assertEquals("李专员", StubBackend.rowText(list, 0, R.id.textView_name));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals(ChatWithAttacheActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        list.getAdapter().getView(0, null, list).findViewById(R.id.imageView_mobile).performClick();
        assertEquals("tel:13900000002", shadowOf(screen).getNextStartedActivity().getDataString());

        // Building the chat from the intent the list started checks that its extras are enough for
        // the chat screen's title and call button.
        ChatWithAttacheActivity chat = Robolectric.buildActivity(ChatWithAttacheActivity.class, open).setup().get();
        assertEquals("李专员", ((TextView) chat.findViewById(R.id.textView_title)).getText().toString());
        // Only the suffix of the sent line is checked, because this test does not fix the text
        // before the colon.
        assertTrue(StubBackend.sendInChat(chat, "你好，我想咨询血糖").endsWith(": 你好，我想咨询血糖"));
        chat.findViewById(R.id.imageView_action).performClick();
        assertEquals("tel:13900000002", shadowOf(chat).getNextStartedActivity().getDataString());
    }

    private static AlertDialog tap(ListView list, int row) {
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
        // getLatestDialog returns the most recently shown dialog, so it is read right after the
        // click that shows it.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling lets the button's handler and anything it posts finish before the caller checks
        // started activities or row counts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
