/*
 * Shows the list of users asking to become friends and lets the user accept each one. A swipe
 * calls onRefresh, which goes through refreshData and initData to fetch every pending application
 * in one request. The first reply creates the adapter and later replies replace its list. Each
 * row's agree button sends an accept request for that row's applicant and then reloads the whole
 * list. The row views and this screen's views are attached by their binding classes.
 */
package com.beldetec.goldbird.activity.friends;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.beldetec.goldbird.http.bean.relation.GetMyApplyingFriendBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.relation.AgreeForFriendRequestBean;
import com.beldetec.goldbird.http.request_bean.relation.GetMyApplyingFriendRequestBean;

import java.util.List;

import retrofit2.Call;

public class MyApplyingFriendsActivity extends BaseRefreshActivity {

    /**
     * Filled in by MyApplyingFriendsActivity_ViewBinding and null until then.
     */
    @BindView(R.id.listView)
    ListView listView = null;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout = null;
    /**
     * Created by the first successful reply and reused afterwards, so the list view gets its
     * adapter only once.
     */
    private MyAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("新的朋友");
        // The activity itself handles the swipe gesture, which reaches onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void refreshData() {
        // Turns the spinner on. Both the success and the failure callbacks in initData turn it off
        // again.
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }

    @Override
    public void refreshMore() {
        swipeRefreshLayout.setRefreshing(false);
        initData(true);
    }

    @Override
    public void initData(boolean isMore) {
        GetMyApplyingFriendRequestBean getMyApplyingFriendRequestBean = new GetMyApplyingFriendRequestBean();
        // A page size of Integer.MAX_VALUE asks for all pending applications in a single page.
        getMyApplyingFriendRequestBean.setPageSize(Integer.MAX_VALUE);


        RetrofitClient.getInstance().GetMyApplyingFriend(context, new HttpRequest<>(getMyApplyingFriendRequestBean), new OnHttpResultListener<HttpResult<List<GetMyApplyingFriendBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<GetMyApplyingFriendBean>>> call, HttpResult<List<GetMyApplyingFriendBean>> response) {
                swipeRefreshLayout.setRefreshing(false);
                List<GetMyApplyingFriendBean> getMyApplyingFriendBeen = response.getData();

                // With an existing adapter, the setter swaps in the new list and calls
                // notifyDataSetChanged, so the rows redraw without a new adapter.
                if (adapter == null) {
                    adapter = new MyAdapter(getMyApplyingFriendBeen);
                    listView.setAdapter(adapter);
                } else {
                    adapter.setGetMyApplyingFriendBeen(getMyApplyingFriendBeen);
                }
            }

            @Override
            public boolean onFailure(Call<HttpResult<List<GetMyApplyingFriendBean>>> call, HttpResult<List<GetMyApplyingFriendBean>> response, Throwable t) {
                // On failure only the spinner stops and the current rows stay as they were.
                swipeRefreshLayout.setRefreshing(false);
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
    public int getContentId() {
        return R.layout.activity_my_applying_friends;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    /**
     * Tapping a row does nothing. Accepting happens only through the row's agree button.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }


    /**
     * Keeps the list it is given by reference. A null list shows as zero rows.
     */
    public class MyAdapter extends BaseAdapter {
        private List<GetMyApplyingFriendBean> getMyApplyingFriendBeen = null;

        public MyAdapter(List<GetMyApplyingFriendBean> getMyApplyingFriendBeen) {
            this.getMyApplyingFriendBeen = getMyApplyingFriendBeen;
        }

        public List<GetMyApplyingFriendBean> getGetMyApplyingFriendBeen() {
            return getMyApplyingFriendBeen;
        }

        public void setGetMyApplyingFriendBeen(List<GetMyApplyingFriendBean> getMyApplyingFriendBeen) {
            this.getMyApplyingFriendBeen = getMyApplyingFriendBeen;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // If a reply carries null data, this returns 0 and the list shows empty.
            return getMyApplyingFriendBeen == null ? 0 : getMyApplyingFriendBeen.size();
        }

        @Override
        public GetMyApplyingFriendBean getItem(int position) {
            // There is no bounds check. The list view asks only for positions below getCount.
            return getMyApplyingFriendBeen.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new row is inflated only when there is no view to recycle. Its holder is kept in
            // the view's tag, so a recycled row skips the lookups.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_friends_applying, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            // Called for every row, recycled ones too, so a reused view loses the previous item's
            // text, image and click target.
            holder.setData(getItem(position));
            return convertView;
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so ids cannot tell rows apart.
            return 0;
        }

        /**
         * Holds the item captured when the row was bound, so a click accepts that row's applicant.
         */
        private class OnAgreeClickListener implements View.OnClickListener {

            private GetMyApplyingFriendBean getMyApplyingFriendBean = null;

            public OnAgreeClickListener(GetMyApplyingFriendBean getMyApplyingFriendBean) {
                this.getMyApplyingFriendBean = getMyApplyingFriendBean;
            }

            @Override
            public void onClick(View v) {
                AgreeForFriendRequestBean agreeforFriendRequestBean = new AgreeForFriendRequestBean();
                // The applicant is identified by userId2 in the accept request.
                agreeforFriendRequestBean.setFriendUserId(getMyApplyingFriendBean.getUserId2());

                RetrofitClient.getInstance().AgreeForFriend(context, new HttpRequest<>(agreeforFriendRequestBean), new OnHttpResultListener<HttpResult<Object>>() {
                    @Override
                    public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> response) {

                        Toast.makeText(context, "添加好友成功", Toast.LENGTH_SHORT).show();
                        // Reloads the full list after a successful accept.
                        refreshData();
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> response, Throwable t) {
                        // A failed accept shows nothing here.
                        return false;
                    }
                });
            }
        }


        /**
         * Holds the four views of one row. ButterKnife.bind fills them by id.
         */
        class ViewHolder {

            @BindView(R.id.button_agree)
            Button buttonAgree;             // 同意
            @BindView(R.id.imageView_head)
            ImageView imageViewHead;        // 头像
            @BindView(R.id.textView_mobile)
            TextView textViewMobile;        // 电话号码
            @BindView(R.id.textView_name)
            TextView textViewName;          // 名字

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            void setData(GetMyApplyingFriendBean getMyApplyingFriendBean) {
                Picasso
                        .with(context)
                        .load(ApiService.BASE_IMAGE_URL + getMyApplyingFriendBean.getUserPic())
                        .into(imageViewHead);

                textViewName.setText(getMyApplyingFriendBean.getName());
                textViewMobile.setText(getMyApplyingFriendBean.getMobile());
                // A fresh listener replaces the one from any earlier bind of this recycled view.
                buttonAgree.setOnClickListener(new OnAgreeClickListener(getMyApplyingFriendBean));
            }
        }
    }
}
