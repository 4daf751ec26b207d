/*
 * Shows the privacy policy: initView sets the screen title, and initData loads the address held in
 * ApiService.URL_POLICY into the layout's WebView.
 */
package com.beldetec.goldbird.activity;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.http.ApiService;

/**
 * 隐私政策
 */

public class PolicyActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initView() {
        setTitle("隐私政策");
    }

    @Override
    public void initData() {
        // No WebView settings or client are changed here, so the page loads with the WebView's
        // defaults.
        webView.loadUrl(ApiService.URL_POLICY);
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_policy;
    }
}
