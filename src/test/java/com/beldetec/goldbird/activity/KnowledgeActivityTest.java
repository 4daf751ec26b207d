/*
 * Opens KnowledgeActivity the way a member reaches it, from the Home entry of MainActivity. Its
 * two rows of category tabs and its article list are checked against the stub backend's data. Each
 * tab click reloads the list from the server, so listAfter polls until the first row begins with
 * an expected title instead of reading the list at once. A row click starts either
 * KnowledgeDetailActivity, whose WebView loads the article page, or KnowledgeVideoDetailActivity,
 * whose VideoView gets the video address. fetch confirms over real HTTP that the stub server
 * serves both addresses.
 */
package com.beldetec.goldbird.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.http.ApiService;
import com.beldetec.goldbird.intent.ArticleIntent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Browsing the articles by category from Home, and opening a text or a video article. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.get();
    }

    /**
     * Reads the name text of each tab view, in the order the row lays them out.
     */
    private static List<String> names(ViewGroup tabs) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            names.add(((TextView) tabs.getChildAt(i).findViewById(R.id.textView_name)).getText().toString());
        }
        return names;
    }

    /** The rows as the list shows them: title and date. */
    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Joins title and creation date with one space, the form the expected strings in the
            // tests use.
            titles.add(((TextView) row.findViewById(R.id.textView_title)).getText() + " "
                    + ((TextView) row.findViewById(R.id.textView_createdOn)).getText());
        }
        return titles;
    }

    /** Waits for the list of the selected child tab; each tab switch reloads it from the server. */
    private static ListView listAfter(KnowledgeActivity screen, String firstTitle) throws InterruptedException {
        // The list is looked up again on every poll because it may not exist yet. Having rows is
        // not enough, since the rows of the previous tab can still be showing; only a first row
        // that begins with the expected title ends the wait.
        StubBackend.idleUntil(() -> {
            ListView l = screen.findViewById(R.id.listView);
            return l != null && l.getAdapter() != null && l.getAdapter().getCount() > 0
                    && !titles(l).isEmpty() && titles(l).get(0).startsWith(firstTitle);
        });
        return screen.findViewById(R.id.listView);
    }

    private static String fetch(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Any status other than 200 fails the test at once. The returned string is the
        // Content-Type, a newline, then the body as UTF-8, so callers test the type with
        // startsWith and the page with contains.
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            in.transferTo(out);
            return c.getContentType() + "\n" + out.toString(StandardCharsets.UTF_8);
        }
    }

    private KnowledgeActivity openFromHome(String mobile) throws Exception {
        StubBackend.logInNewMember(mobile);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the home screen finish its setup before its knowledge entry is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        StubBackend.click(main.findViewById(R.id.linearLayout_knowledge));
        Intent next;
        // Main may record more than one started activity; this skips them until
        // KnowledgeActivity's intent, and stops at null once the queue is empty.
        do {
            next = shadowOf(main).getNextStartedActivity();
        } while (next != null && !KnowledgeActivity.class.getName().equals(next.getComponent().getClassName()));
        return Robolectric.buildActivity(KnowledgeActivity.class, next).setup().get();
    }

    @Test
    public void tabsPickTheCategoryAndItsArticlesNewestFirst() throws Exception {
        KnowledgeActivity screen = openFromHome("13719000001");
        ListView list = listAfter(screen, "如何正确使用血糖仪");

        ViewGroup parents = screen.findViewById(R.id.linearLayout_tab_parent);
        ViewGroup children = screen.findViewById(R.id.linearLayout_tab_child);
        assertEquals(List.of("糖尿病", "高血压"), names(parents));
        // The first parent tab is selected at first, so its child tabs and the first child's
        // articles are shown.
        assertEquals(List.of("基础知识", "饮食运动"), names(children));
        assertEquals(List.of("如何正确使用血糖仪 2024-03-05", "认识血糖 2024-03-01"), titles(list));

        // The second child tab loads its own category, again with the newest article first.
        StubBackend.click(children.getChildAt(1));
        assertEquals(List.of("饭后散步视频 2024-03-12", "控糖饮食三原则 2024-03-10"), titles(listAfter(screen, "饭后散步视频")));

        // Changing the parent tab replaces the child row with that parent's children and loads the
        // list of its only child.
        StubBackend.click(parents.getChildAt(1));
        assertEquals(List.of("日常护理"), names(children));
        assertEquals(List.of("家庭测量血压 2024-03-15"), titles(listAfter(screen, "家庭测量血压")));
    }

    @Test
    public void aTextArticleOpensItsPageAndAVideoArticlePlaysItsVideo() throws Exception {
        KnowledgeActivity screen = openFromHome("13719000002");
        ListView list = listAfter(screen, "如何正确使用血糖仪");

        // The click uses the list's first laid-out child, so the list must already have rows on
        // screen.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent toText = shadowOf(screen).getNextStartedActivity();
        assertEquals(KnowledgeDetailActivity.class.getName(), toText.getComponent().getClassName());
        KnowledgeDetailActivity text = Robolectric.buildActivity(KnowledgeDetailActivity.class, toText).setup().get();
        String page = shadowOf((WebView) text.findViewById(R.id.webView)).getLastLoadedUrl();
        // The WebView is pointed at the server's page for that article, under ApiService.BASE_IP.
        assertEquals(ApiService.BASE_IP + "article/2.html", page);
        assertTrue(fetch(page).contains("<h1>如何正确使用血糖仪</h1>"));

        StubBackend.click(((ViewGroup) screen.findViewById(R.id.linearLayout_tab_child)).getChildAt(1));
        list = listAfter(screen, "饭后散步视频");
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent toVideo = shadowOf(screen).getNextStartedActivity();
        assertEquals(KnowledgeVideoDetailActivity.class.getName(), toVideo.getComponent().getClassName());
        // The intent holds a video path relative to BASE_IMAGE_URL; joined together they form the
        // address the player should get.
        Uri video = Uri.parse(ApiService.BASE_IMAGE_URL + ((ArticleIntent) toVideo.getSerializableExtra("obj")).getVideo());
        assertTrue(fetch(video.toString()).startsWith("video/mp4"));
        // ShadowMediaPlayer needs info registered for a data source before a player uses it;
        // MediaInfo(1000, 0) describes a one-second clip that prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.toString()), new ShadowMediaPlayer.MediaInfo(1000, 0));

        KnowledgeVideoDetailActivity player = Robolectric.buildActivity(KnowledgeVideoDetailActivity.class, toVideo).setup().get();
        assertEquals("饭后散步视频", ((TextView) player.findViewById(R.id.textView_title)).getText().toString());
        assertEquals("饭后半小时的轻松运动", ((TextView) player.findViewById(R.id.textView_brief)).getText().toString());
        // The video view is Robolectric's: it keeps the address, and the app starts the player once prepared.
        ShadowVideoView view = shadowOf((VideoView) player.findViewById(R.id.videoView));
        assertEquals(video.toString(), view.getVideoURIString());
        // The test prepares its own player and hands it to the screen's prepared listener; the
        // screen is expected to start it there.
        MediaPlayer prepared = new MediaPlayer();
        prepared.setDataSource(video.toString());
        prepared.prepare();
        view.getOnPreparedListener().onPrepared(prepared);
        assertTrue(prepared.isPlaying());
    }
}
