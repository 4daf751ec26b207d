/*
 * Marks two articles as favourites straight through the API client, then opens MyCollectActivity
 * from MainActivity's Me tab. It waits until the list adapter holds the expected count and reads
 * the titles back in display order. Clicking a row must start the text or the video detail screen.
 * After the heart is cleared on the video screen, pausing and resuming the list screen must leave
 * only one row. listOf is always called before titles, so titles never reads a half-filled
 * adapter.
 */
package com.beldetec.goldbird.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.http.ApiService;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.favorite.GetFavoriteArticleListBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.favorite.AddFavoriteArticleRequestBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** My favourite articles, from the Me tab; the list follows the hearts set on the article screens. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.get();
    }

    /**
     * Calls AddFavoriteArticle synchronously with execute() on the shared client, bypassing the
     * UI. The test fails unless the reply body reports success, and a null body would throw
     * NullPointerException.
     */
    private static void favourite(int articleId) throws Exception {
        AddFavoriteArticleRequestBean bean = new AddFavoriteArticleRequestBean();
        bean.setArticleId(articleId);
        assertTrue(RetrofitClient.getInstance().getApiService().AddFavoriteArticle(new HttpRequest<>(bean).getRequestParameters()).execute().body().isSucceed());
    }

    /**
     * Casts every adapter item to GetFavoriteArticleListBean in adapter order, so the returned
     * list follows the on-screen row order.
     */
    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(((GetFavoriteArticleListBean) list.getAdapter().getItem(i)).getTitle());
        }
        return titles;
    }

    private static ListView listOf(MyCollectActivity screen, int count) throws InterruptedException {
        ListView list = screen.findViewById(R.id.listView);
        // The null check comes first because the adapter is absent until the screen attaches one;
        // the count must match exactly, not at least.
        StubBackend.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list;
    }

    @Test
    public void myFavouritesOpenTheirArticleAndAnUnfavouritedOneDropsOut() throws Exception {
        StubBackend.logInNewMember("13719000006");
        // Both favourites exist before the screen opens, so its first fetch should show two rows:
        // row 0 is the video article and row 1 is article 1, as the URL check below confirms.
        favourite(1);
        favourite(4);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.radioGroup)).check(R.id.radioButton_me);
        shadowOf(Looper.getMainLooper()).idle();
        StubBackend.click(main.findViewById(R.id.linearLayout_collect));
        Intent toCollect;
        // Tapping the Me tab's collect row may start other screens first; the loop discards
        // started intents until it reaches MyCollectActivity. If the queue runs out, the null
        // intent throws NullPointerException.
        do {
            toCollect = shadowOf(main).getNextStartedActivity();
        } while (!MyCollectActivity.class.getName().equals(toCollect.getComponent().getClassName()));
        ActivityController<MyCollectActivity> controller = Robolectric.buildActivity(MyCollectActivity.class, toCollect).setup();
        MyCollectActivity screen = controller.get();
        assertEquals("我的收藏", ((TextView) screen.findViewById(R.id.textView_title)).getText().toString());
        ListView list = listOf(screen, 2);
        assertEquals(List.of("饭后散步视频", "认识血糖"), titles(list));

        // performItemClick takes the row view from getChildAt, which indexes laid-out children;
        // here these match adapter positions because both rows fit from the top.
        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent toText = shadowOf(screen).getNextStartedActivity();
        assertEquals(KnowledgeDetailActivity.class.getName(), toText.getComponent().getClassName());
        KnowledgeDetailActivity text = Robolectric.buildActivity(KnowledgeDetailActivity.class, toText).setup().get();
        // Row 1 is article 1, so the web view's last load must be BASE_IP followed by
        // article/1.html.
        assertEquals(ApiService.BASE_IP + "article/1.html", shadowOf((WebView) text.findViewById(R.id.webView)).getLastLoadedUrl());

        // The video article, unfavourited on its screen, is gone when the list comes back.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent toVideo = shadowOf(screen).getNextStartedActivity();
        assertEquals(KnowledgeVideoDetailActivity.class.getName(), toVideo.getComponent().getClassName());
        KnowledgeVideoDetailActivity video = Robolectric.buildActivity(KnowledgeVideoDetailActivity.class, toVideo).setup().get();
        ImageView heart = video.findViewById(R.id.imageView_action);
        StubBackend.idleUntil(() -> heart.getVisibility() == View.VISIBLE);
        // The heart starts full because the article is favourited; getCreatedFromResId tells which
        // drawable resource the view shows.
        assertEquals(R.drawable.ic_favorite_full, shadowOf(heart.getDrawable()).getCreatedFromResId());
        StubBackend.click(heart);
        // Waiting for the empty-heart resource, rather than idling once, lets the unfavourite
        // round trip complete before the list screen is brought back.
        StubBackend.idleUntil(() -> shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.ic_favorite_empty);

        // Pausing and resuming the list screen is the lifecycle step expected to refresh it;
        // afterwards only the text article may remain.
        controller.pause().resume();
        assertEquals(List.of("认识血糖"), titles(listOf(screen, 1)));
    }
}
