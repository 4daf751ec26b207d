/*
 * Shows a fixed HTML page in a WebView. initView sets the screen title, and initData loads the
 * page from the API host.
 */
package com.beldetec.goldbird.activity;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.http.ApiService;

public class DealActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_deal;
    }

    @Override
    public void initView() {
        setTitle("用户协议");
    }

    @Override
    public void initData() {
        // No separator is added, so the address is exactly BASE_IP followed by the file name.
        webView.loadUrl(ApiService.BASE_IP + "用户协议.html");
    }
}
