/*
 * A member publishes a post with two photos, cancels it, reopens it from the cancelled tab and
 * taps republish. In the edit screen, one stored photo is deleted on the server right away and a
 * new photo is picked. The content and reward are then changed and the post is uploaded. The test
 * checks three results: the cancelled post keeps only the other stored photo, a new post carries
 * just the new photo, and the member's points drop by the new reward.
 */
package com.beldetec.goldbird.activity.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.http.bean.help.HelpItemBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Editing a cancelled help request and publishing it again. */
@RunWith(RobolectricTestRunner.class)
public class HelpEditActivityTest {

    private static final String MOBILE = "13720000006";

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.get();
    }

    @Test
    public void aCancelledRequestIsEditedAndPublishedAgainAsANewOne() throws Exception {
        StubBackend.register(MOBILE, "pw123456");
        StubBackend.logIn(MOBILE, "pw123456");
        // publish attaches two photos, which later fill the edit screen's photo row ahead of the
        // add tile.
        HelpItemBean old = HelpPosts.publish("57 重发", 6);
        HelpPosts.ok(HelpPosts.api().HelpCancelMyself(HelpPosts.on(old)));
        // Points are read after the cancel, so the final check measures only what the republished
        // post costs.
        int points = HelpPosts.points();

        HelpDetailActivity detail = HelpPosts.openDetail(R.id.linearLayout_tab_4, "57 重发");
        // The republish button shows on the details of a cancelled post.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.button_republish).getVisibility());
        detail.findViewById(R.id.button_republish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent toEdit = shadowOf(detail).getNextStartedActivity();
        HelpEditActivity edit = Robolectric.buildActivity(HelpEditActivity.class, toEdit).setup().get();
        EditText content = edit.findViewById(R.id.editText_content);
        EditText reward = edit.findViewById(R.id.editText_reward);
        assertEquals("57 重发", content.getText().toString());
        assertEquals("6", reward.getText().toString());
        ViewGroup row = edit.findViewById(R.id.flowLayout_image);
        // Three children are the two stored photos plus the trailing add tile that pickPhoto taps.
        assertEquals(3, row.getChildCount());

        // One stored photo is deleted on the server; the other stays with the old post.
        HelpPosts.deletePhoto(edit, 0);
        // The row shrinks only after the server answers the delete, so the test waits for two
        // children.
        StubBackend.idleUntil(() -> row.getChildCount() == 2);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        List<HelpItemBean.HelpEachImgListBean> kept = HelpPosts.cancelled("57 重发").getHelpEachImgList();
        assertEquals(1, kept.size());
        // The photo that remains is the old post's second one, matched by id.
        assertEquals(old.getHelpEachImgList().get(1).getId(), kept.get(0).getId());

        HelpPosts.pickPhoto(edit);
        // The picked photo is placed before the add tile, bringing the row back to three, with the
        // new photo at position 1.
        assertEquals(3, row.getChildCount());
        assertNotNull(((ImageView) row.getChildAt(1).findViewById(R.id.imageView)).getDrawable());
        content.setText("57 重发 改");
        reward.setText("7");
        edit.findViewById(R.id.button_upload).performClick();
        // Upload runs asynchronously and closes the screen on success; the extra idle lets the
        // success toast post.
        StubBackend.idleUntil(edit::isFinishing);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        HelpItemBean again = HelpPosts.published("57 重发 改");
        assertEquals(1, again.getStatus());
        assertEquals(7, again.getReward());
        // Only the new photo goes with the new post.
        assertEquals(1, again.getHelpEachImgList().size());
        // Republishing creates a separate post rather than reopening the cancelled one.
        assertTrue(again.getId() != old.getId());
        // The new reward is charged, for example 100 points before the upload gives 93 after.
        assertEquals(points - 7, HelpPosts.points());
    }
}
