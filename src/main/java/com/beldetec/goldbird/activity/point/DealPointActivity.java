/*
 * Shows a fixed HTML page in a web view. initView sets the screen title, and initData loads the
 * page at an address built from ApiService.BASE_IP.
 */
package com.beldetec.goldbird.activity.point;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.http.ApiService;

public class DealPointActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("金鹊积分条款");
    }

    @Override
    public void initData() {
        // The page name is appended directly to BASE_IP with no separator added, so BASE_IP must
        // carry any trailing slash itself.
        webView.loadUrl(ApiService.BASE_IP + "金鹊积分条款.html");
    }

    @Override
    public int getContentId() {
        return R.layout.activity_deal_point;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }
}
