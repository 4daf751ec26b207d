/*
 * Covers the start-up route. After a delay, LauncherActivity picks GuideActivity, LoginActivity or
 * MainActivity from the first-run and login flags in SharedPreferencesUtil. Each splash test moves
 * the main looper's clock forward 2.5 s, so the delayed start has fired before the next started
 * activity is read. Leaving the guide must clear the first-run flag. The guide's ViewPager is
 * found by a search of the view tree below the banner layout and is used to check that the enter
 * button follows the current page.
 */
package com.beldetec.goldbird.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.activity.account.LoginActivity;
import com.beldetec.goldbird.utils.SharedPreferencesUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;

/** On a first run the splash leads to the guide, and the guide to login; later runs skip it. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @BeforeClass
    public static void startBackend() throws IOException {
        StubBackend.get();
    }

    @Test
    public void firstRunGoesFromTheSplashThroughTheGuideToLogin() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Moves the paused main looper's clock on by 2.5 s, so that work the splash posted with a
        // delay of up to that length gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Intent toGuide = shadowOf(launcher).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), toGuide.getComponent().getClassName());
        // The splash must finish itself as well as start the guide.
        assertTrue(launcher.isFinishing());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, toGuide).setup().get();
        guide.findViewById(R.id.textView_skip).performClick();
        // ButterKnife takes the next click only after this looper pass.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // This cleared flag is what sends later runs past the guide.
        assertFalse(SharedPreferencesUtil.isFirstRun());
    }

    @Test
    public void theEnterButtonShowsOnlyOnTheLastPage() {
        // Built with no intent, the guide opens on its first page, where the button is hidden.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        View enter = guide.findViewById(R.id.button_enter);
        ViewPager pages = findPager(guide.findViewById(R.id.linearLayout_banner));
        assertEquals(View.GONE, enter.getVisibility());

        // Index 2 stands for the last page: the button appears there and hides again on going back
        // to index 1.
        pages.setCurrentItem(2);
        assertEquals(View.VISIBLE, enter.getVisibility());
        pages.setCurrentItem(1);
        assertEquals(View.GONE, enter.getVisibility());
    }

    @Test
    public void laterRunsGoFromTheSplashToMainWhenLoggedInElseToLogin() {
        // With the first-run flag cleared and no login, the splash goes to login; setting the
        // login flag then switches it to main. Each call builds a new launcher, so it reads the
        // flags afresh.
        SharedPreferencesUtil.setFirstRun(false);
        assertEquals(LoginActivity.class.getName(), routeFromSplash());
        SharedPreferencesUtil.setIsLogin(true);
        assertEquals(MainActivity.class.getName(), routeFromSplash());
    }

    /**
     * Builds a splash screen, lets its delayed start run, and returns the class name of the
     * activity it started.
     */
    private static String routeFromSplash() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        return shadowOf(launcher).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Depth-first search that returns the first ViewPager found at or below the view, or null when
     * the subtree has none.
     */
    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager pager = findPager(((ViewGroup) view).getChildAt(i));
                if (pager != null) {
                    return pager;
                }
            }
        }
        return null;
    }
}
