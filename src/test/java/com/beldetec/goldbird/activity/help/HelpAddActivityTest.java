/*
 * Tests of publishing a help request. A member is registered once for the class and logged in
 * before each test, and upload fills the content and reward and presses upload. The first test
 * opens the form from the help list and picks two photos. It then checks that the post found
 * through HelpPosts has reward 30, status 1 and two images, and that the member's points fell by
 * 30. The other tests check the screen's own checks in turn: content, reward, photo, and a reward
 * too large to be a number. They also check the server's refusal when the reward exceeds the
 * member's points, and that then no post is made and the points stay the same.
 */
package com.beldetec.goldbird.activity.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.http.bean.help.HelpItemBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Publishing a help request with photos and a points reward. */
@RunWith(RobolectricTestRunner.class)
public class HelpAddActivityTest {

    private static final String MOBILE = "13720000003";
    private static boolean registered;

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.get();
    }

    @Before
    public void logIn() throws Exception {
        if (!registered) {
            StubBackend.register(MOBILE, "pw123456");
            registered = true;
        }
        StubBackend.logIn(MOBILE, "pw123456");
    }

    private static void upload(HelpAddActivity add, String content, String reward) {
        ((EditText) add.findViewById(R.id.editText_content)).setText(content);
        ((EditText) add.findViewById(R.id.editText_reward)).setText(reward);
        add.findViewById(R.id.button_upload).performClick();
        // Idling lets the click handler run, so a check's toast is already shown when upload
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aRequestWithAPhotoIsPublishedAndItsRewardHeld() throws Exception {
        int before = HelpPosts.points();
        HelpEachOtherActivity list = Robolectric.buildActivity(HelpEachOtherActivity.class).setup().get();
        list.findViewById(R.id.imageView_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent toAdd = shadowOf(list).getNextStartedActivity();
        HelpAddActivity add = Robolectric.buildActivity(HelpAddActivity.class, toAdd).setup().get();

        HelpPosts.pickPhoto(add);
        HelpPosts.pickPhoto(add);
        ViewGroup row = add.findViewById(R.id.flowLayout_image);
        // Two picked photos give three children; with no photo picked the row still has one child,
        // so one child is not a photo.
        assertEquals(3, row.getChildCount());
        assertNotNull(((ImageView) row.getChildAt(0).findViewById(R.id.imageView)).getDrawable());
        upload(add, "帮忙取药 51", "30");
        // Publishing closes the screen, and the wait covers the server reply; the extra idle then
        // lets the success toast show.
        StubBackend.idleUntil(add::isFinishing);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        HelpItemBean mine = HelpPosts.published("帮忙取药 51");
        assertNotNull(mine);
        assertEquals(30, mine.getReward());
        assertEquals(1, mine.getStatus());
        assertEquals(2, mine.getHelpEachImgList().size());
        // Example: 100 points before gives 70 after publishing with reward 30, since the reward is
        // held from the publisher's points.
        assertEquals(before - 30, HelpPosts.points());
    }

    @Test
    public void contentRewardAndAPhotoAreEachRequired() throws Exception {
        HelpAddActivity add = Robolectric.buildActivity(HelpAddActivity.class).setup().get();
        upload(add, "", "5");
        // The checks run in a fixed order, and the first missing item decides the toast: empty
        // content first, then empty reward, then no photo.
        assertEquals("请填写互帮互助内容", ShadowToast.getTextOfLatestToast());
        upload(add, "51 缺项", "");
        assertEquals("请填写需要消耗的积分", ShadowToast.getTextOfLatestToast());
        upload(add, "51 缺项", "5");
        assertEquals("请选择照片", ShadowToast.getTextOfLatestToast());

        // A picked photo deleted again leaves none.
        HelpPosts.pickPhoto(add);
        HelpPosts.deletePhoto(add, 0);
        assertEquals(1, ((ViewGroup) add.findViewById(R.id.flowLayout_image)).getChildCount());
        upload(add, "51 缺项", "5");
        assertEquals("请选择照片", ShadowToast.getTextOfLatestToast());

        assertFalse(add.isFinishing());
        assertNull(HelpPosts.published("51 缺项"));
    }

    @Test
    public void aRewardAboveMyPointsIsRefusedAndNothingIsHeld() throws Exception {
        int points = HelpPosts.points();
        HelpAddActivity add = Robolectric.buildActivity(HelpAddActivity.class).setup().get();
        HelpPosts.pickPhoto(add);
        // One too large for a number of points is refused by the screen.
        upload(add, "51 太贵", "99999999999");
        assertEquals("请填写正确的积分", ShadowToast.getTextOfLatestToast());
        // One point more than the member has passes the screen's checks and reaches the server,
        // which refuses it.
        upload(add, "51 太贵", String.valueOf(points + 1));
        StubBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        assertEquals("积分不足", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertFalse(add.isFinishing());
        assertNull(HelpPosts.published("51 太贵"));
        // A refused reward takes nothing from the member's points.
        assertEquals(points, HelpPosts.points());
    }
}
