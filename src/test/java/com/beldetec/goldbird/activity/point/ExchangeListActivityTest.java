/*
 * Places orders directly through the API, then checks the exchange history screen, its paging and
 * each order's detail. Points come from earn100: a requester publishes a 100-point help request,
 * the taker accepts and affirms it, and the requester completes it. Each step logs in as the right
 * member, because the API acts for whoever is logged in. One test pushes the list past its first
 * page, where the first attempt to load the next page fails. The other test opens each order's
 * detail and confirms its receipt.
 */
package com.beldetec.goldbird.activity.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.activity.PointActivity;
import com.beldetec.goldbird.activity.help.HelpPosts;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.request_bean.goods.CreateOrderRequestBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The exchange history and its pages, an order's detail, and confirming its receipt. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeListActivityTest {

    private static final String ME = "13722000005";

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.get();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Creates an order for the logged-in member. The address string is always the same one, so the
     * detail screen shows the same name, mobile and address for every order.
     */
    private static void order(int goodsId, int amount) throws Exception {
        CreateOrderRequestBean order = new CreateOrderRequestBean();
        order.setGoodsId(goodsId);
        order.setAmount(amount);
        order.setAddress("杭州市西湖区文三路5号 赵六 13722000005");
        assertTrue(RetrofitClient.getInstance().getApiService().CreateOrder(order).execute().body().isSucceed());
    }

    /** taker earns a member's 100 points by doing that member's help request of 100 points. */
    private static void earn100(String taker, String from) throws Exception {
        StubBackend.member(from);
        StubBackend.logIn(from, "pw123456");
        // The map returned by on(...) identifies the published request, and it is reused for the
        // accept, affirm and complete calls.
        Map<String, String> on = HelpPosts.on(HelpPosts.publish("33 求助", 100));
        StubBackend.logIn(taker, "pw123456");
        HelpPosts.ok(HelpPosts.api().HelpAccept(on));
        HelpPosts.ok(HelpPosts.api().HelpAffirm(on));
        StubBackend.logIn(from, "pw123456");
        HelpPosts.ok(HelpPosts.api().HelpComplete(on));
    }

    @Test
    public void aLoadMoreThatFailedAsksForTheSamePageAgain() throws Exception {
        // A mobile of its own, so that orders from other tests never add to this list.
        String me = "13733000001";
        StubBackend.member(me);
        // The member is credited with 100 points three times. With the 100 a member is seen to
        // start with in the other tests, that makes 400, which covers eleven orders at 30 points
        // each (330).
        for (String from : new String[]{"13733000002", "13733000003", "13733000004"}) {
            earn100(me, from);
        }
        StubBackend.logIn(me, "pw123456");
        // Eleven orders is one more than the ten rows that the first page shows.
        for (int i = 0; i < 11; i++) {
            order(2, 1);
        }
        ExchangeListActivity exchanges = Robolectric.buildActivity(ExchangeListActivity.class).setup().get();
        ListView list = exchanges.findViewById(R.id.listView);
        StubBackend.idleUntil(() -> list.getAdapter() != null);
        assertEquals(10, list.getAdapter().getCount());

        // The latest dialog is remembered, so that a new one signals that the failed request came
        // back.
        Dialog before = ShadowDialog.getLatestDialog();
        StubBackend.get().failNext("orderInfoApi/orderList");
        exchanges.onMore();
        StubBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != before);
        // The retry reaches 11 rows only if it asks for the page holding the eleventh order, the
        // same page that just failed.
        exchanges.onMore();
        StubBackend.idleUntil(() -> list.getAdapter().getCount() == 11);
        assertEquals(11, list.getAdapter().getCount());
    }

    @Test
    public void ordersAreListedAndTheirReceiptConfirmed() throws Exception {
        StubBackend.member(ME);
        StubBackend.logIn(ME, "pw123456");
        StubBackend.addAddress("赵六", "13722000005", "杭州市西湖区文三路5号");
        // 采血针 at 30 points: one, then two (90 of the 100 points).
        order(2, 1);
        order(2, 2);

        // The history is reached the way a user reaches it: from the points screen's exchange-list
        // link, through the intent that link starts.
        PointActivity points = Robolectric.buildActivity(PointActivity.class).setup().get();
        points.findViewById(R.id.textView_exchange_list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ExchangeListActivity exchanges = Robolectric.buildActivity(ExchangeListActivity.class, shadowOf(points).getNextStartedActivity()).setup().get();
        ListView list = exchanges.findViewById(R.id.listView);
        StubBackend.idleUntil(() -> list.getAdapter() != null);
        // Newest first.
        assertEquals(2, list.getAdapter().getCount());
        // Row 0 is the newest order: two items at 30 points each, a total of 60.
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("采血针（100支）", text(newest, R.id.textView_goodName));
        assertEquals("2", text(newest, R.id.textView_amount));
        assertEquals("60", text(newest, R.id.textView_total_point));
        assertEquals("30", text(list.getAdapter().getView(1, null, list), R.id.textView_total_point));

        for (int position = 0; position < 2; position++) {
            // Position 0 is the newer two-item order and position 1 the one-item order, so the
            // expected amount is 2 - position.
            list.performItemClick(null, position, 0);
            OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(exchanges).getNextStartedActivity()).setup().get();
            View screen = detail.getWindow().getDecorView();
            assertEquals("采血针（100支）", text(screen, R.id.textView_goodName));
            assertEquals(String.valueOf(2 - position), text(screen, R.id.textView_amount));
            assertEquals(18, text(screen, R.id.textView_orderNo).length());
            assertEquals("赵六", text(screen, R.id.textView_address_name));
            assertEquals("13722000005", text(screen, R.id.textView_address_mobile));
            assertEquals("杭州市西湖区文三路5号", text(screen, R.id.textView_address_address));
            View button = detail.findViewById(R.id.button_confirm);
            button.performClick();
            // The confirm button is hidden once the server accepts the receipt, so its visibility
            // marks the end of the request.
            StubBackend.idleUntil(() -> button.getVisibility() == View.GONE);
            assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, button.getVisibility());
            // Drains the main looper before the next order, so that tasks left over from this
            // detail screen don't run during the next one.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
