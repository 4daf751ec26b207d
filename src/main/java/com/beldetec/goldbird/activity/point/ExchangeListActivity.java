/*
 * Shows the user's exchange records as a paged list, with pull to refresh and load more. One
 * request bean, built in initView, keeps the page number across calls. A refresh resets it to the
 * first page and the adapter's list is replaced; a load more moves it on and the adapter adds the
 * reply to the end. Each reply list is then passed to listView.setHasMore. Tapping a row opens the
 * order detail screen with that record.
 */
package com.beldetec.goldbird.activity.point;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.beldetec.goldbird.BaseRefreshActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.http.ApiService;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.goods.GetOrderListBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.goods.GetOrderListRequestBean;
import com.beldetec.goldbird.view.ListViewWithLoadMore;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ExchangeListActivity extends BaseRefreshActivity {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listView)
    ListViewWithLoadMore listView;

    private MyAdapter adapter = null;

    /**
     * Holds the paging state shared by every request. initData uses it, so initView must have run
     * first.
     */
    private GetOrderListRequestBean getOrderListRequestBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("兑换记录");
        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnAdapterViewMoreListener(this);

        getOrderListRequestBean = new GetOrderListRequestBean();
    }

    @Override
    public void initData(final boolean isMore) {
        // The page changes before the request is sent, which is why onFailure steps it back by one
        // after a failed load more. For example, with page 1 shown, a load more that fails returns
        // to page 1, and the next load more asks for page 2 again.
        if (!isMore) {
            getOrderListRequestBean.toFirstPage();
        } else {
            getOrderListRequestBean.addPage();
        }
        HttpRequest<GetOrderListRequestBean> httpRequest = new HttpRequest<>(getOrderListRequestBean);
        RetrofitClient.getInstance().GetOrderList(context, httpRequest, new OnHttpResultListener<HttpResult<List<GetOrderListBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<GetOrderListBean>>> call, HttpResult<List<GetOrderListBean>> response) {
                swipeRefreshLayout.setRefreshing(false);
                List<GetOrderListBean> getOrderListBeen = response.getData();

                // The first reply builds the adapter from the returned list. Later replies go
                // through setGetOrderListBeen, which replaces or appends depending on isMore.
                if (adapter == null) {
                    adapter = new MyAdapter(getOrderListBeen);
                    listView.setAdapter(adapter);
                } else {
                    adapter.setGetOrderListBeen(getOrderListBeen, isMore);
                }
                listView.setHasMore(getOrderListBeen);
            }

            @Override
            public boolean onFailure(Call<HttpResult<List<GetOrderListBean>>> call, HttpResult<List<GetOrderListBean>> response, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                // A failed load-more gives its page back, so the next one asks for it again.
                if (isMore) {
                    getOrderListRequestBean.setPageNum(getOrderListRequestBean.getPageNum() - 1);
                    listView.hideMoreView();
                }
                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void refreshData() {
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }

    @Override
    public void onMore() {
        refreshMore();
    }

    @Override
    public void refreshMore() {
        // Load more does not use the pull spinner, so it is turned off.
        swipeRefreshLayout.setRefreshing(false);
        initData(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Passes the tapped record itself. Every item id is 0, so the row is found by position.
        goActivity(OrderDetailActivity.class, adapter.getItem(position));
    }

    @Override
    public int getContentId() {
        return R.layout.activity_exchange_list;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    /**
     * Holds the records from all pages loaded since the last refresh.
     */
    public class MyAdapter extends BaseAdapter {
        private List<GetOrderListBean> getOrderListBeen = null;

        public MyAdapter(List<GetOrderListBean> orderList) {
            getOrderListBeen = orderList;
        }

        public List<GetOrderListBean> getGetOrderListBeen() {
            return getOrderListBeen;
        }

        /**
         * A refresh starts from a new ArrayList, so old rows disappear; a load more appends to the
         * current list. With 10 rows shown, a load more returning 10 gives 20 rows, while a
         * refresh returning 10 gives 10.
         */
        public void setGetOrderListBeen(List<GetOrderListBean> getOrderListBeen, boolean isMore) {
            if (!isMore) {
                this.getOrderListBeen = new ArrayList<>();
            }
            this.getOrderListBeen.addAll(getOrderListBeen);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as empty.
            return getOrderListBeen == null ? 0 : getOrderListBeen.size();
        }

        @Override
        public GetOrderListBean getItem(int position) {
            return getOrderListBeen.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row is inflated and bound only when no recycled view is offered. Otherwise the
            // holder stored in the tag is reused.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_exchange, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.setData(getItem(position));
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.imageView_coverPic)
            ImageView imageViewCoverPic;
            @BindView(R.id.textView_goodName)
            TextView textViewGoodName;
            @BindView(R.id.textView_total_point)
            TextView textViewTotalPoint;
            @BindView(R.id.textView_amount)
            TextView textViewAmount;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            void setData(GetOrderListBean orderListBean) {
                // The record's cover path is appended to BASE_IMAGE_URL. Picasso loads it
                // asynchronously into this ImageView, and on a reused row the new load replaces
                // any load still pending for that view.
                Picasso.with(context).load(ApiService.BASE_IMAGE_URL + orderListBean.getCoverPic()).into(imageViewCoverPic);
                textViewGoodName.setText(orderListBean.getGoodName());
                // A number passed straight to setText could be read as a string resource id, so
                // String.valueOf turns it into text first.
                textViewTotalPoint.setText(String.valueOf(orderListBean.getTotalPoint()));
                textViewAmount.setText(String.valueOf(orderListBean.getAmount()));
            }
        }
    }
}
