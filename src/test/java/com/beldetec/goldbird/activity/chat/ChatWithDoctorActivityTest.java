/*
 * Robolectric tests that drive the doctor chat against the stub backend. The helper logs in a
 * fresh member, opens the doctor list from the home screen, binds the first doctor through a
 * confirmation dialog, and builds the chat activity from the intent the list started. One test
 * checks the chat title and that a sent message comes back on screen. The other submits the rating
 * sheet twice and reads the first evaluation record straight from the API to check its score, text
 * and member name. Each test logs in its own mobile, so the ratings and chats of one test never
 * belong to the other's member.
 */
package com.beldetec.goldbird.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.activity.DoctorActivity;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.doctor_evaluate.GetEvaluateRecordsBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.doctor_evaluate.GetEvaluateRecordsRequestBean;
import com.beldetec.goldbird.intent.ChatIntent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Chatting with my family doctor and rating him from that chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatWithDoctorActivityTest {

    /**
     * Gets the shared StubBackend once for the class, before any test, so the activities' first
     * requests have a backend to reach.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.get();
    }

    /** A new member opens the doctors from the home tab (the tabs connect the chat service) and binds 刘医生; the chat that opens. */
    private static ChatWithDoctorActivity openChatWithFirstDoctor(String mobile) throws Exception {
        StubBackend.logInNewMember(mobile);
        DoctorActivity doctors = Robolectric.buildActivity(DoctorActivity.class, StubBackend.openFromHome(R.id.linearLayout_doctor)).setup().get();
        ListView list = doctors.findViewById(R.id.listView);
        // The adapter is set only after the doctor list arrives, so the looper runs until at least
        // one row exists; clicking row 0 earlier would fail on a null adapter.
        StubBackend.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Clicking row 0 with its own view raises an AlertDialog; pressing its positive button
        // binds the doctor.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the button's click handler run; the next wait then covers
        // the bind reply that starts the chat.
        shadowOf(Looper.getMainLooper()).idle();
        StubBackend.idleUntil(() -> shadowOf(doctors).peekNextStartedActivity() != null);
        // The chat is built from the very intent the list started, so it carries the "obj" extra
        // read in the rating test.
        return Robolectric.buildActivity(ChatWithDoctorActivity.class, shadowOf(doctors).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aMessageToMyDoctorShowsInOurChat() throws Exception {
        ChatWithDoctorActivity chat = openChatWithFirstDoctor("13718000006");
        assertEquals("刘医生", ((TextView) chat.findViewById(R.id.textView_title)).getText().toString());
        // Only the end of the shown line is checked, so any prefix before ": " is left out of the
        // assertion.
        assertTrue(StubBackend.sendInChat(chat, "医生您好，最近空腹血糖偏高").endsWith(": 医生您好，最近空腹血糖偏高"));
    }

    @Test
    public void aRatingKeepsItsStarsAndTextAndAnUntouchedSheetSendsFiveStars() throws Exception {
        ChatWithDoctorActivity chat = openChatWithFirstDoctor("13718000007");
        // The doctor's user id comes from the ChatIntent in the "obj" extra and is the key for
        // reading ratings back from the server.
        int doctorUserId = ((ChatIntent) chat.getIntent().getSerializableExtra("obj")).getUserId();

        // The sheet starts at five stars and takes an empty text as it is.
        submit(openRating(chat));
        // newestRating reads the first record for this doctor, which the test takes to be the
        // rating just submitted.
        GetEvaluateRecordsBean untouched = newestRating(doctorUserId);
        assertEquals(5.0, untouched.getScore(), 0);
        assertEquals("", untouched.getDescription());

        Dialog sheet = openRating(chat);
        // Tapping the third star must set both the score sent (3.0 below) and the result text on
        // the sheet.
        sheet.findViewById(R.id.imageView_star_3).performClick();
        assertEquals("满意", ((TextView) sheet.findViewById(R.id.textView_result)).getText().toString());
        ((EditText) sheet.findViewById(R.id.editText_content)).setText("解答耐心");
        submit(sheet);
        GetEvaluateRecordsBean rated = newestRating(doctorUserId);
        assertEquals(3.0, rated.getScore(), 0);
        assertEquals("解答耐心", rated.getDescription());
        assertEquals("13718000007", rated.getMemberName());
    }

    /**
     * The action click commits a DialogFragment tagged "addEvaluate"; the idle lets that
     * transaction run, since findFragmentByTag finds nothing before the commit.
     */
    private static Dialog openRating(ChatWithDoctorActivity chat) {
        chat.findViewById(R.id.textView_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ((DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("addEvaluate")).getDialog();
    }

    private static void submit(Dialog sheet) throws InterruptedException {
        // Clearing old toasts keeps the toast from an earlier submit from ending the wait below.
        ShadowToast.reset();
        sheet.findViewById(R.id.textView_submit).performClick();
        StubBackend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // A successful submit also closes the sheet; the second rating opens a new one.
        assertFalse(sheet.isShowing());
    }

    /**
     * Calls the evaluation-records API synchronously with execute(), outside any activity, and
     * returns element 0; an empty list would throw IndexOutOfBoundsException.
     */
    private static GetEvaluateRecordsBean newestRating(int doctorUserId) throws Exception {
        GetEvaluateRecordsRequestBean request = new GetEvaluateRecordsRequestBean();
        request.setDoctorUserId(doctorUserId);
        List<GetEvaluateRecordsBean> records = RetrofitClient.getInstance().getApiService()
                .GetEvaluateRecords(new HttpRequest<>(request).getRequestParameters()).execute().body().getData();
        return records.get(0);
    }
}
