/*
 * Seeds help posts through the stub backend as two members, then checks both ways of seeing them.
 * On Home, only the two newest open posts should appear, and tapping one should open its details.
 * On the help screen, the four tabs should show the plaza, the viewer's own posts, the posts they
 * accepted and the posts they cancelled. The tabs are opened in order through HelpPosts.tab, and
 * chosen() reads which tab is drawn as selected after each step.
 */
package com.beldetec.goldbird.activity.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.activity.MainActivity;
import com.beldetec.goldbird.http.bean.help.HelpItemBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The two newest help posts on Home, and the help screen's four tabs. */
@RunWith(RobolectricTestRunner.class)
public class HelpEachOtherActivityTest {

    private static final String ASKER = "13720000001";
    private static final String VIEWER = "13720000002";

    @BeforeClass
    public static void startBackend() throws Exception {
        // Readies the shared stub backend once, before the test makes any API call through it.
        StubBackend.get();
    }

    /** Which tabs look chosen: dark label over a green underline. */
    private static List<Boolean> chosen(HelpEachOtherActivity screen) {
        // Each pair is a tab's label id and underline id, in tab order, so index k of the returned
        // list stands for tab k+1.
        int[][] tabs = {{R.id.textView_tab_1, R.id.view_tab_1}, {R.id.textView_tab_2, R.id.view_tab_2},
                {R.id.textView_tab_3, R.id.view_tab_3}, {R.id.textView_tab_4, R.id.view_tab_4}};
        // Both colours are resolved from resources, so they compare as the same ints the screen
        // sets on its views.
        int dark = screen.getResources().getColor(R.color.text_black);
        int green = screen.getResources().getColor(R.color.green);
        List<Boolean> chosen = new ArrayList<>();
        for (int[] tab : tabs) {
            Drawable line = screen.findViewById(tab[1]).getBackground();
            // A tab counts as chosen only when both its label and its underline match; an
            // underline whose background is not a ColorDrawable counts as not chosen.
            chosen.add(((TextView) screen.findViewById(tab[0])).getCurrentTextColor() == dark
                    && line instanceof ColorDrawable && ((ColorDrawable) line).getColor() == green);
        }
        return chosen;
    }

    @Test
    public void homeShowsTheTwoNewestAndTheTabsShowPlazaMineAcceptedAndCancelled() throws Exception {
        // ASKER owns the first two posts; everything after the switch to VIEWER is done as VIEWER.
        StubBackend.register(ASKER, "pw123456");
        StubBackend.logIn(ASKER, "pw123456");
        // Kept so that it can be accepted, and so that its id can be matched against the details
        // opened from the accepted tab.
        HelpItemBean older = HelpPosts.publish("50 甲一", 5);
        HelpPosts.publish("50 甲二", 5);
        // From here on VIEWER is logged in, so the accept, the last two posts, the cancel and
        // every tab below are seen as VIEWER.
        StubBackend.logInNewMember(VIEWER);
        HelpPosts.ok(HelpPosts.api().HelpAccept(HelpPosts.on(older)));
        HelpPosts.publish("50 乙一", 5);
        HelpItemBean dropped = HelpPosts.publish("50 乙二", 5);
        // Cancelling 乙二 keeps it off Home and off the mine tab, and puts it in the cancelled tab.
        HelpPosts.ok(HelpPosts.api().HelpCancelMyself(HelpPosts.on(dropped)));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup home = main.findViewById(R.id.linearLayout_home_help);
        // Home fills its list asynchronously, so the test waits for the first child before
        // counting.
        StubBackend.idleUntil(() -> home.getChildCount() > 0);
        // Three posts are still open (乙一, 甲二 and the accepted 甲一), but Home shows only the newest
        // two. Each row ends in a space because row() joins content, a space and an empty status.
        assertEquals(2, home.getChildCount());
        assertEquals("50 乙一 ", HelpPosts.row(home.getChildAt(0)));
        assertEquals("50 甲二 ", HelpPosts.row(home.getChildAt(1)));
        home.getChildAt(1).performClick();
        Intent toDetail = shadowOf(main).getNextStartedActivity();
        assertEquals(HelpDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        assertEquals("50 甲二", ((HelpItemBean) toDetail.getSerializableExtra("obj")).getContent());

        main.findViewById(R.id.linearLayout_home_help_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent toHelp = shadowOf(main).getNextStartedActivity();
        HelpEachOtherActivity screen = Robolectric.buildActivity(HelpEachOtherActivity.class, toHelp).setup().get();
        assertEquals(List.of(true, false, false, false), chosen(screen));
        // Only the top three rows are checked, newest first. 乙二 is the newest post, so its absence
        // from position 0 shows that cancelled posts leave the plaza.
        assertEquals(List.of("50 乙一 ", "50 甲二 ", "50 甲一 [进行中]"),
                HelpPosts.rows(HelpPosts.tab(screen, R.id.linearLayout_tab_1)).subList(0, 3));
        assertEquals(List.of("50 乙一 "), HelpPosts.rows(HelpPosts.tab(screen, R.id.linearLayout_tab_2)));
        // Each tab() call after tab 1 clicks that tab, so tabs are opened in the order 2, 3, 4.
        ListView accepted = HelpPosts.tab(screen, R.id.linearLayout_tab_3);
        assertEquals(List.of("50 甲一 [进行中]"), HelpPosts.rows(accepted));
        assertEquals(List.of("50 乙二 [取消发布]"), HelpPosts.rows(HelpPosts.tab(screen, R.id.linearLayout_tab_4)));
        // Fragments are tagged with their tab's layout id as a string; tab 3 is hidden once tab 4
        // is shown.
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.linearLayout_tab_3)).isHidden());
        assertEquals(List.of(false, false, false, true), chosen(screen));

        // A tab's row opens that post's details too.
        accepted.performItemClick(accepted.getAdapter().getView(0, null, accepted), 0, 0);
        // The intent is read from the help screen's shadow, because that screen, not main, started
        // the details.
        toDetail = shadowOf(screen).getNextStartedActivity();
        assertEquals(HelpDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        assertEquals(older.getId(), ((HelpItemBean) toDetail.getSerializableExtra("obj")).getId());
    }
}
