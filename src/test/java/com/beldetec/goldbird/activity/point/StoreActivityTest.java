/*
 * Opens the points store from the points screen, then checks the goods grid and the detail screens
 * for two of its goods. On each detail screen it checks the amount buttons, the picture banner and
 * the first detail picture. A second test calls the pull-down refresh with the next goods request
 * set to fail, and uses the resulting alert as proof that the store asked again.
 */
package com.beldetec.goldbird.activity.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.activity.PointActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The points store and the detail of its goods, with the picture banner. */
@RunWith(RobolectricTestRunner.class)
public class StoreActivityTest {

    private static final String ME = "13722000002";

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.get();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    @Test
    public void theStoreListsGoodsAndShowsTheirDetail() throws Exception {
        StubBackend.member(ME);
        StubBackend.logIn(ME, "pw123456");
        PointActivity points = Robolectric.buildActivity(PointActivity.class).setup().get();
        // The link is tapped only after the balance has loaded onto the points screen.
        StubBackend.idleUntil(() -> !text(points, R.id.textView_points).isEmpty());
        points.findViewById(R.id.linearLayout_store).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, shadowOf(points).getNextStartedActivity()).setup().get();
        GridView grid = store.findViewById(R.id.gridView);
        StubBackend.idleUntil(() -> grid.getAdapter() != null);
        // A new member's store shows a balance of 100 points and a grid of three goods.
        assertEquals("100", text(store, R.id.textView_points));
        assertEquals(3, grid.getAdapter().getCount());
        View first = grid.getAdapter().getView(0, null, grid);
        assertEquals("血糖试纸（50片）", text(first, R.id.textView_goodName));
        assertEquals("80", text(first, R.id.textView_point));
        // The grid row shows the price with one decimal and a ¥ sign. The detail screen puts 市场参考价
        // in front of the same text.
        assertEquals("¥59.0", text(first, R.id.textView_price));

        // Each row holds the name, the points, the detail price text and the expected number of
        // banner pictures, for grid positions 0 and 2.
        String[][] shown = {{"血糖试纸（50片）", "80", "市场参考价¥59.0", "2"}, {"电子血压计", "500", "市场参考价¥199.0", "1"}};
        int[] positions = {0, 2};
        for (int i = 0; i < positions.length; i++) {
            grid.performItemClick(null, positions[i], 0);
            Intent toDetail = shadowOf(store).getNextStartedActivity();
            GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, toDetail).setup().get();
            LinearLayout pictures = detail.findViewById(R.id.linearLayout_detail);
            // The detail pictures are added after the goods detail loads, so this wait also makes
            // sure the text fields are filled.
            StubBackend.idleUntil(() -> pictures.getChildCount() > 0);
            assertEquals(shown[i][0], text(detail, R.id.textView_goodName));
            assertEquals(shown[i][1], text(detail, R.id.textView_point));
            assertEquals(shown[i][2], text(detail, R.id.textView_price));
            // The amount starts at 1 and never goes below it.
            assertEquals("1", text(detail, R.id.textView_count));
            // Add, minus, minus moves the amount 1 → 2 → 1 → 1. The second minus proves the amount
            // stays at 1.
            for (int id : new int[]{R.id.textView_add, R.id.textView_minus, R.id.textView_minus}) {
                detail.findViewById(id).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(id == R.id.textView_add ? "2" : "1", text(detail, R.id.textView_count));
            }
            // The banner: one page and one dot per carousel picture.
            ViewGroup banner = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.linearLayout_banner)).getChildAt(0);
            assertEquals(Integer.parseInt(shown[i][3]), ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
            assertEquals(Integer.parseInt(shown[i][3]), ((ViewGroup) banner.getChildAt(1)).getChildCount());
            ImageView detailPicture = (ImageView) pictures.getChildAt(0);
            // The picture's drawable is set some time after the view is added, so this waits on
            // the clock-driven helper until the drawable appears.
            StubBackend.idleClockUntil(() -> detailPicture.getDrawable() != null);
            assertNotNull(detailPicture.getDrawable());
        }
    }

    @Test
    public void aPullDownAsksForTheGoodsAgain() throws Exception {
        StubBackend.member(ME);
        StubBackend.logIn(ME, "pw123456");
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class).setup().get();
        StubBackend.idleUntil(() -> ((GridView) store.findViewById(R.id.gridView)).getAdapter() != null);
        // The server fails this one, so its alert shows that it was asked.
        Dialog before = ShadowDialog.getLatestDialog();
        StubBackend.get().failNext("goods/getGoodsList");
        // Calls the swipe-refresh callback directly, in place of a real pull-down gesture.
        store.onRefresh();
        StubBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != before);
        // A failed request surfaces as an alert reading 服务器错误.
        assertEquals("服务器错误", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
    }
}
