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

/** Job 70: a patient's chat history with me, page by page, as RecordActivity's row opens it. */
@RunWith(RobolectricTestRunner.class)
public class ChartHistoryInfoListActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.get();
    }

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

    @Test
    public void anEmptyHistoryShowsSoAndScrollingToTheEndLoadsTheNextPage() throws Exception {
        StubBackend.logInNewMember("13724000008");
        int patient = SharedPreferencesUtil.getUserId();
        StubBackend.logIn("13900000011", "123456");
        int doctor = SharedPreferencesUtil.getUserId();
        assertEquals(View.VISIBLE, open(doctor, patient).findViewById(R.id.linearLayout_empty).getVisibility());
        for (int i = 1; i <= 12; i++) {
            StubBackend.get().addChatMessage(i % 2 == 0 ? doctor : patient, i % 2 == 0 ? patient : doctor, "消息" + i, 1700000000000L + i * 60000L);
        }

        ListView list = open(doctor, patient).findViewById(R.id.listView);
        assertEquals(10, list.getAdapter().getCount());
        list.setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        StubBackend.idleUntil(() -> list.getAdapter().getCount() == 12);
        assertEquals(12, list.getAdapter().getCount());
        assertEquals("消息1", ((TextView) list.getAdapter().getView(11, null, list).findViewById(R.id.textView_content)).getText().toString());

        // The second page was short, so the end of the list asks for no more (no loading row).
        list.setSelection(11);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(0, list.getFooterViewsCount());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
