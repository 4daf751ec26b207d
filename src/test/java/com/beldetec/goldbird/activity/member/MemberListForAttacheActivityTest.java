/*
 * Tests the attaché's patient list and what opens from it, against the stub backend. Four patients
 * bound to attaché 2 are made once and shared by both tests. The first test searches the list and
 * checks its order, letter headings, reading colours, warning icons and count footer, plus the
 * letter index jump. It then follows a row into the patient's record, glucose chart and chat
 * history. The second test rebinds a patient to another attaché while the list is open, then
 * checks that the record is refused and that a new search drops the patient.
 */
package com.beldetec.goldbird.activity.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.activity.ChartHistoryInfoListActivity;
import com.beldetec.goldbird.activity.RecordActivity;
import com.beldetec.goldbird.activity.sugar.SugarActivity;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.member_service.BindAttacheRequestBean;
import com.beldetec.goldbird.utils.SharedPreferencesUtil;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Attaché side: browsing my patients, then one patient's record, glucose chart and chat history. */
@RunWith(RobolectricTestRunner.class)
public class MemberListForAttacheActivityTest {

    /** 李专员 (13900000002) in the catalogue. */
    private static final int ATTACHE_ID = 2;

    /** 安 (a low reading), 白 (normal), 陈 (high), 9床 (no reading). */
    private static int[] patients;

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.get();
    }

    @Before
    public void makePatients() throws Exception {
        // The static field plus the null check makes the patients only once per test class, even
        // though @Before runs before each test.
        if (patients == null) {
            // Readings of 3.1, 5.2 and 12.5 give one low, one normal and one high patient; null
            // leaves 9床 with no reading.
            patients = new int[] {Patients.make("13724000001", "安二四", true, ATTACHE_ID, "3.1"),
                    Patients.make("13724000002", "白二四", true, ATTACHE_ID, "5.2"),
                    Patients.make("13724000003", "陈二四", true, ATTACHE_ID, "12.5"),
                    Patients.make("13724000004", "9床二四", true, ATTACHE_ID, null)};
        }
    }

    private static void logInAsAttache() throws InterruptedException {
        // Logs in as the catalogue attaché with id 2, the one the patients are bound to.
        StubBackend.logIn("13900000002", "123456");
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The screen that the list's item (or row) click started, as built from its intent. */
    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // Idling first lets the click's handler start the activity before the next started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        // The target class is asserted, then the screen is built from the same intent, so its
        // extras reach it.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void anAttacheBrowsesPatientsAndOpensOnesRecordGlucoseAndChatHistory() throws Exception {
        logInAsAttache();
        // The attaché's own user id is the receiver of the first chat message and the sender of
        // the second.
        int me = SharedPreferencesUtil.getUserId();
        // The two timestamps are 60000 ms apart, with the patient's message first; the history
        // should list the later one on top.
        StubBackend.get().addChatMessage(patients[0], me, "专员您好", 1700000000000L);
        StubBackend.get().addChatMessage(me, patients[0], "请按时测血糖", 1700000060000L);
        // "二四" matches all four names made here, so four patient rows are expected.
        ListView list = Patients.search(MemberListForAttacheActivity.class, Patients.chatWithMe(ATTACHE_ID, "李专员"), "二四", 4);
        Activity screen = (Activity) list.getContext();

        // A to Z with "#" last, a heading on each letter's first row; red for a high reading, blue for a low one.
        String[] names = {"安二四", "白二四", "陈二四", "9床二四"};
        // 9床 starts with a digit, so it falls under "#", which sorts after Z.
        String[] letters = {"A", "B", "C", "#"};
        // The low reading is drawn blue and the high one red; the normal reading and the missing
        // reading both stay text_black_deep.
        int[] colours = {R.color.blue, R.color.text_black_deep, R.color.red, R.color.text_black_deep};
        // The warning icon shows only for out-of-range readings (low or high); otherwise it is
        // INVISIBLE, not GONE.
        int[] icons = {View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE};
        for (int k = 0; k < 4; k++) {
            View row = Patients.row(list, k);
            assertEquals(names[k], text(row, R.id.textView_name));
            assertEquals(letters[k], text(row, R.id.textView_index));
            assertEquals(screen.getColor(colours[k]), ((TextView) row.findViewById(R.id.textView_name)).getCurrentTextColor());
            assertEquals(icons[k], row.findViewById(R.id.imageView_head_warning).getVisibility());
        }
        // Row 4, after the four patients, is the footer with the patient count.
        assertEquals("4位患者", text(Patients.row(list, 4), R.id.textView_friends_count));
        screen.findViewById(R.id.textView_C).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping C selects position 2, where 陈 heads the C group.
        assertEquals(2, list.getSelectedItemPosition());

        shadowOf(list).performItemClick(0);
        RecordActivity record = follow(screen, RecordActivity.class);
        // The record's name field may not exist, or may be empty, until the record loads, so the
        // wait checks both.
        StubBackend.idleUntil(() -> record.findViewById(R.id.editText_name) != null
                && !text(record.findViewById(android.R.id.content), R.id.editText_name).isEmpty());
        assertEquals("安二四", text(record.findViewById(android.R.id.content), R.id.editText_name));
        // Opened by an attaché, the record shows the chart and history entries used below.
        assertEquals(View.VISIBLE, record.findViewById(R.id.linearLayout_chart_history).getVisibility());

        record.findViewById(R.id.linearLayout_6).performClick();
        SugarActivity sugar = follow(record, SugarActivity.class);
        LineChart chart = sugar.findViewById(R.id.lineChart);
        StubBackend.idleUntil(() -> !chart.isEmpty());
        assertFalse(chart.isEmpty());
        // The chart shows another member's readings, so its operation bar stays invisible.
        assertEquals(View.INVISIBLE, sugar.findViewById(R.id.linearLayout_operation).getVisibility());

        record.findViewById(R.id.linearLayout_7).performClick();
        ChartHistoryInfoListActivity history = follow(record, ChartHistoryInfoListActivity.class);
        ListView messages = history.findViewById(R.id.listView);
        // Rows are drawn before their names arrive, so the wait needs both names filled.
        StubBackend.idleUntil(() -> messages.getAdapter() != null && !text(Patients.row(messages, 0), R.id.textView_name).isEmpty()
                && !text(Patients.row(messages, 1), R.id.textView_name).isEmpty());
        View newest = Patients.row(messages, 0);
        View older = Patients.row(messages, 1);
        // The newest message comes first and is labelled with the attaché's name.
        assertEquals("李专员: 请按时测血糖", text(newest, R.id.textView_name) + ": " + text(newest, R.id.textView_content));
        assertEquals("安二四: 专员您好", text(older, R.id.textView_name) + ": " + text(older, R.id.textView_content));
        // Drains leftover main-looper work before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPatientWhoMovesToAnotherAttacheIsRefusedAndLeavesTheList() throws Exception {
        // 丁二五 does not contain "二四", so this patient never adds to the first test's count of four.
        Patients.make("13724000005", "丁二五", true, ATTACHE_ID, null);
        logInAsAttache();
        ListView list = Patients.search(MemberListForAttacheActivity.class, Patients.chatWithMe(ATTACHE_ID, "李专员"), "丁二五", 1);
        Activity screen = (Activity) list.getContext();

        // Meanwhile the patient binds another attaché.
        StubBackend.logIn("13724000005", "pw123456");
        BindAttacheRequestBean bind = new BindAttacheRequestBean();
        // Attaché 3 is a different attaché from the one viewing the list.
        bind.setAttacheId(3);
        RetrofitClient.getInstance().getApiService().BindAttache(new HttpRequest<>(bind).getRequestParameters()).execute();
        logInAsAttache();

        shadowOf(list).performItemClick(0);
        RecordActivity record = follow(screen, RecordActivity.class);
        // The refusal arrives as an AlertDialog once the record request returns.
        StubBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        assertEquals("无权查看该用户的信息", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
        // The name field was never created, so none of the patient's record is shown.
        assertNull(record.findViewById(R.id.editText_name));

        ((EditText) screen.findViewById(R.id.editText_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A count of one means the list holds only the footer row.
        StubBackend.idleUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("0位患者", text(Patients.row(list, 0), R.id.textView_friends_count));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
