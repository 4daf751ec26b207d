/*
 * Sets the screen title in initView and names its layout in getContentId. As a BaseRefreshActivity
 * subclass, it supplies the refresh, load-more, data-loading and item-click hooks that the base
 * class calls.
 */
package com.beldetec.goldbird.activity.scales;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.beldetec.goldbird.BaseRefreshActivity;
import com.beldetec.goldbird.R;

public class ScalesMachineListActivity extends BaseRefreshActivity {
    
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public void initView () {
        setTitle("选择设备");
    }
    
    @Override
    public void refreshData () {
    
    }
    
    @Override
    public void refreshMore () {
    
    }
    
    @Override
    public void initData (boolean isMore) {
    
    }
    
    @Override
    public void onRefresh () {
    
    }
    
    @Override
    public void onMore () {
    
    }
    
    @Override
    public void onItemClick (
            AdapterView<?> parent,
            View view,
            int position,
            long id) {
    
    }
    
    @Override
    public int getContentId () {
        return R.layout.activity_scales_machine_list;
    }
    
    @Override
    public boolean isBackRefresh () {
        // Returns false to the base class's isBackRefresh query, as the other screens in this
        // package do.
        return false;
    }
}
