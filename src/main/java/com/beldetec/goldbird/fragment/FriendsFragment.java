/*
 * Shows a pull-to-refresh list of friends fetched from the server, with a header row whose badge
 * counts the entries returned by GetMyApplyingFriend. Refresh and load-more both end in
 * initData(boolean), which requests the whole list as one page and then either creates MyAdapter
 * or swaps its list. The badge comes from the private initData(), called on refresh and again
 * whenever the fragment is shown after being hidden. Tapping a friend row opens a chat with that
 * friend, the header opens MyApplyingFriendsActivity, and the search and add controls open their
 * own screens. Every friends response, success or failure, turns the swipe spinner off.
 */
package com.beldetec.goldbird.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import com.squareup.picasso.Picasso;
import com.beldetec.goldbird.BaseRefreshFragment;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.activity.chat.ChatWithFriendsActivity;
import com.beldetec.goldbird.activity.friends.AddFriendsActivity;
import com.beldetec.goldbird.activity.friends.MyApplyingFriendsActivity;
import com.beldetec.goldbird.activity.friends.SearchFriendsActivity;
import com.beldetec.goldbird.http.ApiService;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.relation.GetMyApplyingFriendBean;
import com.beldetec.goldbird.http.bean.relation.GetMyMemberFriendsBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.relation.GetMyApplyingFriendRequestBean;
import com.beldetec.goldbird.http.request_bean.relation.GetMyMemberFriendsRequestBean;
import com.beldetec.goldbird.intent.ChatIntent;

import java.util.List;

import retrofit2.Call;

/**
 * 好友界面
 *
 */
public class FriendsFragment extends BaseRefreshFragment {

    /**
     * Filled by FriendsFragment_ViewBinding when ButterKnife binds the fragment; the fields are
     * package-private so that class, in the same package, can assign them.
     */
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listView)
    ListView listView;

    /**
     * Created on the first friends response and reused afterwards; null until that first response
     * arrives.
     */
    private MyAdapter adapter = null;
    private View headerView = null;
    /**
     * The badge view inside the header, kept so the GetMyApplyingFriend callback can update it
     * without another lookup.
     */
    private BGABadgeLinearLayout linearLayout = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_friends;
    }

    @Override
    public void initView() {
        setTitle("好友");
        setActionImage(R.drawable.ic_add_friend);
        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        // Inflated without a parent because addHeaderView attaches it to the list.
        headerView = View.inflate(context, R.layout.header_friends, null);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goActivity(MyApplyingFriendsActivity.class);
            }
        });
        linearLayout = headerView.findViewById(R.id.linearLayout_name);
        // Passing false makes the header non-selectable, so the ListView does not send its taps to
        // onItemClick; the header's own click listener above handles them.
        listView.addHeaderView(headerView, null, false);
    }


    @OnClick({R.id.textView_search, R.id.imageView_action, R.id.textView_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_search:
                goActivity(SearchFriendsActivity.class);
                break;
            // The action image and the action text share one target, so either opens
            // AddFriendsActivity.
            case R.id.imageView_action:
            case R.id.textView_action:
                goActivity(AddFriendsActivity.class);
                break;
        }
    }

    @Override
    public void refreshData() {
        // Shows the spinner before loading. initData ignores isMore and always reloads the whole
        // friend list; the badge loads with it, as the tab's first showing fires no onHiddenChanged.
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
        initData();
    }

    /**
     * Turns the spinner off rather than on, then makes the same full-list request a refresh makes.
     */
    @Override
    public void refreshMore() {
        swipeRefreshLayout.setRefreshing(false);
        initData(true);
    }

    @Override
    public boolean isBackRefresh() {
        return true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the badge is reloaded when the fragment comes back into view; the friend list
        // itself is left as it was.
        if (!hidden) {
            initData();
        }
    }

    private void initData() {
        GetMyApplyingFriendRequestBean getMyApplyingFriendRequestBean = new GetMyApplyingFriendRequestBean();
        // Integer.MAX_VALUE as page size asks for every entry in a single page, so the count below
        // covers the whole list the server returns.
        getMyApplyingFriendRequestBean.setPageSize(Integer.MAX_VALUE);
        HttpRequest<GetMyApplyingFriendRequestBean> requestHttpRequest = new HttpRequest<>(getMyApplyingFriendRequestBean);
        RetrofitClient.getInstance().GetMyApplyingFriend(context, requestHttpRequest, new OnHttpResultListener<HttpResult<List<GetMyApplyingFriendBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<GetMyApplyingFriendBean>>> call, HttpResult<List<GetMyApplyingFriendBean>> response) {
                final List<GetMyApplyingFriendBean> getMyApplyingFriendBean = response.getData();
                // A null or empty list hides the badge; otherwise the badge shows the list size,
                // so 3 entries display as "3".
                if (getMyApplyingFriendBean == null || getMyApplyingFriendBean.isEmpty()) {
                    linearLayout.hiddenBadge();
                } else {
                    linearLayout.showTextBadge(String.valueOf(getMyApplyingFriendBean.size()));
                }
            }

            @Override
            public boolean onFailure(Call<HttpResult<List<GetMyApplyingFriendBean>>> call, HttpResult<List<GetMyApplyingFriendBean>> result, Throwable t) {
                return false;
            }
        });
    }

    @Override
    public void initData(boolean isMore) {
        GetMyMemberFriendsRequestBean getMyMemberFriendsRequestBean = new GetMyMemberFriendsRequestBean();
        // As with the badge request, a page size of Integer.MAX_VALUE fetches all friends in one
        // call, which is why load-more adds no second page.
        getMyMemberFriendsRequestBean.setPageSize(Integer.MAX_VALUE);
        HttpRequest<GetMyMemberFriendsRequestBean> requestHttpRequest = new HttpRequest<>(getMyMemberFriendsRequestBean);
        RetrofitClient.getInstance().GetMyMemberFriends(context, requestHttpRequest, new OnHttpResultListener<HttpResult<List<GetMyMemberFriendsBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<GetMyMemberFriendsBean>>> call, HttpResult<List<GetMyMemberFriendsBean>> response) {
                // Both outcomes stop the spinner that refreshData started.
                swipeRefreshLayout.setRefreshing(false);
                List<GetMyMemberFriendsBean> getMyMemberFriendsBeen = response.getData();
                // A null data list is accepted: the adapter's getCount returns 0 for it, so no row
                // is built and getItem is never reached.
                if (adapter == null) {
                    adapter = new MyAdapter(getMyMemberFriendsBeen);
                    listView.setAdapter(adapter);
                } else {
                    // Later responses replace the whole list rather than appending, and the setter
                    // triggers the redraw.
                    adapter.setGetMyMemberFriendsBeen(getMyMemberFriendsBeen);
                }
            }

            @Override
            public boolean onFailure(Call<HttpResult<List<GetMyMemberFriendsBean>>> call, HttpResult<List<GetMyMemberFriendsBean>> result, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        // Swipe gesture entry point; it routes to refreshData, which shows the spinner and reloads
        // both the list and the badge.
        refreshData();
    }

    @Override
    public void onMore() {
        refreshMore();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ListView positions count the header row, so the header count is subtracted: with one
        // header, tapping the first friend gives position 1 and adapter index 0.
        GetMyMemberFriendsBean getMyMemberFriendsBean = adapter.getItem(position - listView.getHeaderViewsCount());
        ChatIntent chatIntent = new ChatIntent();
        // The chat target is getUserId2 from the friend entry, passed with the display name
        // through ChatIntent.
        chatIntent.setUserId(getMyMemberFriendsBean.getUserId2());
        chatIntent.setUserName(getMyMemberFriendsBean.getName());
        goActivity(ChatWithFriendsActivity.class, chatIntent);
    }


    /**
     * Holds the list reference it is given, without copying it, so the rows always reflect
     * whatever list was set last.
     */
    public class MyAdapter extends BaseAdapter {

        private List<GetMyMemberFriendsBean> getMyMemberFriendsBeen = null;

        public MyAdapter(List<GetMyMemberFriendsBean> getMyMemberFriendsBeen) {
            this.getMyMemberFriendsBeen = getMyMemberFriendsBeen;
        }

        public List<GetMyMemberFriendsBean> getGetMyMemberFriendsBeen() {
            return getMyMemberFriendsBeen;
        }

        public void setGetMyMemberFriendsBeen(List<GetMyMemberFriendsBean> getMyMemberFriendsBeen) {
            this.getMyMemberFriendsBeen = getMyMemberFriendsBeen;
            // Makes the ListView query getCount again and rebind its visible rows with the new
            // list.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return getMyMemberFriendsBeen == null ? 0 : getMyMemberFriendsBeen.size();
        }

        @Override
        public GetMyMemberFriendsBean getItem(int position) {
            // Only reached for positions below getCount, so the list is non-null whenever this
            // runs from getView.
            return getMyMemberFriendsBeen.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so rows are identified by position alone, as onItemClick
            // does.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated only when the ListView has no recycled view; the holder is
            // stored in the tag so a recycled view reuses its bound children.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_friends, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Called for new and recycled rows alike, so a recycled row never keeps the previous
            // friend's data.
            holder.setData(getItem(position));
            return convertView;
        }

        /**
         * Its fields are assigned by FriendsFragment$MyAdapter$ViewHolder_ViewBinding, which
         * ButterKnife.bind in the constructor looks up for this class.
         */
        class ViewHolder {
            @BindView(R.id.imageView_head)
            ImageView imageViewHead;
            @BindView(R.id.textView_name)
            TextView textViewName;
            @BindView(R.id.textView_mobile)
            TextView textViewMobile;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            void setData(GetMyMemberFriendsBean getMyMemberFriendsBean) {
                // The image URL is a plain string join of ApiService.BASE_IMAGE_URL and the user's
                // picture path.
                Picasso.with(context).load(ApiService.BASE_IMAGE_URL + getMyMemberFriendsBean.getUserPic()).into(imageViewHead);
                textViewName.setText(getMyMemberFriendsBean.getName());
                textViewMobile.setText(getMyMemberFriendsBean.getMobile());
            }
        }
    }
}
