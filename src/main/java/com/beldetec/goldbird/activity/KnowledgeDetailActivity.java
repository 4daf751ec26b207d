/*
 * Shows an article page in a WebView and lets the user mark it as a favorite or share it. initData
 * reads the ArticleIntent from the "obj" extra, loads its URL and asks the server whether the
 * article is already a favorite; the answer sets isFavorite and the action icon. action then sends
 * an add or a delete request chosen by that flag, so it expects initData to have stored
 * articleIntent first. The share icon, wired through the binding class, opens a share dialog for
 * the same article.
 */
package com.beldetec.goldbird.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.dialog.ShareDialogFragment;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.favorite.AddFavoriteArticleRequestBean;
import com.beldetec.goldbird.http.request_bean.favorite.CheckFavoriteArticleRequestBean;
import com.beldetec.goldbird.http.request_bean.favorite.DeleteFavoriteArticleRequestBean;
import com.beldetec.goldbird.intent.ArticleIntent;

import retrofit2.Call;

public class KnowledgeDetailActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    /**
     * Read from the launching intent in initData; action, the favorite check and the share dialog
     * all take the article id or the whole object from here.
     */
    private ArticleIntent articleIntent = null;
    /**
     * Mirrors the server's favorite state for this article; starts false and changes only in
     * response callbacks, never in action itself.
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
        return R.layout.activity_knowledge_detail;
    }

    @Override
    public void initView() {
        // JavaScript and DOM storage let script-driven pages run and keep local data; wide
        // viewport together with overview mode scales a page laid out for a wider screen down to
        // the view's width.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
    }

    @Override
    public void action(View view) {
        super.action(view);
        // The current flag picks the request: true sends a delete and false an add, so each tap
        // asks for the opposite of the last confirmed state.
        if (isFavorite) {
            DeleteFavoriteArticleRequestBean bean = new DeleteFavoriteArticleRequestBean();
            bean.setArticleId(articleIntent.getArticleId());
            RetrofitClient.getInstance().DeleteFavoriteArticle(context, new HttpRequest<>(bean), new OnHttpResultListener<HttpResult<Object>>() {
                @Override
                public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> response) {
                    // The flag and icon are set only in onResponse, to what the request did, so a
                    // second tap's answer cannot flip them back. onFailure leaves both as they were.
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
        // The cast assumes the "obj" extra holds an ArticleIntent; when the extra is missing,
        // getSerializableExtra returns null and the next line throws.
        articleIntent = (ArticleIntent) getIntent().getSerializableExtra("obj");
        webView.loadUrl(articleIntent.getUrl());

        CheckFavoriteArticleRequestBean bean = new CheckFavoriteArticleRequestBean();
        bean.setArticleId(articleIntent.getArticleId());
        RetrofitClient.getInstance().CheckFavoriteArticle(context, new HttpRequest<>(bean), new OnHttpResultListener<HttpResult<Boolean>>() {
            @Override
            public void onResponse(Call<HttpResult<Boolean>> call, HttpResult<Boolean> response) {
                // A null data field leaves isFavorite at its default false and the icon unchanged;
                // only a real true or false updates both.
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

    /**
     * The switch matches the one bound id; the dialog receives the same ArticleIntent the page was
     * loaded from and is shown under the tag "shareDialog".
     */
    @OnClick(R.id.imageView_action_share)
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.imageView_action_share: {
                ShareDialogFragment fragment = new ShareDialogFragment();
                fragment.setArticleIntent(articleIntent);
                fragment.show(getSupportFragmentManager(), "shareDialog");
            }
            break;
        }
    }
}
