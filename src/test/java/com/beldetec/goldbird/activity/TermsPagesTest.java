/*
 * Builds each of four terms screens in Robolectric, reads the URL its WebView last loaded through
 * the shadow, and fetches that URL with a plain OkHttp client to check that the page really comes
 * from the server. The class-level hook touches StubBackend before the single test runs, because
 * the fetch needs the backend to be up. The map keeps insertion order, so the screens are checked,
 * and any failure is reported, in the order they are listed.
 */
package com.beldetec.goldbird.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.activity.point.DealPointActivity;
import com.beldetec.goldbird.activity.vip.DealMemberActivity;
import com.beldetec.goldbird.http.ApiService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Each terms screen's WebView loads its own page from the server. */
@RunWith(RobolectricTestRunner.class)
public class TermsPagesTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // The returned instance is discarded. The call only has to happen once, before any test in
        // the class.
        StubBackend.get();
    }

    @Test
    public void eachTermsScreenShowsItsPageFromTheServer() throws Exception {
        // A LinkedHashMap keeps the order in which the screens are added, pairing each activity
        // class with a heading its page must contain.
        Map<Class<? extends Activity>, String> titles = new LinkedHashMap<>();
        titles.put(DealActivity.class, "<h1>用户协议</h1>");
        titles.put(PolicyActivity.class, "<h1>隐私条款</h1>");
        titles.put(DealPointActivity.class, "<h1>积分条款</h1>");
        titles.put(DealMemberActivity.class, "<h1>会员条款</h1>");
        OkHttpClient http = new OkHttpClient();
        for (Map.Entry<Class<? extends Activity>, String> terms : titles.entrySet()) {
            Activity screen = Robolectric.buildActivity(terms.getKey()).setup().get();
            String url = shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl();
            // The URL doubles as the assertion message, so a failure names the page. A page loaded
            // from anywhere other than ApiService.BASE_IP fails here, before any fetch.
            assertTrue(url, url.startsWith(ApiService.BASE_IP));
            // Try-with-resources closes each response, so its connection is released before the
            // next screen's page is fetched.
            try (Response page = http.newCall(new Request.Builder().url(url).build()).execute()) {
                assertEquals(url, 200, page.code());
                assertTrue(url, page.body().string().contains(terms.getValue()));
            }
        }
    }
}
