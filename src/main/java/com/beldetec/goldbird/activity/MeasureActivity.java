package com.beldetec.goldbird.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.activity.pressure.PressureActivity;
import com.beldetec.goldbird.activity.scales.ScalesActivity;
import com.beldetec.goldbird.activity.sugar.SugarActivity;

/**
 * Measurement hub reached from Home: one row each for blood glucose, blood pressure and body fat.
 * The screens open with no extras, so they show the user's own data.
 */
public class MeasureActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_measure;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public void initView() {
        setTitle("测量");
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.linearLayout_sugar, R.id.linearLayout_pressure, R.id.linearLayout_scales})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearLayout_sugar:
                goActivity(SugarActivity.class);
                break;
            case R.id.linearLayout_pressure:
                goActivity(PressureActivity.class);
                break;
            case R.id.linearLayout_scales:
                goActivity(ScalesActivity.class);
                break;
        }
    }
}
