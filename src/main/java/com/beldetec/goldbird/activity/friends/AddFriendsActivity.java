/*
 * Loads the user's pending outgoing friend requests in one request and shows them in a ListView
 * through MyAdapter. MyAdapter's ViewHolder puts each request's picture, name and mobile number
 * into a recycled row. The first response creates the adapter and attaches it. Later responses
 * hand their list to that same adapter, which redraws its rows. Three text rows open the scan,
 * search and my-code screens, while the list rows themselves get no click handling here.
 */
package com.beldetec.goldbird.activity.friends;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.activity.MyQrcodeActivity;
import com.beldetec.goldbird.http.ApiService;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.relation.GetMyWaitingFriendBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.relation.GetMyWaitingFriendRequestBean;

import java.util.List;

import retrofit2.Call;

/**
 * Ways to add a friend (scan a code, search by mobile, show my code) above the list of requests I
 * sent that are still waiting. The list reloads on every resume, so a request sent from the scan
 * or search screen shows on return.
 */
public class AddFriendsActivity extends BaseActivity {

    @BindView(R.id.listView)
    ListView listView;

    /**
     * Created on the first response and reused afterwards; later responses only swap its list.
     */
    private MyAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("添加好友");
    }

    @Override
    public void initData() {
        GetMyWaitingFriendRequestBean getMyWaitingFriendRequestBean = new GetMyWaitingFriendRequestBean();
        // One request returns every waiting request.
        getMyWaitingFriendRequestBean.setPageSize(Integer.MAX_VALUE);

        RetrofitClient.getInstance().GetMyWaitingFriend(context, new HttpRequest<>(getMyWaitingFriendRequestBean), new OnHttpResultListener<HttpResult<List<GetMyWaitingFriendBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<GetMyWaitingFriendBean>>> call, HttpResult<List<GetMyWaitingFriendBean>> response) {
                // getCount tolerates a null list here as zero rows.
                List<GetMyWaitingFriendBean> getMyWaitingFriendBeen = response.getData();
                if (adapter == null) {
                    adapter = new MyAdapter(getMyWaitingFriendBeen);
                    listView.setAdapter(adapter);
                } else {
                    // The adapter's list is replaced, not merged, so the rows show only the latest
                    // response.
                    adapter.setGetMyWaitingFriendBeen(getMyWaitingFriendBeen);
                }
            }

            @Override
            public boolean onFailure(Call<HttpResult<List<GetMyWaitingFriendBean>>> call, HttpResult<List<GetMyWaitingFriendBean>> response, Throwable t) {
                return false;
            }
        });
    }

    @OnClick({R.id.textView_scan, R.id.textView_search, R.id.textView_my_qrcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_scan:
                goActivity(ScanFriendsActivity.class);
                break;
            case R.id.textView_search:
                goActivity(SearchFriendsActivity.class);
                break;
            case R.id.textView_my_qrcode:
                // Without an "obj" extra MyQrcodeActivity loads the user itself.
                goActivity(MyQrcodeActivity.class);
                break;
        }
    }

    @Override
    public int getContentId() {
        return R.layout.activity_add_friends;
    }

    @Override
    public boolean isBackRefresh() {
        // This returns true where the other screens here return false. This is the screen whose
        // waiting list is reloaded when the user comes back to it.
        return true;
    }

    /**
     * Stores the list it is given by reference. A change made to that list outside
     * setGetMyWaitingFriendBeen shows only after a later notifyDataSetChanged.
     */
    public class MyAdapter extends BaseAdapter {
        private List<GetMyWaitingFriendBean> getMyWaitingFriendBeen = null;

        public MyAdapter(List<GetMyWaitingFriendBean> getMyWaitingFriendBeen) {
            this.getMyWaitingFriendBeen = getMyWaitingFriendBeen;
        }

        public void setGetMyWaitingFriendBeen(List<GetMyWaitingFriendBean> getMyWaitingFriendBeen) {
            this.getMyWaitingFriendBeen = getMyWaitingFriendBeen;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list shows zero rows.
            return getMyWaitingFriendBeen == null ? 0 : getMyWaitingFriendBeen.size();
        }

        @Override
        public GetMyWaitingFriendBean getItem(int position) {
            // ListView asks only for positions below getCount, so the list is non-null whenever
            // this runs.
            return getMyWaitingFriendBeen.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, and nothing in this screen looks rows up by id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row already carries its holder as tag, so inflation and binding run only
            // for new rows. Every row, new or reused, is then refilled for its position, which
            // keeps an old row from showing stale data.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_friends, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.setData(getItem(position));
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.imageView_head)
            ImageView imageViewHead;        // 头像
            @BindView(R.id.textView_name)
            TextView textViewName;          // 名字
            @BindView(R.id.textView_mobile)
            TextView textViewMobile;        // 电话号码

            /**
             * Binding goes through AddFriendsActivity$MyAdapter$ViewHolder_ViewBinding, which
             * needs all three ids in item_friends.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            void setData(GetMyWaitingFriendBean getMyWaitingFriendBean) {
                // The image URL is BASE_IMAGE_URL followed by the stored picture path. Picasso
                // loads it asynchronously and replaces an earlier load into the same recycled
                // ImageView.
                Picasso.with(context).load(ApiService.BASE_IMAGE_URL + getMyWaitingFriendBean.getUserPic()).into(imageViewHead);
                textViewName.setText(getMyWaitingFriendBean.getName());
                textViewMobile.setText(getMyWaitingFriendBean.getMobile());
            }
        }
    }
}
