/*
 * Seeds twelve reviews of the second listed doctor through the app's Retrofit client against the
 * stub backend. It then opens his review list from the evaluate text on his row. The first page
 * holds ten reviews, newest first, with the reviewer's mobile as the name and stars drawn from the
 * score. Stopping the scroll at the last row shows a loading footer, which goes away once the next
 * page is appended.
 */
package com.beldetec.goldbird.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.member_service.GetDoctorsBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.doctor_evaluate.AddEvaluateRecordsRequestBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** A doctor's reviews from his row on the doctor list, ten a page, newest first, more at the end. */
@RunWith(RobolectricTestRunner.class)
public class DoctorEvaluateActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.get();
    }

    @Test
    public void twelveReviewsComeAsAPageOfTenThenTheLastTwo() throws Exception {
        StubBackend.logInNewMember("13718000008");
        DoctorActivity doctors = Robolectric.buildActivity(DoctorActivity.class).setup().get();
        ListView doctorList = doctors.findViewById(R.id.listView);
        StubBackend.idleUntil(() -> doctorList.getAdapter() != null && doctorList.getAdapter().getCount() > 1);
        // Row 1's bean supplies the doctor's user id, so the reviews go to the same doctor whose
        // row later opens the list.
        GetDoctorsBean chen = (GetDoctorsBean) doctorList.getAdapter().getItem(1);
        for (int i = 1; i <= 12; i++) {
            AddEvaluateRecordsRequestBean review = new AddEvaluateRecordsRequestBean();
            review.setDoctorUserId(chen.getUserId());
            // Scores cycle through 1 to 5. For example, i=12 gives 12 % 5 + 1 = 3, the three stars
            // checked on the top row.
            review.setScore(i % 5 + 1);
            review.setDescription("第" + i + "条");
            // execute() runs each call on this thread, so every review is stored before the next
            // is sent and before the list opens.
            assertTrue(RetrofitClient.getInstance().getApiService().AddEvaluateRecords(new HttpRequest<>(review).getRequestParameters()).execute().body().isSucceed());
        }
        doctorList.getAdapter().getView(1, null, doctorList).findViewById(R.id.textView_evaluate).performClick();
        Intent open = shadowOf(doctors).getNextStartedActivity();

        DoctorEvaluateActivity screen = Robolectric.buildActivity(DoctorEvaluateActivity.class, open).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        StubBackend.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // There are twelve reviews but only ten rows, newest first, so row 9 holds review 3.
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("第12条", StubBackend.rowText(list, 0, R.id.textView_description));
        assertEquals("13718000008", StubBackend.rowText(list, 0, R.id.textView_memberName));
        assertEquals("第3条", StubBackend.rowText(list, 9, R.id.textView_description));
        // 第12条 has 3 stars: the third full, the fourth empty.
        ImageView third = list.getAdapter().getView(0, null, list).findViewById(R.id.imageView_score_3);
        ImageView fourth = list.getAdapter().getView(0, null, list).findViewById(R.id.imageView_score_4);
        // getCreatedFromResId tells which drawable resource each star image was created from.
        assertEquals(R.drawable.ic_star_full, shadowOf(third.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_star_empty, shadowOf(fourth.getDrawable()).getCreatedFromResId());

        // Scrolling to the last row and letting go shows the loading row and asks for the next page, which is appended.
        list.setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        // The scroll listener is read from the list's private field and called with
        // SCROLL_STATE_IDLE to act as letting go at the end.
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(list, "mOnScrollListener");
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The footer is checked before any idle, so it is present while the next page is awaited.
        // Waiting for it to go marks the page's arrival.
        assertEquals(1, list.getFooterViewsCount());
        StubBackend.idleUntil(() -> list.getFooterViewsCount() == 0);
        // Other members' older reviews of him may follow ours on the second page.
        assertTrue(list.getAdapter().getCount() >= 12);
        assertEquals("第2条", StubBackend.rowText(list, 10, R.id.textView_description));
        assertEquals("第1条", StubBackend.rowText(list, 11, R.id.textView_description));
    }
}
