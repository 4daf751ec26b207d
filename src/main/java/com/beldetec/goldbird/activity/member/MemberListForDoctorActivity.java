/*
 * Shows the patients of one doctor as a list grouped by first letter, with a footer giving the
 * patient count, a search box and an A–Z/# bar for jumping to a letter. initView reads the doctor
 * from the launching intent and builds one request bean; the search box writes the typed name into
 * that bean. Pull-to-refresh, the search key and paging all end in initData, which sends the bean
 * and replaces the adapter's list with the response. The adapter is created only on the first
 * successful response, and rows are drawn by an inner holder that marks the first row of each
 * letter and colours rows by warning state.
 */
package com.beldetec.goldbird.activity.member;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.beldetec.goldbird.BaseRefreshActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.activity.RecordActivity;
import com.beldetec.goldbird.http.ApiService;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.member.GetMembersBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.member.GetMembersRequestBean;
import com.beldetec.goldbird.intent.ChatIntent;

import java.util.List;

import retrofit2.Call;

public class MemberListForDoctorActivity extends BaseRefreshActivity {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Footer row holding the patient count; it sits below every member row.
     */
    private View viewFooter = null;

    private TextView textViewFriendsCount;

    @BindView(R.id.editText_search)
    EditText editTextSearch;

    /**
     * Stays null until the first successful load, so code that runs before that must check for
     * null.
     */
    private MyAdapter adapter = null;

    private ChatIntent chatIntent = null;
    /**
     * A single request reused for every load; the search text and the doctor id live here between
     * requests.
     */
    private GetMembersRequestBean getMembersRequestBean = null;

    @Override
    public int getContentId() {
        return R.layout.activity_member_list_for_doctor;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("患者");
        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        // The footer is added as not selectable, so tapping it never reaches onItemClick, where
        // its position would be past the end of the adapter's list.
        viewFooter = View.inflate(context, R.layout.view_friends_count, null);
        textViewFriendsCount = viewFooter.findViewById(R.id.textView_friends_count);
        listView.addFooterView(viewFooter, null, false);

        // The activity must be started with a ChatIntent under "obj"; its id becomes the doctor
        // whose patients are listed.
        chatIntent = (ChatIntent) getIntent().getSerializableExtra("obj");
        getMembersRequestBean = new GetMembersRequestBean();
        // Paging fields are null and initData ignores isMore, so every load asks for the same full
        // list and replaces what is shown.
        getMembersRequestBean.setPageNum(null);
        getMembersRequestBean.setPageSize(null);
        getMembersRequestBean.setDoctorId(chatIntent.getId());
        editTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a reload; other editor actions are left
                // to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//点击搜索按键后的操作
                    refreshData();
                    return true;
                }
                return false;
            }
        });
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing only updates the name filter in the request; the list changes on the next
                // reload, from the search key or a pull.
                getMembersRequestBean.setMemberName(editTextSearch.getText().toString());
            }
        });
    }

    @Override
    public void refreshData() {
        // Shows the spinner, then reloads the full list, not a next page.
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }

    @Override
    public void refreshMore() {
        // Hides the spinner and then makes the same full reload as refreshData.
        swipeRefreshLayout.setRefreshing(false);
        initData(false);
    }

    @Override
    public void initData(boolean isMore) {
        // The response always replaces the whole list; isMore has no effect on the request or on
        // how the result is applied.
        RetrofitClient.getInstance().GetDoctorMembers(context, new HttpRequest<>(getMembersRequestBean), new OnHttpResultListener<HttpResult<List<GetMembersBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<GetMembersBean>>> call, HttpResult<List<GetMembersBean>> response) {
                swipeRefreshLayout.setRefreshing(false);
                List<GetMembersBean> getMembersBeans = response.getData();
                // The first response creates and attaches the adapter; later responses swap its
                // list and redraw the rows.
                if (adapter == null) {
                    adapter = new MyAdapter(getMembersBeans);
                    listView.setAdapter(adapter);
                } else {
                    adapter.setGetMembersBeans(getMembersBeans);
                }
                // The count comes from the returned list, with null counted as zero; for example
                // 12 members gives "12位患者" and a null list gives "0位患者".
                textViewFriendsCount.setText((getMembersBeans != null ? getMembersBeans.size() : 0) + "位患者");
            }

            @Override
            public boolean onFailure(Call<HttpResult<List<GetMembersBean>>> call, HttpResult<List<GetMembersBean>> response, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                return false;
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // No header views are added and the footer cannot be clicked, so position indexes the
        // adapter's list directly.
        goActivity(RecordActivity.class, chatIntent, adapter.getItem(position));
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onMore() {
        refreshMore();
    }

    /**
     * Wraps the member list from the last response; the list may be null, which is shown as an
     * empty list.
     */
    public class MyAdapter extends BaseAdapter {
        private List<GetMembersBean> getMembersBeans = null;

        public MyAdapter(List<GetMembersBean> getMembersBeans) {
            this.getMembersBeans = getMembersBeans;
        }

        public List<GetMembersBean> getGetMembersBeans() {
            return getMembersBeans;
        }

        /**
         * Replaces the list reference and asks the ListView to redraw from it.
         */
        public void setGetMembersBeans(List<GetMembersBean> getMembersBeans) {
            this.getMembersBeans = getMembersBeans;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return getMembersBeans == null ? 0 : getMembersBeans.size();
        }

        @Override
        public GetMembersBean getItem(int position) {
            // No bounds or null check; the ListView calls this only for positions below getCount.
            return getMembersBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; rows are found by position instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A new row inflates the layout and stores its holder in the tag. A recycled row
            // reuses the stored holder, so setData must reset every view it touches.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_member, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (MyAdapter.ViewHolder) convertView.getTag();
            }
            viewHolder.setData(position);
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.textView_index)
            TextView textViewIndex;
            @BindView(R.id.imageView_head)
            ImageView imageViewHead;
            @BindView(R.id.imageView_head_warning)
            ImageView imageViewHeadWarning;
            @BindView(R.id.textView_name)
            TextView textViewName;
            @BindView(R.id.textView_num)
            TextView textViewNum;

            ViewHolder(View rootView) {
                ButterKnife.bind(this, rootView);
            }

            /**
             * A row shows its letter heading only when it is the first row with that letter. For
             * letters A, A, B the headings appear on rows 0 and 2. The scan in
             * getPositionForSection runs once for each row drawn.
             */
            void setData(int position) {
                GetMembersBean getMembersBean = getItem(position);
                String catalog = getMembersBean.getFirstLetter();
                //索引同首字母第一个
                if (position == getPositionForSection(catalog)) {
                    textViewIndex.setVisibility(View.VISIBLE);
                    textViewIndex.setText(catalog);
                } else {
                    textViewIndex.setVisibility(View.GONE);
                }
                // The avatar address is the image base URL plus the member's picture path.
                Picasso.with(context).load(ApiService.BASE_IMAGE_URL + getMembersBean.getUserPic()).into(imageViewHead); // 加载头像
                //开启警报
                if (getMembersBean.getWarning() == 1) {
                    if (getMembersBean.getLevel() == 1) {
                        imageViewHeadWarning.setVisibility(View.VISIBLE);
                        imageViewHeadWarning.setImageResource(R.drawable.ic_warning_for_head_high);
                        textViewName.setTextColor(getResources().getColor(R.color.red));
                        textViewNum.setTextColor(getResources().getColor(R.color.red));
                    } else { //另一种状态的警报
                        imageViewHeadWarning.setVisibility(View.VISIBLE);
                        imageViewHeadWarning.setImageResource(R.drawable.ic_warning_for_head_low);
                        textViewName.setTextColor(getResources().getColor(R.color.blue));
                        textViewNum.setTextColor(getResources().getColor(R.color.blue));
                    }
                } else { //关闭警报的状态
                    // INVISIBLE keeps the icon's space, and clearing the image plus resetting both
                    // colours stops a recycled row from keeping a previous member's warning look.
                    imageViewHeadWarning.setVisibility(View.INVISIBLE);
                    imageViewHeadWarning.setImageResource(0);
                    textViewName.setTextColor(getResources().getColor(R.color.text_black_deep));
                    textViewNum.setTextColor(getResources().getColor(R.color.text_black_normal));
                }

                textViewName.setText(getMembersBean.getName()); // 名字
                textViewNum.setText(getMembersBean.getMemberNum());
            }

            /**
             * 返回首字母为给定值的第一项的位置，没有则返回-1
             */
            public int getPositionForSection(String selectItem) {
                // Linear scan from the top of the list. Because the letter passed in comes from an
                // item that is in the list, a match is always found at or before that item, and -1
                // is returned only for a letter that no item has.
                for (int i = 0; i < getCount(); i++) {
                    if (TextUtils.equals(selectItem, getItem(i).getFirstLetter())) {
                        return i;
                    }
                }
                return -1;
            }
        }
    }


    /**
     * The letter bar: each tapped letter, or "#" for the symbol button, is passed to moveToIndex.
     */
    @OnClick({R.id.textView_A, R.id.textView_B, R.id.textView_C, R.id.textView_D, R.id.textView_E,
            R.id.textView_F, R.id.textView_G, R.id.textView_H, R.id.textView_I, R.id.textView_J, R.id.textView_K,
            R.id.textView_L, R.id.textView_M, R.id.textView_N, R.id.textView_O, R.id.textView_P, R.id.textView_Q,
            R.id.textView_R, R.id.textView_S, R.id.textView_T, R.id.textView_U, R.id.textView_V, R.id.textView_W,
            R.id.textView_X, R.id.textView_Y, R.id.textView_Z, R.id.textView_symbol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_A:
                moveToIndex("A");
                break;
            case R.id.textView_B:
                moveToIndex("B");
                break;
            case R.id.textView_C:
                moveToIndex("C");
                break;
            case R.id.textView_D:
                moveToIndex("D");
                break;
            case R.id.textView_E:
                moveToIndex("E");
                break;
            case R.id.textView_F:
                moveToIndex("F");
                break;
            case R.id.textView_G:
                moveToIndex("G");
                break;
            case R.id.textView_H:
                moveToIndex("H");
                break;
            case R.id.textView_I:
                moveToIndex("I");
                break;
            case R.id.textView_J:
                moveToIndex("J");
                break;
            case R.id.textView_K:
                moveToIndex("K");
                break;
            case R.id.textView_L:
                moveToIndex("L");
                break;
            case R.id.textView_M:
                moveToIndex("M");
                break;
            case R.id.textView_N:
                moveToIndex("N");
                break;
            case R.id.textView_O:
                moveToIndex("O");
                break;
            case R.id.textView_P:
                moveToIndex("P");
                break;
            case R.id.textView_Q:
                moveToIndex("Q");
                break;
            case R.id.textView_R:
                moveToIndex("R");
                break;
            case R.id.textView_S:
                moveToIndex("S");
                break;
            case R.id.textView_T:
                moveToIndex("T");
                break;
            case R.id.textView_U:
                moveToIndex("U");
                break;
            case R.id.textView_V:
                moveToIndex("V");
                break;
            case R.id.textView_W:
                moveToIndex("W");
                break;
            case R.id.textView_X:
                moveToIndex("X");
                break;
            case R.id.textView_Y:
                moveToIndex("Y");
                break;
            case R.id.textView_Z:
                moveToIndex("Z");
                break;
            case R.id.textView_symbol:
                moveToIndex("#");
                break;
        }
    }

    /**
     * Scrolls so the first member with the given letter is at the top, using the same comparison
     * as the row headings. Before the first load, or when no member has the letter (for example no
     * "Q" members), the list does not move.
     */
    private void moveToIndex(String letter) {
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            if (TextUtils.equals(letter, adapter.getItem(i).getFirstLetter())) {
                listView.setSelection(i);
                break;
            }
        }
    }
}
