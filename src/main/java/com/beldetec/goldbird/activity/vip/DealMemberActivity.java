/*
 * Shows a membership terms page. initView sets the title, and initData loads
 * ApiService.URL_DEAL_MEMBER into the bound WebView, so the view binding must be in place before
 * initData runs. getContentId supplies the layout, and isBackRefresh returns false.
 */
package com.beldetec.goldbird.activity.vip;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.http.ApiService;

public class DealMemberActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_deal_member;
    }

    @Override
    public void initView() {
        setTitle("青松会员条款");
    }

    @Override
    public void initData() {
        webView.loadUrl(ApiService.URL_DEAL_MEMBER);
    }
}
