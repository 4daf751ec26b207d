/*
 * Points store screen that shows the user's point balance and a paged grid of goods. Tapping a
 * cell opens GoodsDetailActivity with that cell's goods bean. Each initData call shows the balance
 * from the Intent's "obj" UserInfoBean (only while none is held), then requests fresh user info
 * and one page of goods. A single GetGoodsListRequestBean carries the page number across calls: a
 * refresh resets it, a load-more advances it, and a failed load-more steps it back. The adapter is
 * created by the first goods response, and later responses replace or extend its list.
 */
package com.beldetec.goldbird.activity.point;

import android.graphics.Paint;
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
import com.beldetec.goldbird.http.bean.goods.GetGoodsListBean;
import com.beldetec.goldbird.http.bean.user.UserInfoBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.goods.GetGoodsListRequestBean;
import com.beldetec.goldbird.http.request_bean.user.GetUserInfoByIdRequestBean;
import com.beldetec.goldbird.view.GridViewWithLoadMore;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class StoreActivity extends BaseRefreshActivity {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.textView_points)
    TextView textViewPoints;
    @BindView(R.id.gridView)
    GridViewWithLoadMore gridView;
    /**
     * Null until the first goods response arrives; onItemClick reads cells through it.
     */
    private MyAdapter adapter = null;
    /**
     * Starts from the Intent extra and is overwritten by each user-info response.
     */
    private UserInfoBean userInfoBean = null;
    /**
     * Created in initView and reused for every page request, so initData needs initView to have
     * run first.
     */
    private GetGoodsListRequestBean getGoodsListRequestBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("积分商城");

        swipeRefreshLayout.setOnRefreshListener(this);
        gridView.setOnItemClickListener(this);
        gridView.setOnAdapterViewMoreListener(this);

        getGoodsListRequestBean = new GetGoodsListRequestBean();
    }

    @Override
    public void refreshData() {
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }

    @Override
    public void refreshMore() {
        swipeRefreshLayout.setRefreshing(false);
        initData(true);
    }

    @Override
    public void initData(final boolean more) {

        // 取出个人信息显示的积分
        if (userInfoBean == null) {
            userInfoBean = (UserInfoBean) this.getIntent().getSerializableExtra("obj");
            if (userInfoBean != null) {
                textViewPoints.setText(String.valueOf(userInfoBean.getPoints()));
            }
        }

        // 重新获取积分
        GetUserInfoByIdRequestBean getUserInfoByIdRequestBean = new GetUserInfoByIdRequestBean();
        // The request bean is sent with no fields set. Its response replaces the balance shown
        // from the Intent.
        RetrofitClient.getInstance().GetUserInfoById(context, new HttpRequest<GetUserInfoByIdRequestBean>(getUserInfoByIdRequestBean), new OnHttpResultListener<HttpResult<UserInfoBean>>() {

            @Override
            public void onResponse(Call<HttpResult<UserInfoBean>> call, HttpResult<UserInfoBean> response) {
                userInfoBean = response.getData();
                textViewPoints.setText(String.valueOf(userInfoBean.getPoints()));
            }


            @Override
            public boolean onFailure(Call<HttpResult<UserInfoBean>> call, HttpResult<UserInfoBean> response, Throwable t) {
                return false;
            }
        });

        // Example: after a refresh and two load-mores, the bean is two pages past its first page.
        if (!more) {
            getGoodsListRequestBean.toFirstPage();
        } else {
            getGoodsListRequestBean.addPage();
        }
        // The same bean object is wrapped each time, so the request carries whatever page the bean
        // holds at the moment it is sent.
        RetrofitClient.getInstance().GetGoodsList(context, new HttpRequest<GetGoodsListRequestBean>(getGoodsListRequestBean), new OnHttpResultListener<HttpResult<List<GetGoodsListBean>>>() {

            @Override
            public void onResponse(Call<HttpResult<List<GetGoodsListBean>>> call, HttpResult<List<GetGoodsListBean>> response) {
                swipeRefreshLayout.setRefreshing(false);

                List<GetGoodsListBean> getGoodsListBeen = response.getData();

                // The first response's list is handed to the adapter as is. Later ones go through
                // setGetGoodsListBeen, which replaces the list on a refresh and appends on a
                // load-more.
                if (adapter == null) {
                    adapter = new MyAdapter(getGoodsListBeen);
                    gridView.setAdapter(adapter);
                } else {
                    adapter.setGetGoodsListBeen(getGoodsListBeen, more);
                }
                // The grid receives the page just loaded for its load-more state.
                gridView.setHasMore(getGoodsListBeen);
            }


            @Override
            public boolean onFailure(Call<HttpResult<List<GetGoodsListBean>>> call, HttpResult<List<GetGoodsListBean>> response, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                // A failed load-more gives its page back, so the next one asks for it again.
                if (more) {
                    // Example: if the request for page 3 fails, pageNum goes back to 2, and the
                    // next addPage asks for 3 again.
                    getGoodsListRequestBean.setPageNum(getGoodsListRequestBean.getPageNum() - 1);
                    gridView.hideMoreView();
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
    public void onMore() {
        refreshMore();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A cell can only be tapped once the adapter exists, so the adapter is set whenever this
        // runs. The tapped bean is passed to GoodsDetailActivity.
        goActivity(GoodsDetailActivity.class, adapter.getItem(position));
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_store;
    }

    /*
     * 积分商城中的商品列表的适配器
     * */
    public class MyAdapter extends BaseAdapter {
        /**
         * This holds the first response's list itself, then a fresh ArrayList after each refresh.
         */
        private List<GetGoodsListBean> getGoodsListBeen = null;

        public MyAdapter(List<GetGoodsListBean> data) {
            this.getGoodsListBeen = data;
        }

        public List<GetGoodsListBean> getGetGoodsListBeen() {
            return getGoodsListBeen;
        }

        /**
         * Example: holding 10 goods, a load-more of 10 leaves 20, while a refresh of 10 leaves a
         * new list of just those 10. The grid is redrawn either way.
         */
        public void setGetGoodsListBeen(List<GetGoodsListBean> getGoodsListBeen, boolean more) {
            // 如果不是加载更多则需要清空旧值
            if (!more) {
                this.getGoodsListBeen = new ArrayList<>();
            }
            this.getGoodsListBeen.addAll(getGoodsListBeen);
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as zero cells.
            return getGoodsListBeen == null ? 0 : getGoodsListBeen.size();
        }

        @Override
        public GetGoodsListBean getItem(int position) {
            return getGoodsListBeen.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // New cells get a holder stored in the tag; recycled cells reuse that holder, so views
            // are looked up once per cell.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_store, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.setData(getItem(position));

            return convertView;
        }

        /*
         * 每个商品item的ViewHolder
         * */
        class ViewHolder {
            @BindView(R.id.imageView_coverPic)
            ImageView imageViewCoverPic;
            @BindView(R.id.textView_goodName)
            TextView textViewGoodName;
            @BindView(R.id.textView_point)
            TextView textViewPoint;
            @BindView(R.id.textView_price)
            TextView textViewPrice;

            ViewHolder(View view) {
                // Bind ButterKnife views
                ButterKnife.bind(this, view);

            }

            void setData(GetGoodsListBean getGoodsListBean) {
                // Every field is rewritten on each bind, so a recycled cell shows none of its
                // previous goods.
                Picasso.with(context).load(ApiService.BASE_IMAGE_URL + getGoodsListBean.getCoverPic()).into(imageViewCoverPic);
                textViewGoodName.setText(getGoodsListBean.getGoodName());
                textViewPoint.setText(String.valueOf(getGoodsListBean.getPoint()));
                // The price is shown with a ¥ prefix.
                textViewPrice.setText("¥" + String.valueOf(getGoodsListBean.getPrice()));
                // 设置中画线
                textViewPrice.getPaint().setFlags(textViewPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
    }
}
