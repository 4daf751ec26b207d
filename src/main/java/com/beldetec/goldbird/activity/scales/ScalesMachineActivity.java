/*
 * Shows a screen that only sets its title in initView and names its layout in getContentId.
 * initData does nothing, and isBackRefresh returns false.
 */
package com.beldetec.goldbird.activity.scales;

import android.os.Bundle;

import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;

public class ScalesMachineActivity extends BaseActivity {
    
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public void initView () {
        setTitle("体脂称");
    }
    
    @Override
    public void initData () {
    
    }
    
    @Override
    public int getContentId () {
        return R.layout.activity_scales_machine;
    }
    
    @Override
    public boolean isBackRefresh () {
        return false;
    }
}
