/*
 * Walks the redemption path a user takes: the store grid, then a goods detail with its quantity
 * set, then the confirm screen. On the confirm screen an address is picked from the list screen,
 * which is started for a result, and then the exchange is pressed. Each screen is built from the
 * intent that the previous screen started. The address list's result is delivered back to the
 * confirm screen by hand. First two 30-point items are exchanged, then the server is expected to
 * refuse an 80-point item when only 40 points are left.
 */
package com.beldetec.goldbird.activity.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Redeeming goods for points, shipped to an address picked from the list. */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmActivityTest {

    private static final String ME = "13722000003";

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The store's goods at that position, its detail, "+" pressed adds times, then 立即兑换. */
    private static OrderConfirmActivity confirm(int position, int adds) throws InterruptedException {
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class).setup().get();
        GridView grid = store.findViewById(R.id.gridView);
        // The grid gets its adapter only after the goods list arrives from the server.
        StubBackend.idleUntil(() -> grid.getAdapter() != null);
        grid.performItemClick(null, position, 0);
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, shadowOf(store).getNextStartedActivity()).setup().get();
        // The amount starts at 1 and each "+" press adds one, so adds = 1 gives an amount of 2.
        for (int i = 0; i < adds; i++) {
            detail.findViewById(R.id.textView_add).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        detail.findViewById(R.id.button_exchange).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(OrderConfirmActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    /** 收货地址 on the order, then a tap on the list's first address hands it back. */
    private static void pickAddress(OrderConfirmActivity confirm) throws InterruptedException {
        confirm.findViewById(R.id.linearLayout_address).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult toList = shadowOf(confirm).getNextStartedActivityForResult();
        // The request code is checked, so the result passed back below is the one that the confirm
        // screen asked for.
        assertEquals(17717, toList.requestCode);
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, toList.intent).setup().get();
        ListView rows = list.findViewById(R.id.listView);
        StubBackend.idleUntil(() -> rows.getAdapter() != null);
        // Row 0 is the only address this member has, added at the start of the test.
        rows.performItemClick(null, 0, 0);
        StubBackend.idleUntil(list::isFinishing);
        // The two activities were built separately, so Robolectric doesn't pass the list's result
        // between them. It is handed to the confirm screen here, with the list's code and data.
        shadowOf(confirm).receiveResult(toList.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    private static void exchange(OrderConfirmActivity confirm) {
        confirm.findViewById(R.id.textView_exchange).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void goodsAreRedeemedWhilePointsLast() throws Exception {
        StubBackend.member(ME);
        StubBackend.logIn(ME, "pw123456");
        StubBackend.addAddress("张三", "13722000003", "北京市朝阳区建国路1号");

        // 采血针 at 30 points, two of them.
        OrderConfirmActivity confirm = confirm(1, 1);
        assertEquals("采血针（100支）", text(confirm, R.id.textView_goodName));
        // Position 1 with one "+" press: 2 × 30 gives the 60 points shown.
        assertEquals("2", text(confirm, R.id.textView_count));
        assertEquals("60", text(confirm, R.id.textView_total_point));
        exchange(confirm);
        // Without an address, the exchange stops at a toast and the screen stays open.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.isFinishing());

        pickAddress(confirm);
        assertEquals("张三 13722000003", text(confirm, R.id.textView_address_title));
        assertEquals("北京市朝阳区建国路1号", text(confirm, R.id.textView_address_content));
        exchange(confirm);
        StubBackend.idleUntil(confirm::isFinishing);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());

        // 100 - 60 leaves 40 points, too few for 血糖试纸 at 80: the server refuses.
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class).setup().get();
        // The points text stays empty until the balance arrives, so it is read only after that.
        StubBackend.idleUntil(() -> !text(store, R.id.textView_points).isEmpty());
        assertEquals("40", text(store, R.id.textView_points));
        // Position 0 is 血糖试纸 at 80 points, amount 1, which is more than the 40 points left.
        confirm = confirm(0, 0);
        pickAddress(confirm);
        exchange(confirm);
        // The server's refusal appears as an AlertDialog carrying its message. The screen stays
        // open.
        StubBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        assertEquals("积分不足", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertFalse(confirm.isFinishing());
    }
}
