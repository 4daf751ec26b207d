/*
 * Shows the about screen: the app's version name in a text view, and a service row that starts a
 * phone call to the number in the service_tel string resource.
 */
package com.beldetec.goldbird.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.utils.TelUtil;
import com.beldetec.goldbird.utils.VersionUtil;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.textView_version)
    TextView textViewVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("关于我们");
    }

    /**
     * textViewVersion must already be bound when this runs, otherwise setText throws a
     * NullPointerException.
     */
    @Override
    public void initData() {
        textViewVersion.setText(VersionUtil.getVerName(context));
    }

    @OnClick({R.id.linearLayout_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearLayout_service:
                TelUtil.goTel(context,getString(R.string.service_tel));
                break;
        }
    }

    @Override
    public int getContentId() {
        return R.layout.activity_about;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }
}
