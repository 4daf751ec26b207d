/*
 * Lists attaches for the city saved in SharedPreferencesUtil, page by page, and opens a chat with
 * one when tapped. Swipe refresh and the list's load-more both go through initData. initData sends
 * the single shared GetAttachesRequestBean through RetrofitClient, then either builds the adapter
 * or replaces or appends its rows. The bind flag of the latest response, kept in
 * getAttachesV2Bean, decides what a tap does. When it is set the chat opens at once; otherwise a
 * dialog offers to bind, and a BindAttache call opens the chat on success and reloads the first
 * page either way. Each row can also dial the attache's mobile number.
 */
package com.beldetec.goldbird.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.beldetec.goldbird.BaseRefreshActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.activity.chat.ChatWithAttacheActivity;
import com.beldetec.goldbird.http.ApiService;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.member_service.GetAttachesBean;
import com.beldetec.goldbird.http.bean.member_service.GetAttachesV2Bean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.member_service.BindAttacheRequestBean;
import com.beldetec.goldbird.http.request_bean.member_service.GetAttachesRequestBean;
import com.beldetec.goldbird.intent.ChatIntent;
import com.beldetec.goldbird.utils.SharedPreferencesUtil;
import com.beldetec.goldbird.utils.TelUtil;
import com.beldetec.goldbird.view.ListViewWithLoadMore;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Acts as the listener for swipe refresh, row clicks and load-more, all wired in initView.
 */
public class AttacheActivity extends BaseRefreshActivity {
    @BindView(R.id.listView)
    ListViewWithLoadMore listView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Null until the first successful response; rows, and so item clicks, only exist once it is
     * set.
     */
    private MyAdapter adapter = null;
    /**
     * Built once in initView and reused by every request, so its page number carries the paging
     * state between calls.
     */
    private GetAttachesRequestBean getAttachesRequestBean = null;
    /**
     * Latest response, read by onItemClick for the bind flag; it stays null until the first
     * response arrives.
     */
    private GetAttachesV2Bean getAttachesV2Bean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("专员服务");
        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnAdapterViewMoreListener(this);

        getAttachesRequestBean = new GetAttachesRequestBean();
        // The city id is read only here, so a city change while this screen is open is not picked
        // up by later refreshes.
        getAttachesRequestBean.setCityId(SharedPreferencesUtil.getCityId());
    }

    @Override
    public void refreshData() {
        // Shows the spinner before reloading page one; onResponse and onFailure both turn it off.
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }

    @Override
    public void refreshMore() {
        swipeRefreshLayout.setRefreshing(false);
        initData(true);
    }

    @Override
    public void initData(final boolean isMore) {
        // Refresh resets the shared request bean to the first page. Load-more advances it, and a
        // failed load-more moves it back, so no page is skipped.
        if (!isMore) {
            getAttachesRequestBean.toFirstPage();
        } else {
            getAttachesRequestBean.addPage();
        }
        // Cleared before every request, refresh and load-more alike, so every page is asked for
        // with sort null.
        getAttachesRequestBean.setSort(null);
        RetrofitClient.getInstance().GetAttachesV2(context, new HttpRequest<>(getAttachesRequestBean), new OnHttpResultListener<HttpResult<GetAttachesV2Bean>>() {
            @Override
            public void onResponse(Call<HttpResult<GetAttachesV2Bean>> call, HttpResult<GetAttachesV2Bean> body) {
                swipeRefreshLayout.setRefreshing(false);
                // Overwritten on each response, so the bind flag always comes from the most recent
                // page loaded.
                getAttachesV2Bean = body.getData();
                List<GetAttachesBean> getAttachesBeen = getAttachesV2Bean.getAttaches();
                // The first response wraps its own list in a new adapter; later ones go through
                // setGetAttachesBeen, which starts a fresh list on refresh and appends on
                // load-more.
                if (adapter == null) {
                    adapter = new MyAdapter(getAttachesBeen);
                    listView.setAdapter(adapter);
                } else {
                    adapter.setGetAttachesBeen(getAttachesBeen, isMore);
                }
                // Gets only the page just received, not the whole adapter list.
                listView.setHasMore(getAttachesBeen);
            }

            @Override
            public boolean onFailure(Call<HttpResult<GetAttachesV2Bean>> call, HttpResult<GetAttachesV2Bean> body, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                // A failed load-more asks for the same page again next time.
                if (isMore) {
                    getAttachesRequestBean.setPageNum(getAttachesRequestBean.getPageNum() - 1);
                    listView.hideMoreView();
                }
                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        // Swipe callback; goes through refreshData so the spinner is handled the same way as for
        // refreshes started in code.
        refreshData();
    }

    @Override
    public void onMore() {
        // Load-more callback from the list; it moves to the next page through refreshMore.
        refreshMore();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final GetAttachesBean getAttachesBean = adapter.getItem(position);
        // The bind flag belongs to the whole response, not to one attache; while it is false,
        // tapping any attache brings up the bind prompt.
        if (getAttachesV2Bean != null && getAttachesV2Bean.isBind()) {
            ChatIntent chatIntent = new ChatIntent();
            chatIntent.setId(getAttachesBean.getId());
            chatIntent.setUserId(getAttachesBean.getUserId());
            chatIntent.setUserName(getAttachesBean.getName());
            chatIntent.setGetAttachesBean(getAttachesBean);
            goActivity(ChatWithAttacheActivity.class, chatIntent);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("提示");
            builder.setMessage("与该专员沟通后会绑定该专员，是否现在绑定？");
            builder.setPositiveButton("绑定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    BindAttacheRequestBean bindAttacheRequestBean = new BindAttacheRequestBean();
                    bindAttacheRequestBean.setAttacheId(getAttachesBean.getId());
                    // Binds the tapped attache; on success the chat opens with the same fields as
                    // the bound branch above, and refreshData reloads page one so
                    // getAttachesV2Bean gets the new bind flag.
                    RetrofitClient.getInstance().BindAttache(context, new HttpRequest<>(bindAttacheRequestBean), new OnHttpResultListener<HttpResult<Object>>() {
                        @Override
                        public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> body) {
                            ChatIntent chatIntent = new ChatIntent();
                            chatIntent.setId(getAttachesBean.getId());
                            chatIntent.setUserId(getAttachesBean.getUserId());
                            chatIntent.setUserName(getAttachesBean.getName());
                            chatIntent.setGetAttachesBean(getAttachesBean);
                            goActivity(ChatWithAttacheActivity.class, chatIntent);
                            refreshData();
                        }

                        @Override
                        public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> body, Throwable t) {
                            // Reloads on failure too, so both outcomes leave the list back on page
                            // one.
                            refreshData();
                            return false;
                        }
                    });
                }
            });
            // A null listener means Cancel only closes the dialog and nothing is bound.
            builder.setNegativeButton("取消", null);
            builder.show();
        }
    }

    @Override
    public int getContentId() {
        return R.layout.activity_service;
    }

    @Override
    public boolean isBackRefresh() {
        return true;
    }

    /**
     * Shows attache rows from a list that is replaced on refresh and extended on load-more; a null
     * list makes getCount report zero.
     */
    public class MyAdapter extends BaseAdapter {

        /**
         * Starts as the list object from the first response; load-more appends into that object
         * until a refresh swaps in a new ArrayList.
         */
        private List<GetAttachesBean> getAttachesBeen = null;

        public MyAdapter(List<GetAttachesBean> getAttachesBeen) {
            this.getAttachesBeen = getAttachesBeen;
        }

        public List<GetAttachesBean> getGetAttachesBeen() {
            return getAttachesBeen;
        }

        public void setGetAttachesBeen(List<GetAttachesBean> getAttachesBeen, boolean isMore) {
            if (!isMore) {
                // A new ArrayList on refresh drops the earlier pages before the new page is added.
                this.getAttachesBeen = new ArrayList<>();
            }
            this.getAttachesBeen.addAll(getAttachesBeen);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return getAttachesBeen == null ? 0 : getAttachesBeen.size();
        }

        @Override
        public GetAttachesBean getItem(int position) {
            return getAttachesBeen.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Inflates only when no recycled view is offered; a recycled row carries its holder as
            // its tag, so view lookups happen once per row view.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_service, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Runs for recycled rows too, so each call overwrites the image, name and phone
            // listener left from the previous item.
            viewHolder.setData(getItem(position));
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.imageView_userPic)
            RoundedImageView imageViewUserPic;
            @BindView(R.id.textView_name)
            TextView textViewName;
            @BindView(R.id.imageView_mobile)
            ImageView imageViewMobile;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            void setData(GetAttachesBean getAttachesBean) {
                // The avatar URL is BASE_IMAGE_URL with the bean's userPic appended.
                Picasso.with(context).load(ApiService.BASE_IMAGE_URL + getAttachesBean.getUserPic()).into(imageViewUserPic);
                textViewName.setText(getAttachesBean.getName());
                // A new listener on each bind holds this item's bean, so a recycled row dials the
                // attache it now shows.
                imageViewMobile.setOnClickListener(new OnMobileClickListener(getAttachesBean));
            }
        }

        private class OnMobileClickListener implements View.OnClickListener {

            private GetAttachesBean getAttachesBean = null;

            public OnMobileClickListener(GetAttachesBean getAttachesBean) {
                this.getAttachesBean = getAttachesBean;
            }

            @Override
            public void onClick(View v) {
                // Reads the number from the held bean when the icon is clicked.
                TelUtil.goTel(context, getAttachesBean.getMobile());
            }
        }
    }
}
