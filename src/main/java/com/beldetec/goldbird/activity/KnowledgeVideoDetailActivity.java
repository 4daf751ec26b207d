/*
 * Plays an article's video and shows its title and brief, with the same favorite toggle as the web
 * article screen. initData reads the ArticleIntent from the "obj" extra, sets the video source,
 * fills the text views and asks the server whether the article is a favorite; the answer sets
 * isFavorite and the action icon. action then sends a delete or add request according to that
 * flag, so it needs initData to have stored articleIntent.
 */
package com.beldetec.goldbird.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.http.ApiService;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.favorite.AddFavoriteArticleRequestBean;
import com.beldetec.goldbird.http.request_bean.favorite.CheckFavoriteArticleRequestBean;
import com.beldetec.goldbird.http.request_bean.favorite.DeleteFavoriteArticleRequestBean;
import com.beldetec.goldbird.intent.ArticleIntent;

import retrofit2.Call;

public class KnowledgeVideoDetailActivity extends BaseActivity {

    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.textView_title)
    TextView textViewTitle;
    @BindView(R.id.textView_duration)
    TextView textViewDuration;
    @BindView(R.id.textView_brief)
    TextView textViewBrief;

    /**
     * Set in initData from the launching intent; action reads the article id from it for each
     * favorite request.
     */
    private ArticleIntent articleIntent = null;
    /**
     * Server-confirmed favorite state; false until the check answers, and changed only in response
     * callbacks.
     */
    private boolean isFavorite;

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_knowledge_video_detail;
    }

    /**
     * Nothing to configure here: the video source and its listener are set in initData, once the
     * article is known.
     */
    @Override
    public void initView() {

    }

    @Override
    public void action(View view) {
        super.action(view);
        // True sends a delete and false an add, so each tap requests the opposite of the last
        // confirmed state.
        if (isFavorite) {
            DeleteFavoriteArticleRequestBean bean = new DeleteFavoriteArticleRequestBean();
            bean.setArticleId(articleIntent.getArticleId());
            RetrofitClient.getInstance().DeleteFavoriteArticle(context, new HttpRequest<>(bean), new OnHttpResultListener<HttpResult<Object>>() {
                @Override
                public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> response) {
                    // The state is set, not flipped, only when the server responds, so a second tap's
                    // answer agrees. onFailure leaves the flag and the icon unchanged.
                    isFavorite = false;
                    setActionImage(isFavorite ? R.drawable.ic_favorite_full : R.drawable.ic_favorite_empty);
                }

                @Override
                public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> response, Throwable t) {
                    return false;
                }
            });
        } else {
            AddFavoriteArticleRequestBean bean = new AddFavoriteArticleRequestBean();
            bean.setArticleId(articleIntent.getArticleId());
            // The add path matches the delete path: isFavorite becomes true only once the server
            // responds, and a failure leaves the empty icon in place.
            RetrofitClient.getInstance().AddFavoriteArticle(context, new HttpRequest<>(bean), new OnHttpResultListener<HttpResult<Object>>() {
                @Override
                public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> response) {
                    isFavorite = true;
                    setActionImage(isFavorite ? R.drawable.ic_favorite_full : R.drawable.ic_favorite_empty);
                }

                @Override
                public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> response, Throwable t) {
                    return false;
                }
            });
        }
    }

    @Override
    public void initData() {
        articleIntent = (ArticleIntent) getIntent().getSerializableExtra("obj");
        // The video path is appended to ApiService.BASE_IMAGE_URL by plain string concatenation,
        // so any separating slash must come from one of the two strings; Uri.parse does not check
        // the result.
        videoView.setVideoURI(Uri.parse(ApiService.BASE_IMAGE_URL + articleIntent.getVideo()));
        // Starts playback as soon as the media is prepared, with no user action.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.start();
            }
        });
        textViewTitle.setText(articleIntent.getTitle());
        // The duration view shows the number 0; nothing from the intent feeds it.
        textViewDuration.setText(String.valueOf(0));
        textViewBrief.setText(articleIntent.getBrief());

        CheckFavoriteArticleRequestBean bean = new CheckFavoriteArticleRequestBean();
        bean.setArticleId(articleIntent.getArticleId());
        RetrofitClient.getInstance().CheckFavoriteArticle(context, new HttpRequest<>(bean), new OnHttpResultListener<HttpResult<Boolean>>() {
            @Override
            public void onResponse(Call<HttpResult<Boolean>> call, HttpResult<Boolean> response) {
                // A null answer leaves isFavorite false and the icon untouched; only a real
                // Boolean updates them.
                Boolean b = response.getData();
                if (b != null) {
                    isFavorite = b;
                    setActionImage(isFavorite ? R.drawable.ic_favorite_full : R.drawable.ic_favorite_empty);
                }
            }

            @Override
            public boolean onFailure(Call<HttpResult<Boolean>> call, HttpResult<Boolean> response, Throwable t) {
                return false;
            }
        });
    }
}
