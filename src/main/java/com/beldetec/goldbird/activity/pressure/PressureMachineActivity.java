/*
 * Shows the blood pressure monitor screen with its title and layout only; it loads no data, since
 * initData is empty and isBackRefresh returns false.
 */
package com.beldetec.goldbird.activity.pressure;

import android.os.Bundle;

import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;

public class PressureMachineActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override//当前页状态
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_pressure_machine;
    }

    @Override
    public void initView() {
        setTitle("血压计");
    }

    @Override
    public void initData() {

    }
}
