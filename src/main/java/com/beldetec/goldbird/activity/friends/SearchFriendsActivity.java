/*
 * Screen that looks up users by mobile number and lets the user act on each result. Typing exactly
 * 11 characters, pressing the keyboard's search action or pulling to refresh all reach initData,
 * which posts the current text and hands the returned list to a single MyAdapter. That adapter is
 * created on the first response and updated in place afterwards. Each row's ViewHolder styles its
 * action button by the result's relation code, and the button's OnDoClickListener sends an accept
 * or apply request and closes the screen on success, while tapping a row of an existing friend
 * opens the chat.
 */
package com.beldetec.goldbird.activity.friends;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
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
import com.beldetec.goldbird.activity.chat.ChatWithFriendsActivity;
import com.beldetec.goldbird.http.ApiService;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.relation.GetFriendInfoByMobileBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.relation.AgreeForFriendRequestBean;
import com.beldetec.goldbird.http.request_bean.relation.ApplyForFriendRequestBean;
import com.beldetec.goldbird.http.request_bean.relation.GetFriendInfoByMobileRequestBean;
import com.beldetec.goldbird.intent.ChatIntent;

import java.util.List;

import retrofit2.Call;

public class SearchFriendsActivity extends BaseRefreshActivity {

    @BindView(R.id.editText_search)
    EditText editTextSearch;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listView)
    ListView listView;

    /**
     * Stays null until the first search response arrives; onItemClick reads it, which only happens
     * once rows exist and so once it has been set.
     */
    private MyAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("搜索好友");

        // Returning true for the search action consumes it so the default editor handling is
        // skipped; other actions return false and pass through.
        editTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    refreshData();

                    return true;
                }
                return false;
            }
        });

        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Search automatically once a full 11-digit mobile number is entered
                if (editTextSearch.getText().length() == 11) {
                    // The check is ==, so typing past 11 characters does not search again on each
                    // keystroke, while deleting back to exactly 11 triggers another search.
                    refreshData();
                }
            }
        });

        // The activity itself serves as the refresh and item-click listener, through onRefresh and
        // onItemClick below.
        swipeRefreshLayout.setOnRefreshListener(this);

        listView.setOnItemClickListener(this);

    }

    @Override
    public void refreshData() {
        // Shows the spinner before the request; both onResponse and onFailure turn it off again.
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }

    @Override
    public void refreshMore() {
        // Hides the spinner, then reruns the same mobile search as refreshData.
        swipeRefreshLayout.setRefreshing(false);
        initData(true);
    }

    @Override
    public void initData(final boolean isLoadMore) {
        GetFriendInfoByMobileRequestBean getFriendInfoByMobileRequestBean = new GetFriendInfoByMobileRequestBean();
        // The search key is the raw text of the box with no trimming or length check, so a pull to
        // refresh can send a partial number.
        getFriendInfoByMobileRequestBean.setMobile(editTextSearch.getText().toString());

        RetrofitClient.getInstance().GetFriendInfoByMobile(context, new HttpRequest<GetFriendInfoByMobileRequestBean>(getFriendInfoByMobileRequestBean), new OnHttpResultListener<HttpResult<List<GetFriendInfoByMobileBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<GetFriendInfoByMobileBean>>> call, HttpResult<List<GetFriendInfoByMobileBean>> httpResult) {
                swipeRefreshLayout.setRefreshing(false);

                // The response's list replaces the whole adapter contents; a null list leaves zero
                // rows because getCount checks for null.
                List<GetFriendInfoByMobileBean> getFriendInfoByMobileBeen = httpResult.getData();
                // Creating the adapter only on the first response keeps one adapter attached to
                // the ListView; later responses go through the setter, which calls
                // notifyDataSetChanged.
                if (adapter == null) {
                    adapter = new MyAdapter(getFriendInfoByMobileBeen);
                    listView.setAdapter(adapter);
                } else {
                    adapter.setGetFriendInfoByMobileBeen(getFriendInfoByMobileBeen);
                }
            }

            @Override
            public boolean onFailure(Call<HttpResult<List<GetFriendInfoByMobileBean>>> call, HttpResult<List<GetFriendInfoByMobileBean>> httpResult, Throwable t) {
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position comes from a shown row, so it is below getCount and adapter is non-null here.
        GetFriendInfoByMobileBean getFriendInfoByMobileBean = adapter.getItem(position);
        // Relation 0: already friends, so open the chat
        switch (getFriendInfoByMobileBean.getRelation()) {
            // The chat screen receives the result's user id and name through a ChatIntent.
            case 0:
                ChatIntent intent = new ChatIntent();
                intent.setUserId(getFriendInfoByMobileBean.getUserId());
                intent.setUserName(getFriendInfoByMobileBean.getName());
                goActivity(ChatWithFriendsActivity.class, intent);
                break;
            // Tapping a row with relation 1, 2 or 3 does nothing; acting on relations 2 and 3 goes
            // through the row's button instead.
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
        }
    }

    /**
     * Layout used for this screen; the bound fields above need matching ids in it.
     */
    @Override
    public int getContentId() {
        return R.layout.activity_search_friends;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    /**
     * Inner, non-static class so it can use the activity's context and resources when inflating
     * rows and loading images.
     */
    public class MyAdapter extends BaseAdapter {
        private List<GetFriendInfoByMobileBean> getFriendInfoByMobileBeen = null;

        public MyAdapter(List<GetFriendInfoByMobileBean> getFriendInfoByMobileBeen) {
            this.getFriendInfoByMobileBeen = getFriendInfoByMobileBeen;
        }

        public List<GetFriendInfoByMobileBean> getGetFriendInfoByMobileBeen() {
            return getFriendInfoByMobileBeen;
        }

        public void setGetFriendInfoByMobileBeen(List<GetFriendInfoByMobileBean> getFriendInfoByMobileBeen) {
            this.getFriendInfoByMobileBeen = getFriendInfoByMobileBeen;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Returns 0 for a null list, so the ListView shows nothing when the response had no
            // data.
            return getFriendInfoByMobileBeen == null ? 0 : getFriendInfoByMobileBeen.size();
        }

        @Override
        public GetFriendInfoByMobileBean getItem(int position) {
            // Not null-checked; callers only pass positions below getCount.
            return getFriendInfoByMobileBeen.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are recycled: a new row inflates the layout and stores its ViewHolder in the
            // view's tag, and a recycled row reads the holder back from that tag instead of
            // looking up views again.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_friends_search, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Rebinds every time, including the button listener, so a recycled row never keeps the
            // previous result's data or click action.
            viewHolder.setData(getItem(position));
            return convertView;
        }

        private class OnDoClickListener implements View.OnClickListener {
            /**
             * Captured when the row is bound, so the click acts on the result shown at that
             * moment.
             */
            private GetFriendInfoByMobileBean getFriendInfoByMobileBean = null;

            public OnDoClickListener(GetFriendInfoByMobileBean getFriendInfoByMobileBean) {
                this.getFriendInfoByMobileBean = getFriendInfoByMobileBean;
            }

            @Override
            public void onClick(View v) {
                // Relation 2: accept a pending request; relation 3: send a friend request
                switch (getFriendInfoByMobileBean.getRelation()) {
                    // Relations 0 and 1 have no button action.
                    case 0:
                        break;
                    case 1:
                        break;
                    case 2:
                        // The server is sent only the friend's user id; on success a toast
                        // confirms and finish() closes the search screen.
                        AgreeForFriendRequestBean args = new AgreeForFriendRequestBean();
                        args.setFriendUserId(getFriendInfoByMobileBean.getUserId());
                        RetrofitClient.getInstance().AgreeForFriend(context, new HttpRequest<AgreeForFriendRequestBean>(args), new OnHttpResultListener<HttpResult<Object>>() {
                            @Override
                            public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> responseData) {
                                Toast.makeText(context, "添加好友成功", Toast.LENGTH_SHORT).show();
                                finish();
                            }

                            @Override
                            public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> responseData, Throwable t) {
                                return false;
                            }
                        });
                        break;
                    case 3:
                        // Same flow as case 2 but with the apply request and its own confirmation
                        // toast before the screen closes.
                        ApplyForFriendRequestBean applyForFriendRequestBean = new ApplyForFriendRequestBean();
                        applyForFriendRequestBean.setFriendUserId(getFriendInfoByMobileBean.getUserId());
                        RetrofitClient.getInstance().ApplyForFriend(context, new HttpRequest<ApplyForFriendRequestBean>(applyForFriendRequestBean), new OnHttpResultListener<HttpResult<Object>>() {
                            @Override
                            public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> responseData) {
                                Toast.makeText(context, "好友申请已发送", Toast.LENGTH_SHORT).show();
                                finish();
                            }

                            @Override
                            public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> responseData, Throwable t) {
                                return false;
                            }
                        });
                        break;
                }
            }
        }

        class ViewHolder {
            @BindView(R.id.imageView_head)
            ImageView imageViewHead;
            @BindView(R.id.textView_name)
            TextView textViewName;
            @BindView(R.id.textView_mobile)
            TextView textViewMobile;
            @BindView(R.id.button_do)
            Button buttonDo;

            /**
             * Fills the four annotated fields from the row view; binding fails if any id is
             * missing from the row layout.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            void setData(GetFriendInfoByMobileBean friendInfo) {
                // The avatar URL is the image base URL followed by the result's picture path,
                // loaded asynchronously into the head image.
                Picasso.with(context).load(ApiService.BASE_IMAGE_URL + friendInfo.getUserPic()).into(imageViewHead);
                textViewName.setText(friendInfo.getName());
                // Each relation code sets the button's visibility, text colour, background and
                // label; a value outside 0 to 3 leaves the button as the previous recycled row
                // left it.
                switch (friendInfo.getRelation()) {
                    case 0:
                        buttonDo.setVisibility(View.INVISIBLE);
                        buttonDo.setTextColor(getResources().getColor(R.color.white));
                        buttonDo.setBackgroundResource(R.drawable.bg_button_green);
                        buttonDo.setText("同意");
                        break;
                    case 1:
                        buttonDo.setVisibility(View.VISIBLE);
                        buttonDo.setTextColor(getResources().getColor(R.color.text_black_normal));
                        buttonDo.setBackgroundResource(R.drawable.bg_button_bg);
                        buttonDo.setText("已申请");
                        break;
                    case 2:
                        buttonDo.setVisibility(View.VISIBLE);
                        buttonDo.setTextColor(getResources().getColor(R.color.white));
                        buttonDo.setBackgroundResource(R.drawable.bg_button_green);
                        buttonDo.setText("同意");
                        break;
                    case 3:
                        buttonDo.setVisibility(View.VISIBLE);
                        buttonDo.setTextColor(getResources().getColor(R.color.white));
                        buttonDo.setBackgroundResource(R.drawable.bg_button_green);
                        buttonDo.setText("添加");
                        break;
                }
                buttonDo.setOnClickListener(new OnDoClickListener(friendInfo));
            }
        }
    }
}
