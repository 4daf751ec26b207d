/*
 * A search screen on BaseRefreshActivity that sets its layout and the title "搜索". All of its data,
 * paging, refresh and item-click hooks are empty, so it loads nothing and clicks do nothing.
 */
package com.beldetec.goldbird.activity.help;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.beldetec.goldbird.BaseRefreshActivity;
import com.beldetec.goldbird.R;

public class HelpSearchActivity extends BaseRefreshActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getContentId() {
        return R.layout.activity_help_search;
    }

    @Override
    public void initView() {
        setTitle("搜索");
    }


    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public void initData(boolean isMore) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onMore() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public void refreshMore() {

    }
}
