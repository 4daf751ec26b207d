/*
 * Shows the points detail list in a ListView inside a SwipeRefreshLayout. A pull goes onRefresh →
 * refreshData → initData(false), and a load-more goes onMore → refreshMore → initData(true). Both
 * paths only install a new MyAdapter, with no network request. Taps on rows do nothing.
 */
package com.beldetec.goldbird.activity.point;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.beldetec.goldbird.BaseRefreshActivity;
import com.beldetec.goldbird.R;

/*
 * 积分明细
 * */
public class PointListActivity extends BaseRefreshActivity {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listView)
    ListView listView;
    /**
     * Replaced by a new instance on every initData call.
     */
    private MyAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void initView() {
        setTitle("积分明细");
        // The activity itself receives pull events and forwards them through onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this);

    }

    @Override
    public void refreshData() {
        // The spinner shown here is turned off again by initData in the same call.
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }

    @Override
    public void refreshMore() {
        // A load-more is not a pull, so the spinner is kept off.
        swipeRefreshLayout.setRefreshing(false);
        initData(true);
    }

    @Override
    public void initData(boolean isMore) {

        // Every call, refresh and load-more alike, installs a new adapter, so the list is rebuilt
        // and scroll position resets; the rows are there at once, so the spinner stops.
        adapter = new MyAdapter();
        listView.setAdapter(adapter);
        swipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onMore() {
        refreshMore();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_point_list;
    }

    /*
     * 积分明细列表的适配器
     * */
    private class MyAdapter extends BaseAdapter {

        /**
         * The row count is fixed at five, and getItem and getItemId give nothing row-specific.
         */
        @Override
        public int getCount() {
            return 5;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Each row is inflated fresh from item_point without reusing convertView, and no data
            // is set on it.
            convertView = View.inflate(context, R.layout.item_point, null);
            return convertView;

        }
    }
}
