package com.beldetec.goldbird.activity.help;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.http.ApiService;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.help.HelpItemBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.help.HelpAddRequestBean;
import com.beldetec.goldbird.http.request_bean.help.HelpDoRequestBean;
import com.beldetec.goldbird.http.request_bean.help.HelpItemRequestBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/** Help posts for the help screens' tests: made and read through the API as the logged-in member. */
public final class HelpPosts {

    /** A catalogue picture that the TakePhoto stand-in hands back as the taken photo. */
    static final File PICTURE = new File("stubs/server/images/drugstore/1.png").getAbsoluteFile();

    private HelpPosts() {
    }

    public static ApiService api() {
        return RetrofitClient.getInstance().getApiService();
    }

    /** Publishes a post with two photos and returns it as "mine" lists it. */
    public static HelpItemBean publish(String content, int reward) throws IOException {
        HelpAddRequestBean bean = new HelpAddRequestBean();
        bean.setContent(content);
        bean.setReward(reward);
        MultipartBody.Part pic = MultipartBody.Part.createFormData("pics", PICTURE.getName(),
                RequestBody.create(MediaType.parse("image/*"), PICTURE));
        ok(api().HelpAdd(List.of(pic, pic), new HttpRequest<>(bean).getRequestParameters()));
        return published(content);
    }

    /** Makes a call as the logged-in member; it must succeed. */
    public static void ok(Call<? extends HttpResult<?>> call) throws IOException {
        assertTrue(call.execute().body().isSucceed());
    }

    /** The parameters of a call on one post, as HelpDetailActivity sends them. */
    public static Map<String, String> on(HelpItemBean post) {
        HelpDoRequestBean bean = new HelpDoRequestBean();
        bean.setHelpId(post.getId());
        return new HttpRequest<>(bean).getRequestParameters();
    }

    /** All pages of a list at once. */
    static Map<String, String> all() {
        HelpItemRequestBean all = new HelpItemRequestBean();
        all.setPageSize(null);
        return new HttpRequest<>(all).getRequestParameters();
    }

    /** The post of that content in the list, or null. */
    static HelpItemBean find(Call<HttpResult<List<HelpItemBean>>> list, String content) throws IOException {
        for (HelpItemBean h : list.execute().body().getData()) {
            if (content.equals(h.getContent())) {
                return h;
            }
        }
        return null;
    }

    static HelpItemBean published(String content) throws IOException {
        return find(api().HelpGetPublished(all()), content);
    }

    static HelpItemBean accepted(String content) throws IOException {
        return find(api().HelpGetAccepted(all()), content);
    }

    static HelpItemBean cancelled(String content) throws IOException {
        return find(api().HelpGetCanceled(all()), content);
    }

    static int points() throws IOException {
        return api().GetUserInfoById(Collections.emptyMap()).execute().body().getData().getPoints();
    }

    /** Taps the add tile (the last child of the photo row) and "album" in the chooser; the stand-in returns PICTURE. */
    static void pickPhoto(Activity screen) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        System.setProperty("takephoto.picture", PICTURE.getPath());
        try {
            ViewGroup row = screen.findViewById(R.id.flowLayout_image);
            row.getChildAt(row.getChildCount() - 1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_textView_album).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            System.clearProperty("takephoto.picture");
        }
    }

    /** Taps a photo of the row and "delete" in the dialog that it opens. */
    static void deletePhoto(Activity screen, int index) {
        ViewGroup row = screen.findViewById(R.id.flowLayout_image);
        row.getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_textView_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a tab of the help screen (tab 1 is open from the start) and returns its list. */
    static ListView tab(HelpEachOtherActivity screen, int tab) throws InterruptedException {
        if (tab != R.id.linearLayout_tab_1) {
            screen.findViewById(tab).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        ListView list = screen.getSupportFragmentManager().findFragmentByTag(String.valueOf(tab)).getView().findViewById(R.id.listView);
        StubBackend.idleUntil(() -> list.getAdapter() != null);
        return list;
    }

    /** "content status" of each row as the list draws it. */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(row(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }

    static String row(View item) {
        return ((TextView) item.findViewById(R.id.textView_content)).getText() + " "
                + ((TextView) item.findViewById(R.id.textView_status)).getText();
    }

    /** From the help screen's tab, taps the post's row and opens the details it starts, with their steps loaded. */
    static HelpDetailActivity openDetail(int tab, String content) throws InterruptedException {
        HelpEachOtherActivity screen = Robolectric.buildActivity(HelpEachOtherActivity.class).setup().get();
        ListView list = tab(screen, tab);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (content.equals(((HelpItemBean) list.getAdapter().getItem(i)).getContent())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, 0);
            }
        }
        Intent toDetail = shadowOf(screen).getNextStartedActivity();
        HelpDetailActivity detail = Robolectric.buildActivity(HelpDetailActivity.class, toDetail).setup().get();
        ViewGroup steps = detail.findViewById(R.id.linearLayout_step_content);
        StubBackend.idleUntil(() -> steps.getChildCount() > 0);
        return detail;
    }
}
