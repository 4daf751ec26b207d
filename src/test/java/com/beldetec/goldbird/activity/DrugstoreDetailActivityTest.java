/*
 * Checks the drugstore detail screen as the nearby list opens it. DrugstoreActivityTest.openAt
 * opens the list at a fix, the second row is clicked, and the started intent is fed into a newly
 * built DrugstoreDetailActivity. The shown texts are compared with the stub backend's record for
 * that store. Each of the three rows is then clicked in turn, and the activity it starts is read
 * back from the Robolectric shadow.
 */
package com.beldetec.goldbird.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.activity.chat.ChatWithDrugstoreActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A drugstore's details from its row in the nearby list, its two phone rows and its chat row. */
@RunWith(RobolectricTestRunner.class)
public class DrugstoreDetailActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once, before any test in the class, so the stub backend is obtained before a screen
        // sends its first request.
        StubBackend.get();
    }

    @Test
    public void theSecondStoresDetailsShowAndEachPhoneRowDialsItsNumber() throws Exception {
        StubBackend.logInNewMember("13718000003");
        // At this fix the store at index 1 is 仁和药店, so the store shown in row 0 must be nearer to
        // this point.
        DrugstoreActivity stores = DrugstoreActivityTest.openAt(null, "39.9163,116.3972");
        ListView list = stores.findViewById(R.id.listView);
        // The row view is built straight from the adapter, so the click does not depend on the
        // list's laid-out children.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        // The click only records the start; the recorded intent is then used to build the detail
        // screen by hand.
        Intent open = shadowOf(stores).getNextStartedActivity();

        DrugstoreDetailActivity detail = Robolectric.buildActivity(DrugstoreDetailActivity.class, open).setup().get();
        assertEquals("仁和药店", text(detail, R.id.textView_drugstoreName));
        assertEquals("北京市东城区朝阳门内大街20号", text(detail, R.id.textView_address));
        assertEquals("010-60000002", text(detail, R.id.textView_telephone));
        assertEquals("13900000022", text(detail, R.id.textView_mobile));

        // Each phone row starts an intent whose data is a tel: URI made from the number that row
        // shows.
        assertEquals("tel:010-60000002", click(detail, R.id.linearLayout_telephone).getDataString());
        assertEquals("tel:13900000022", click(detail, R.id.linearLayout_mobile).getDataString());
        assertEquals(ChatWithDrugstoreActivity.class.getName(), click(detail, R.id.linearLayout_chat).getComponent().getClassName());
    }

    private static String text(DrugstoreDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the view and drains the main looper so the posted work runs, then returns the next
     * recorded activity start, or null if there is none.
     */
    private static Intent click(DrugstoreDetailActivity detail, int id) {
        detail.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(detail).getNextStartedActivity();
    }
}
