/*
 * Covers the favourite heart and WeChat sharing on both the text and the video article screens.
 * Articles are reached by opening KnowledgeActivity and clicking a row, so each screen gets the
 * intent the list itself sends. The heart's state is read from the drawable resource its ImageView
 * was set from. It is checked against the server by calling the favourite-check API directly
 * through RetrofitClient. Sharing goes through a DialogFragment tagged "shareDialog" and ends in
 * WXEntryActivity, and it is also tested after the screen is recreated.
 */
package com.beldetec.goldbird.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.favorite.CheckFavoriteArticleRequestBean;
import com.beldetec.goldbird.intent.ArticleIntent;
import com.beldetec.goldbird.wxapi.WXEntryActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Favouriting an article on its text or video screen, and sharing it to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeDetailActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.get();
    }

    /** The article at a position of a child tab's list, opened as the list opens it. */
    private static Intent articleFromList(int childTab, int position) throws InterruptedException {
        // Built with no intent, the list opens on its default tabs.
        KnowledgeActivity list = Robolectric.buildActivity(KnowledgeActivity.class).setup().get();
        StubBackend.idleUntil(() -> {
            ListView l = list.findViewById(R.id.listView);
            return l != null && l.getAdapter() != null && l.getAdapter().getCount() > 0;
        });
        // For a later child tab, the first item object is kept and the wait lasts until the
        // adapter returns a different object (an identity check), because the reloaded list holds
        // new items.
        if (childTab > 0) {
            ListView before = list.findViewById(R.id.listView);
            Object first = before.getAdapter().getItem(0);
            StubBackend.click(((ViewGroup) list.findViewById(R.id.linearLayout_tab_child)).getChildAt(childTab));
            StubBackend.idleUntil(() -> before.getAdapter().getItem(0) != first);
        }
        ListView l = list.findViewById(R.id.listView);
        // The position must match a laid-out child of the list for getChildAt to return a row.
        l.performItemClick(l.getChildAt(position), position, 0);
        return shadowOf(list).getNextStartedActivity();
    }

    /** The favourite icon's picture once the screen's check has answered, or 0 while it is hidden. */
    private static int icon(Activity screen) throws InterruptedException {
        ImageView action = screen.findViewById(R.id.imageView_action);
        // Waits for the screen's favourite check to show the icon; if the icon is still hidden
        // after the wait, the method returns 0.
        StubBackend.idleUntil(() -> action.getVisibility() == View.VISIBLE);
        // getCreatedFromResId gives the drawable resource the image was set from, so callers
        // compare it with R.drawable.ic_favorite_empty or ic_favorite_full.
        return action.getVisibility() == View.VISIBLE ? shadowOf(action.getDrawable()).getCreatedFromResId() : 0;
    }

    private static boolean serverSaysFavourite(int articleId) throws Exception {
        CheckFavoriteArticleRequestBean bean = new CheckFavoriteArticleRequestBean();
        bean.setArticleId(articleId);
        // Asks the server synchronously on the test thread, without going through any screen;
        // getData() is the server's yes or no for this article.
        return RetrofitClient.getInstance().getApiService().CheckFavoriteArticle(new HttpRequest<>(bean).getRequestParameters()).execute().body().getData();
    }

    /** Taps the heart and waits until it shows the other picture. */
    private static int toggle(Activity screen) throws InterruptedException {
        ImageView action = screen.findViewById(R.id.imageView_action);
        // Reading the icon first also waits for the screen's first check, so the click toggles a
        // known state.
        int before = icon(screen);
        StubBackend.click(action);
        // Waits until the server's answer has swapped the picture, then returns the new one.
        StubBackend.idleUntil(() -> shadowOf(action.getDrawable()).getCreatedFromResId() != before);
        return shadowOf(action.getDrawable()).getCreatedFromResId();
    }

    /** Favourites the article on its screen, then unfavourites it on a new visit; returns its id. */
    private static int favouriteAndBack(Class<? extends Activity> screen, Intent toArticle) throws Exception {
        int articleId = ((ArticleIntent) toArticle.getSerializableExtra("obj")).getArticleId();
        Activity first = Robolectric.buildActivity(screen, toArticle).setup().get();
        // A freshly registered member starts with the article not favourited.
        assertEquals(R.drawable.ic_favorite_empty, icon(first));
        assertEquals(R.drawable.ic_favorite_full, toggle(first));
        assertTrue(serverSaysFavourite(articleId));
        // A new visit reads the state back from the server.
        Activity again = Robolectric.buildActivity(screen, toArticle).setup().get();
        assertEquals(R.drawable.ic_favorite_full, icon(again));
        assertEquals(R.drawable.ic_favorite_empty, toggle(again));
        assertFalse(serverSaysFavourite(articleId));
        return articleId;
    }

    @Test
    public void theHeartFollowsTheServerOnTextAndVideoArticles() throws Exception {
        StubBackend.logInNewMember("13719000003");

        // Row 1 of the first child tab is a text article and row 0 of the second child tab is a
        // video article; assertNotEquals confirms that two different articles were toggled.
        int textId = favouriteAndBack(KnowledgeDetailActivity.class, articleFromList(0, 1));
        int videoId = favouriteAndBack(KnowledgeVideoDetailActivity.class, articleFromList(1, 0));
        assertNotEquals(textId, videoId);
    }

    @Test
    public void anArticleTheServerDoesNotKnowShowsItsRefusalAndNoHeart() throws Exception {
        StubBackend.logInNewMember("13719000004");
        // The stub backend knows no article with this id; about:blank keeps the WebView from
        // loading any server page.
        ArticleIntent gone = new ArticleIntent();
        gone.setArticleId(9999);
        gone.setTitle("已删除的文章");
        gone.setUrl("about:blank");
        gone.setVideo("");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KnowledgeDetailActivity.class).putExtra("obj", gone);
        KnowledgeDetailActivity screen = Robolectric.buildActivity(KnowledgeDetailActivity.class, intent).setup().get();
        // The check call's refusal comes back in an AlertDialog, and the heart stays hidden, so
        // icon returns 0.
        StubBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("文章不存在", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertEquals(0, icon(screen));
    }

    @Test
    public void shareSendsTheArticleToWeChatChatOrMoments() throws Exception {
        StubBackend.logInNewMember("13719000005");
        KnowledgeDetailActivity screen = Robolectric.buildActivity(KnowledgeDetailActivity.class, articleFromList(0, 0)).setup().get();

        // Runs once for each target: each time the dialog must be showing after share is tapped,
        // and its fragment must be gone once a target is chosen.
        for (int target : new int[]{R.id.dialog_textView_share_wx, R.id.dialog_textView_share_moments}) {
            StubBackend.click(screen.findViewById(R.id.imageView_action_share));
            DialogFragment share = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("shareDialog");
            assertTrue(share.getDialog().isShowing());
            StubBackend.click(share.getDialog().findViewById(target));
            assertNull(screen.getSupportFragmentManager().findFragmentByTag("shareDialog"));

            // WeChat answers through the app's entry activity, which closes itself.
            Intent answer = shadowOf(screen).getNextStartedActivity();
            assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
            WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
            assertTrue(entry.isFinishing());
        }
    }

    @Test
    public void theShareDialogStillSharesAfterTheScreenTurns() throws Exception {
        StubBackend.logInNewMember("13733000006");
        ActivityController<KnowledgeDetailActivity> screen = Robolectric.buildActivity(KnowledgeDetailActivity.class, articleFromList(0, 0)).setup();
        StubBackend.click(screen.get().findViewById(R.id.imageView_action_share));
        // recreate destroys and rebuilds the activity; the dialog fragment is looked up again by
        // its tag in the new activity's fragment manager and must still share from there.
        KnowledgeDetailActivity turned = screen.recreate().get();
        DialogFragment share = (DialogFragment) turned.getSupportFragmentManager().findFragmentByTag("shareDialog");
        StubBackend.click(share.getDialog().findViewById(R.id.dialog_textView_share_wx));
        assertEquals(WXEntryActivity.class.getName(), shadowOf(turned).getNextStartedActivity().getComponent().getClassName());
    }
}
