/*
 * Tests the page-by-page loading of a patient's chat history with a doctor. The helpers log in a
 * new patient and then the doctor, seed numbered messages a minute apart through the stub backend,
 * and open the history screen. That screen gets the doctor's ChatIntent as "obj" and the patient
 * as "obj_other". One test checks the empty view and that an idle scroll at the end appends a
 * short second page. The other uses stopAtEnd to check that a page is requested once while it
 * loads and again after it fails.
 */
package com.beldetec.goldbird.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.http.bean.member.GetMembersBean;
import com.beldetec.goldbird.intent.ChatIntent;
import com.beldetec.goldbird.utils.SharedPreferencesUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A patient's chat history with me, page by page, as RecordActivity's row opens it. */
@RunWith(RobolectricTestRunner.class)
public class ChartHistoryInfoListActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.get();
    }

    /**
     * Returns as soon as the adapter is set, and callers that need a row count wait for it
     * themselves. Each call builds a separate activity.
     */
    private static ChartHistoryInfoListActivity open(int meUserId, int patientUserId) throws InterruptedException {
        ChatIntent chat = new ChatIntent();
        chat.setUserId(meUserId);
        GetMembersBean patient = new GetMembersBean();
        patient.setUserId(patientUserId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChartHistoryInfoListActivity.class)
                .putExtra("obj", chat).putExtra("obj_other", patient);
        ChartHistoryInfoListActivity history = Robolectric.buildActivity(ChartHistoryInfoListActivity.class, intent).setup().get();
        ListView list = history.findViewById(R.id.listView);
        StubBackend.idleUntil(() -> list.getAdapter() != null);
        return history;
    }

    /** A new patient's and the catalogue doctor's user ids, logged in as the doctor. */
    private static int[] doctorWithNewPatient(String patientMobile) throws Exception {
        StubBackend.logInNewMember(patientMobile);
        // The patient's id is read before logging in as the doctor, because getUserId is read
        // again after that login for the doctor's id.
        int patient = SharedPreferencesUtil.getUserId();
        StubBackend.logIn("13900000011", "123456");
        return new int[] {SharedPreferencesUtil.getUserId(), patient};
    }

    /** Messages 1 to count, a minute apart, from the patient and the doctor in turn. */
    private static void addMessages(int doctor, int patient, int count) throws Exception {
        for (int i = 1; i <= count; i++) {
            // Odd i goes from the patient to the doctor, and even i from the doctor to the
            // patient. For example, i=3 is from the patient, stamped 1700000000000 + 180000 ms. A
            // higher i always has a later time, so the highest-numbered message is the newest.
            StubBackend.get().addChatMessage(i % 2 == 0 ? doctor : patient, i % 2 == 0 ? patient : doctor, "消息" + i, 1700000000000L + i * 60000L);
        }
    }

    @Test
    public void anEmptyHistoryShowsSoAndScrollingToTheEndLoadsTheNextPage() throws Exception {
        int[] doctorAndPatient = doctorWithNewPatient("13724000008");
        int doctor = doctorAndPatient[0];
        int patient = doctorAndPatient[1];
        // Messages are added only after this first screen opens, so it sees an empty history and
        // shows the empty layout.
        assertEquals(View.VISIBLE, open(doctor, patient).findViewById(R.id.linearLayout_empty).getVisibility());
        addMessages(doctor, patient, 12);

        // A new screen is opened to see the 12 messages, and its first page holds 10 of them.
        ListView list = open(doctor, patient).findViewById(R.id.listView);
        assertEquals(10, list.getAdapter().getCount());
        list.setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        // The listener is called by hand with SCROLL_STATE_IDLE at the last row, the event that
        // asks for the next page.
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        StubBackend.idleUntil(() -> list.getAdapter().getCount() == 12);
        assertEquals(12, list.getAdapter().getCount());
        // Row 11 holds message 1, the oldest, so the rows run newest first: messages 12 down to 3
        // on page one, then 2 and 1.
        assertEquals("消息1", ((TextView) list.getAdapter().getView(11, null, list).findViewById(R.id.textView_content)).getText().toString());

        // The second page was short, so the end of the list asks for no more (no loading row).
        list.setSelection(11);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // Twelve rows came as pages of 10 and 2. The short page ends the history, so stopping at
        // the end adds no loading footer.
        assertEquals(0, list.getFooterViewsCount());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out at once, as the next frame would, then scrolls to its end and stops there. */
    private static void stopAtEnd(ListView list) {
        // Laying the list out now makes newly appended rows count in getLastVisiblePosition
        // without waiting for a frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        // Scrolls half a list height at a time until the last row is visible. The count bound ends
        // the loop even if the end is never reached.
        for (int i = 0; i < list.getCount() && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
            list.scrollListBy(list.getHeight() / 2);
        }
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void aPageIsAskedForOnceWhileItLoadsAndAgainAfterItFails() throws Exception {
        int[] doctorAndPatient = doctorWithNewPatient("13731000002");
        addMessages(doctorAndPatient[0], doctorAndPatient[1], 35);
        ListView list = open(doctorAndPatient[0], doctorAndPatient[1]).findViewById(R.id.listView);

        // A second stop at the end before page 2 comes asks for nothing more.
        stopAtEnd(list);
        // This second stop comes while page 2 may still be loading, so it must not request again,
        // or the count would pass 20.
        stopAtEnd(list);
        // The pause gives any duplicate request time to land before the count is checked.
        Thread.sleep(500);
        StubBackend.idleUntil(() -> list.getAdapter().getCount() >= 20);
        assertEquals(20, list.getAdapter().getCount());

        // Page 3 fails; the next stop at the end asks for page 3 again.
        StubBackend.get().failNext("chatHistory/getRecords");
        stopAtEnd(list);
        StubBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        stopAtEnd(list);
        StubBackend.idleUntil(() -> list.getAdapter().getCount() >= 30);
        assertEquals(30, list.getAdapter().getCount());
        // With 35 messages newest first, row 29 is the 30th newest: 35 - 29 = message 6.
        assertEquals("消息6", ((TextView) list.getAdapter().getView(29, null, list).findViewById(R.id.textView_content)).getText().toString());
    }
}
