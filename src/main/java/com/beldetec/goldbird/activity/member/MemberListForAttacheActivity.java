/*
 * Shows the members tied to the record passed in the launching intent, with a search box,
 * pull-to-refresh, an A–Z/# index bar and a footer with the member count. initView must run first:
 * it builds the request bean from the intent's id and wires the listeners. Typing only edits that
 * shared bean. A search key press or a refresh then calls initData, which sends the bean's current
 * state and hands the returned list to the adapter. The adapter is created on the first response
 * and reused afterwards. Tapping a row opens RecordActivity, and tapping a letter scrolls to the
 * first member under that letter.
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

public class MemberListForAttacheActivity extends BaseRefreshActivity {
    /**
     * Count footer, inflated once in initView and updated after every successful load.
     */
    private View viewFooter = null;
    private TextView textViewFriendsCount;

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.editText_search)
    EditText editTextSearch;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Stays null until the first successful response, which is why moveToIndex checks it before
     * scanning.
     */
    private MyAdapter adapter = null;
    private ChatIntent chatIntent = null;
    /**
     * Shared by initView, the search text watcher and initData. Every load sends whatever id, name
     * and paging values it holds at that moment.
     */
    private GetMembersRequestBean getMembersRequestBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("患者");
        swipeRefreshLayout.setOnRefreshListener(this);

        listView.setOnItemClickListener(this);

        // Inflated without a parent and added as not selectable, so the count row is not handled
        // as a member row.
        viewFooter = View.inflate(context, R.layout.view_friends_count, null);
        textViewFriendsCount = viewFooter.findViewById(R.id.textView_friends_count);
        listView.addFooterView(viewFooter, null, false);

        // Read from the "obj" extra. Its id selects the members to load, and the object itself is
        // forwarded to RecordActivity on item click.
        chatIntent = (ChatIntent) getIntent().getSerializableExtra("obj");
        getMembersRequestBean = new GetMembersRequestBean();
        // Paging is left unset. Every response replaces the adapter's whole list rather than
        // appending to it.
        getMembersRequestBean.setPageNum(null);
        getMembersRequestBean.setPageSize(null);
        getMembersRequestBean.setAttacheId(chatIntent.getId());

        editTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action reloads; returning true consumes it, while
                // other actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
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
                // Only updates the request; nothing is sent until a search key press or refresh.
                // Clearing the box stores an empty string, not null.
                getMembersRequestBean.setMemberName(editTextSearch.getText().toString());
            }
        });
    }

    @Override
    public void refreshData() {
        // Shows the spinner for a user-started refresh before loading; initData hides it again on
        // success or failure.
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }

    @Override
    public void refreshMore() {
        // Loads exactly as refreshData does, with isMore false, so a "more" request also replaces
        // the whole list.
        swipeRefreshLayout.setRefreshing(false);
        initData(false);
    }


    @Override
    public void initData(final boolean isMore) {
        // The isMore flag is not read. Each call posts the current request bean and hands the
        // result to the callback.
        RetrofitClient.getInstance().GetAttachMembers(context, new HttpRequest<>(getMembersRequestBean), new OnHttpResultListener<HttpResult<List<GetMembersBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<GetMembersBean>>> call, HttpResult<List<GetMembersBean>> response) {
                // Stopped first so the spinner ends even if building the list below throws.
                swipeRefreshLayout.setRefreshing(false);

                // Data may be null. The adapter's getCount treats that as zero rows, and the
                // footer then shows 0.
                List<GetMembersBean> getMembersBeans = response.getData();
                // First response creates and attaches the adapter; later ones swap its list, and
                // setGetMembersBeans triggers the redraw.
                if (adapter == null) {
                    adapter = new MyAdapter(getMembersBeans);
                    listView.setAdapter(adapter);
                } else
                    adapter.setGetMembersBeans(getMembersBeans);

                // Null-safe count; e.g. a list of 12 members shows "12位患者".
                textViewFriendsCount.setText((getMembersBeans != null ? getMembersBeans.size() : 0) + "位患者");
            }

            @Override
            public boolean onFailure(Call<HttpResult<List<GetMembersBean>>> call, HttpResult<List<GetMembersBean>> response, Throwable t) {
                // On failure only the spinner is stopped; the previously shown list and count stay
                // as they were.
                swipeRefreshLayout.setRefreshing(false);
                return false;
            }
        });
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The ListView position equals the adapter index because the only extra row is the
        // non-selectable footer. The current record and the tapped member are both passed on.
        goActivity(RecordActivity.class, chatIntent, adapter.getItem(position));
    }

    @Override
    public int getContentId() {
        return R.layout.activity_member_list_for_attache;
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
     * Inner, non-static adapter, so rows use the activity's context and resources. The list it
     * holds is replaced wholesale, never edited in place.
     */
    public class MyAdapter extends BaseAdapter {
        private List<GetMembersBean> getMembersBeans = null;


        public MyAdapter(List<GetMembersBean> getMembersBeans) {
            this.getMembersBeans = getMembersBeans;
        }

        public List<GetMembersBean> getGetMembersBeans() {
            return getMembersBeans;
        }

        public void setGetMembersBeans(List<GetMembersBean> getMembersBeans) {
            this.getMembersBeans = getMembersBeans;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows, so the ListView can render before any data arrives.
            return getMembersBeans == null ? 0 : getMembersBeans.size();
        }

        @Override
        public GetMembersBean getItem(int position) {
            return getMembersBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; clicks are resolved by position instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // New rows are inflated and bound once, with the holder kept in the view's tag.
            // Recycled rows fetch their holder back from that tag.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_member, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else
                viewHolder = (ViewHolder) convertView.getTag();

            // Rebinds every field each time, since a recycled row still shows the previous
            // member's data.
            viewHolder.setData(position);

            return convertView;
        }

        /**
         * Caches the row's views, which ButterKnife binds in the constructor.
         */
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

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            void setData(int position) {
                GetMembersBean getMembersBean = getItem(position);

                // Show the letter header only on the first item of each section
                String key = getMembersBean.getFirstLetter();
                // Example: for first letters A, A, B, positions 0 and 2 show headers; position 1
                // looks up A, finds 0 and hides its header. The lookup rescans from the top for
                // every row drawn.
                if (position == getPositionForSection(key)) {
                    textViewIndex.setVisibility(View.VISIBLE);
                    textViewIndex.setText(key);
                } else
                    textViewIndex.setVisibility(View.GONE);

                // The image URL is the fixed base address followed by the member's picture path.
                Picasso.with(context).load(ApiService.BASE_IMAGE_URL + getMembersBean.getUserPic()).into(imageViewHead);

                // Warning 1 with level 1 gives the high icon and red text; warning 1 with any
                // other level gives the low icon and blue text. Every branch sets the icon
                // visibility, image and both colours, so recycled rows never keep another member's
                // styling.
                if (getMembersBean.getWarning() == 1) {
                    if (getMembersBean.getLevel() == 1) {
                        imageViewHeadWarning.setVisibility(View.VISIBLE);
                        imageViewHeadWarning.setImageResource(R.drawable.ic_warning_for_head_high);
                        textViewName.setTextColor(getResources().getColor(R.color.red));
                        textViewNum.setTextColor(getResources().getColor(R.color.red));
                    } else {
                        imageViewHeadWarning.setVisibility(View.VISIBLE);
                        imageViewHeadWarning.setImageResource(R.drawable.ic_warning_for_head_low);
                        textViewName.setTextColor(getResources().getColor(R.color.blue));
                        textViewNum.setTextColor(getResources().getColor(R.color.blue));

                    }
                } else {
                    // INVISIBLE keeps the icon's space, so row layout matches warned rows, and
                    // resource 0 clears the old drawable.
                    imageViewHeadWarning.setVisibility(View.INVISIBLE);
                    imageViewHeadWarning.setImageResource(0);
                    textViewName.setTextColor(getResources().getColor(R.color.text_black_deep));
                    textViewNum.setTextColor(getResources().getColor(R.color.text_black_normal));
                }

                textViewName.setText(getMembersBean.getName());
                textViewNum.setText(getMembersBean.getMemberNum());
            }

            /**
             * Linear scan returning the index of the first member whose first letter equals the
             * section, or -1 when none does. TextUtils.equals makes null letters compare without
             * throwing.
             */
            public int getPositionForSection(String section) {
                for (int i = 0; i < getCount(); i++) {
                    String sortStr = getItem(i).getFirstLetter();
                    if (TextUtils.equals(section, sortStr)) {
                        return i;
                    }
                }

                return -1;
            }
        }
    }

    /**
     * Each letter view maps to its own letter, and the symbol view maps to "#". All of them go
     * through moveToIndex.
     */
    @OnClick({R.id.textView_A, R.id.textView_B, R.id.textView_C, R.id.textView_D,
            R.id.textView_E, R.id.textView_F, R.id.textView_G,
            R.id.textView_H, R.id.textView_I, R.id.textView_J,
            R.id.textView_K, R.id.textView_L, R.id.textView_M,
            R.id.textView_N, R.id.textView_O, R.id.textView_P,
            R.id.textView_Q, R.id.textView_R, R.id.textView_S,
            R.id.textView_T, R.id.textView_U, R.id.textView_V,
            R.id.textView_W, R.id.textView_X, R.id.textView_Y,
            R.id.textView_Z, R.id.textView_symbol})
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
     * Does nothing before the first load or when no member starts with the letter. Otherwise it
     * scrolls so the first matching member sits at the top; e.g. tapping B with letters A, A, B
     * selects position 2.
     */
    private void moveToIndex(String index) {
        if (adapter == null)
            return;
        int pos = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            String sortStr = adapter.getItem(i).getFirstLetter();
            if (TextUtils.equals(index, sortStr)) {
                pos = i;
                break;
            }
        }
        if (pos != -1)
            listView.setSelection(pos);
    }
}
