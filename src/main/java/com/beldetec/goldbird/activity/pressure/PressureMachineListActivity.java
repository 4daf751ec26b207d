/*
 * Shows the device selection screen with its title and layout. The refresh base class is in place,
 * but nothing is loaded into it.
 */
package com.beldetec.goldbird.activity.pressure;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.beldetec.goldbird.BaseRefreshActivity;
import com.beldetec.goldbird.R;

public class PressureMachineListActivity extends BaseRefreshActivity {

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
        return R.layout.activity_pressure_machine_list;
    }

    @Override
    public void initView() {
        setTitle("选择设备");
    }

    /**
     * Every data, refresh, load-more and item-click callback below is empty, so the screen never
     * fetches or lists items and a tap does nothing.
     */
    @Override
    public void initData(boolean isMore) {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public void refreshMore() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onMore() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
