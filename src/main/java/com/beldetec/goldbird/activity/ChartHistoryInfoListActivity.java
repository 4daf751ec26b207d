/*
 * Shows the chat history between two users as a paged list with pull-to-refresh and load-more.
 * initView reads both users from the launch intent into one request bean, which every later fetch
 * reuses. Pull-to-refresh and load-more both end in initData, which sets the page, calls
 * GetChatList, and either creates the adapter or hands it the received page. The adapter picks a
 * row layout by sender and decodes each message body from JSON. It fills in name and avatar from a
 * per-adapter user cache that is filled asynchronously and redraws the list when an entry arrives.
 */
package com.beldetec.goldbird.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.beldetec.goldbird.BaseRefreshActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.http.ApiService;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.chart.ChartBean;
import com.beldetec.goldbird.http.bean.chart.GetChatListBean;
import com.beldetec.goldbird.http.bean.member.GetMembersBean;
import com.beldetec.goldbird.http.bean.user.UserInfoBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.chart.GetChatListRequestBean;
import com.beldetec.goldbird.http.request_bean.user.GetUserInfoByIdRequestBean;
import com.beldetec.goldbird.intent.ChatIntent;
import com.beldetec.goldbird.utils.DateUtil;
import com.beldetec.goldbird.view.ListViewWithLoadMore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class ChartHistoryInfoListActivity extends BaseRefreshActivity {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listView)
    ListViewWithLoadMore listView;
    @BindView(R.id.linearLayout_empty)
    LinearLayout linearLayoutEmpty;

    /**
     * Stays null until the first successful response; later responses go through
     * setGetChatListBeans instead of replacing the adapter.
     */
    private MyAdapter adapter = null;
    private ChatIntent chatIntent = null;
    private GetMembersBean getMembersBean = null;

    /**
     * Holds both user ids and the current page between calls, so its page number is the only
     * paging state this screen keeps.
     */
    private GetChatListRequestBean getChatListRequestBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_chart_history_info_list;
    }

    @Override
    public void initView() {
        setTitle("记录");
        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnAdapterViewMoreListener(this);
        listView.setEmptyView(linearLayoutEmpty);

        // Both extras are required, since their getters are called at once; "obj" supplies the
        // from-user and "obj_other" the to-user of every request.
        chatIntent = (ChatIntent) getIntent().getSerializableExtra("obj");
        getMembersBean = (GetMembersBean) getIntent().getSerializableExtra("obj_other");
        getChatListRequestBean = new GetChatListRequestBean();
        getChatListRequestBean.setFromUserId(chatIntent.getUserId());
        getChatListRequestBean.setToUserId(getMembersBean.getUserId());
    }

    @Override
    public void refreshData() {
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }

    @Override
    public void refreshMore() {
        // Load-more turns the swipe spinner off, so only a pull-to-refresh shows it.
        swipeRefreshLayout.setRefreshing(false);
        initData(true);
    }

    @Override
    public void initData(final boolean isMore) {
        // The page number lives in the request bean. A refresh resets it to the first page and
        // load-more advances it before the call, so each request carries the page it asks for; a
        // failed load-more moves it back.
        if (!isMore)
            getChatListRequestBean.toFirstPage();
        else
            getChatListRequestBean.addPage();


        RetrofitClient.getInstance().GetChatList(context, new HttpRequest<>(getChatListRequestBean), new OnHttpResultListener<HttpResult<List<GetChatListBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<GetChatListBean>>> call, HttpResult<List<GetChatListBean>> data) {

                swipeRefreshLayout.setRefreshing(false);

                List<GetChatListBean> getChatListBeans = data.getData();

                // The first response creates the adapter around the received list itself, and
                // later load-more pages are appended to that same list.
                if (adapter == null) {
                    adapter = new MyAdapter(getChatListBeans);
                    listView.setAdapter(adapter);
                } else {
                    adapter.setGetChatListBeans(getChatListBeans, isMore);
                }
                listView.setHasMore(getChatListBeans);
            }

            @Override
            public boolean onFailure(Call<HttpResult<List<GetChatListBean>>> call, HttpResult<List<GetChatListBean>> data, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                // A failed page is asked for again when the end of the list is reached again.
                if (isMore) {
                    // Stepping back one page undoes the addPage done before the call, so a retry
                    // asks for the same page number.
                    getChatListRequestBean.setPageNum(getChatListRequestBean.getPageNum() - 1);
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
    public void onMore() {
        refreshMore();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

    }

    /**
     * Renders chat messages and resolves each sender's profile on demand, caching profiles by user
     * id for the life of the adapter.
     */
    public class MyAdapter extends BaseAdapter {

        private List<GetChatListBean> getChatListBeans = null;
        private Gson gson = null;
        private Map<Integer, UserInfoBean> userInfoBeanMap = null;

        public MyAdapter(List<GetChatListBean> getChatListBeans) {
            this.getChatListBeans = getChatListBeans;
        }

        public List<GetChatListBean> getGetChatListBeans() {
            return getChatListBeans;
        }

        /**
         * A refresh (isMore false) swaps in a new empty list before adding, dropping old rows; a
         * load-more appends to the current list. For example, 20 rows plus a 20-row page gives 40
         * rows, but a refresh returning 5 rows leaves 5.
         */
        public void setGetChatListBeans(List<GetChatListBean> getChatListBeans, boolean isMore) {
            if (!isMore) this.getChatListBeans = new ArrayList<>();
            this.getChatListBeans.addAll(getChatListBeans);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return getChatListBeans == null ? 0 : getChatListBeans.size();
        }

        @Override
        public GetChatListBean getItem(int position) {
            return getChatListBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Messages sent by the intent's user use the left row layout and all others the right
            // one. Because the two layouts differ, a fresh row is inflated on each call rather
            // than reusing convertView.
            if (getItem(position).getFromUserId() == chatIntent.getUserId().intValue()) {
                convertView = View.inflate(context, R.layout.item_chart_history_info_left, null);
            } else {
                convertView = View.inflate(context, R.layout.item_chart_history_info_right, null);
            }

            ViewHolder viewHolder = new ViewHolder(convertView);
            viewHolder.setData(getItem(position));
            return convertView;
        }

        /**
         * Each stored message body is a JSON string of a ChartBean, and only its content field is
         * shown. One Gson instance is created on first use and reused.
         */
        private String getChartContent(String str) {
            if (gson == null) gson = new Gson();
            ChartBean chartBean = gson.fromJson(str, ChartBean.class);
            return chartBean.getContent();
        }

        /**
         * Returns the cached profile or null. On a miss it starts a lookup and returns null at
         * once, so the row is first drawn without name and avatar.
         */
        private UserInfoBean getUserInfoByUserId(final Integer userId) {
            if (this.userInfoBeanMap == null) this.userInfoBeanMap = new HashMap<>();
            final UserInfoBean userInfoBean = this.userInfoBeanMap.get(userId);
            if (userInfoBean == null) {
                GetUserInfoByIdRequestBean getUserInfoByIdRequestBean = new GetUserInfoByIdRequestBean();
                getUserInfoByIdRequestBean.setUserId(userId);
                RetrofitClient.getInstance().GetUserInfoById(context, new HttpRequest<>(getUserInfoByIdRequestBean), new OnHttpResultListener<HttpResult<UserInfoBean>>() {
                    @Override
                    public void onResponse(Call<HttpResult<UserInfoBean>> call, HttpResult<UserInfoBean> data) {
                        final UserInfoBean userInfoBean = data.getData();
                        // Caching and then calling notifyDataSetChanged redraws the rows, and this
                        // time setData finds the profile in the map. A failed lookup stores
                        // nothing, so the next redraw of such a row asks again.
                        userInfoBeanMap.put(userId, userInfoBean);
                        notifyDataSetChanged();
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<UserInfoBean>> call, HttpResult<UserInfoBean> data, Throwable t) {
                        return false;
                    }
                });
            }
            return userInfoBean;
        }

        class ViewHolder {
            @BindView(R.id.imageView_head)
            ImageView imageViewHead;
            @BindView(R.id.textView_name)
            TextView textViewName;
            @BindView(R.id.textView_time)
            TextView textViewTime;
            @BindView(R.id.textView_content)
            TextView textViewContent;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            void setData(GetChatListBean bean) {
                // Name and avatar are only set once the sender's profile is cached; time and
                // content do not depend on it.
                final UserInfoBean userInfoBean = getUserInfoByUserId(bean.getFromUserId());
                if (userInfoBean != null) {
                    // The avatar URL is the image base address followed directly by the stored
                    // picture path.
                    Picasso.with(context).load(ApiService.BASE_IMAGE_URL + userInfoBean.getUserPic()).into(imageViewHead);
                    textViewName.setText(userInfoBean.getName());
                }
                textViewTime.setText(DateUtil.getDateStringFull(bean.getMsgTimestamp()));
                textViewContent.setText(getChartContent(bean.getContent()));
            }
        }
    }
}
