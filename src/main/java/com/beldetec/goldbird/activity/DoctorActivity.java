/*
 * Loads the doctors of one city page by page into a list with pull-to-refresh and load-more.
 * initView builds the paging request, and both refresh and load-more go through initData. initData
 * resets or advances the page, then either creates the adapter or hands it the new page. The
 * latest response is kept so a tap can read its bind flag; a bind made from the dialog reloads the
 * list so that flag is current again.
 */
package com.beldetec.goldbird.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.beldetec.goldbird.BaseRefreshActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.activity.chat.ChatWithDoctorActivity;
import com.beldetec.goldbird.http.ApiService;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.member_service.GetDoctorsBean;
import com.beldetec.goldbird.http.bean.member_service.GetDoctorsV2Bean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.member_service.BindDoctorRequestBean;
import com.beldetec.goldbird.http.request_bean.member_service.GetDoctorsRequestBean;
import com.beldetec.goldbird.intent.ChatIntent;
import com.beldetec.goldbird.utils.SharedPreferencesUtil;
import com.beldetec.goldbird.view.ListViewWithLoadMore;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Paged list of family doctors for the stored city. Tapping one opens a chat, after a bind step
 * if the user has no doctor bound; a row's "评价" opens the doctor's reviews.
 */
public class DoctorActivity extends BaseRefreshActivity {
    @BindView(R.id.listView)
    ListViewWithLoadMore listView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Made on the first successful response and reused after that, so later pages replace or
     * extend its list instead of creating a new adapter.
     */
    private MyAdapter adapter = null;
    /**
     * Holds the city and the current page; created in initView, so initData must not run before
     * it.
     */
    private GetDoctorsRequestBean getDoctorsRequestBean = null;
    /**
     * The latest response; stays null until one arrives, and onItemClick treats null as not bound.
     */
    private GetDoctorsV2Bean getDoctorsV2Bean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("家庭医生");
        // This screen is its own refresh, item and load-more listener; onRefresh and onMore route
        // back to refreshData and refreshMore.
        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnAdapterViewMoreListener(this);

        getDoctorsRequestBean = new GetDoctorsRequestBean();
        // The city is read once here, and every later page request reuses it.
        getDoctorsRequestBean.setCityId(SharedPreferencesUtil.getCityId());
    }

    @Override
    public void refreshData() {
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }

    @Override
    public void refreshMore() {
        // Load-more turns the pull spinner off rather than on; onFailure hides the list's more
        // view for this kind of load.
        swipeRefreshLayout.setRefreshing(false);
        initData(true);
    }

    @Override
    public void initData(final boolean isMore) {
        // A refresh goes back to the first page and its response replaces the rows; load-more
        // moves one page on and its response is appended.
        if (!isMore) {
            getDoctorsRequestBean.toFirstPage();
        } else {
            getDoctorsRequestBean.addPage();
        }
        RetrofitClient.getInstance().GetDoctorsV2(context, new HttpRequest<>(getDoctorsRequestBean), new OnHttpResultListener<HttpResult<GetDoctorsV2Bean>>() {
            @Override
            public void onResponse(Call<HttpResult<GetDoctorsV2Bean>> call, HttpResult<GetDoctorsV2Bean> body) {
                swipeRefreshLayout.setRefreshing(false);
                // The bind flag of the latest response decides in onItemClick between chat and
                // the bind dialog.
                getDoctorsV2Bean = body.getData();
                List<GetDoctorsBean> getDoctorsBeen = getDoctorsV2Bean.getDoctor();
                // The doctor list may be null; it is shown as an empty page.
                if (getDoctorsBeen == null) {
                    getDoctorsBeen = new ArrayList<>();
                }
                // The first response creates the adapter around this page's list; each later one
                // goes through setGetDoctorsBeen with the same isMore.
                if (adapter == null) {
                    adapter = new MyAdapter(getDoctorsBeen);
                    listView.setAdapter(adapter);
                } else {
                    adapter.setGetDoctorsBeen(getDoctorsBeen, isMore);
                }
                // Only the page just received is passed, so the list judges from this page alone
                // whether more can load.
                listView.setHasMore(getDoctorsBeen);
            }

            @Override
            public boolean onFailure(Call<HttpResult<GetDoctorsV2Bean>> call, HttpResult<GetDoctorsV2Bean> body, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                // A failed load-more asks for the same page again next time.
                if (isMore) {
                    // E.g. with page 2 shown, addPage made it 3; this sets it back to 2, so the
                    // next onMore asks for 3 again. A failed refresh leaves the page at its first
                    // value.
                    getDoctorsRequestBean.setPageNum(getDoctorsRequestBean.getPageNum() - 1);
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's doctor is final so the dialog and bind callbacks can still reach it after this
        // method returns.
        final GetDoctorsBean getDoctorsBean = adapter.getItem(position);
        // Before any response has arrived the flag is unknown, and the bind dialog is shown.
        if (getDoctorsV2Bean != null && getDoctorsV2Bean.isBind()) {
            goChat(getDoctorsBean);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("提示");
            builder.setMessage("与该医生沟通后会绑定该医生，是否现在绑定？");
            builder.setPositiveButton("绑定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The bind request carries only the tapped doctor's id.
                    BindDoctorRequestBean bindDoctorRequestBean = new BindDoctorRequestBean();
                    bindDoctorRequestBean.setDoctorId(getDoctorsBean.getId());
                    RetrofitClient.getInstance().BindDoctor(context, new HttpRequest<>(bindDoctorRequestBean), new OnHttpResultListener<HttpResult<Object>>() {
                        @Override
                        public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> body) {
                            goChat(getDoctorsBean);
                            // The reload picks up the new bind flag for later taps.
                            refreshData();
                        }

                        @Override
                        public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> body, Throwable t) {
                            // On failure the chat does not open, but the list still reloads so the
                            // kept bind flag matches the server again.
                            refreshData();
                            return false;
                        }
                    });
                }
            });
            // Cancel has no listener, so it only closes the dialog and nothing is bound.
            builder.setNegativeButton("取消", null);
            builder.show();
        }
    }

    /**
     * Opens the chat with this doctor. The id is the doctor's list id (read as doctorId by the
     * member list); userId is the doctor's chat account.
     */
    private void goChat(GetDoctorsBean getDoctorsBean) {
        ChatIntent chatIntent = new ChatIntent();
        chatIntent.setId(getDoctorsBean.getId());
        chatIntent.setUserId(getDoctorsBean.getUserId());
        chatIntent.setUserName(getDoctorsBean.getName());
        // The whole row bean goes along with the three single fields.
        chatIntent.setGetDoctorsBean(getDoctorsBean);
        goActivity(ChatWithDoctorActivity.class, chatIntent);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_doctor;
    }

    @Override
    public boolean isBackRefresh() {
        return true;
    }

    /**
     * Backs the list with the doctors loaded so far; rows are looked up by position.
     */
    public class MyAdapter extends BaseAdapter {

        /**
         * The first page's list as received, then a fresh list after each refresh; load-more
         * appends to whichever list is current.
         */
        private List<GetDoctorsBean> getDoctorsBeen = null;

        public MyAdapter(List<GetDoctorsBean> getDoctorsBeen) {
            this.getDoctorsBeen = getDoctorsBeen;
        }

        /**
         * isMore false swaps in a new list; true appends to the current one.
         */
        public void setGetDoctorsBeen(List<GetDoctorsBean> getDoctorsBeen, boolean isMore) {
            // E.g. 10 rows shown plus a load-more page of 10 gives 20; a refresh page of 10 gives
            // a new list of 10.
            if (!isMore) {
                this.getDoctorsBeen = new ArrayList<>();
            }
            this.getDoctorsBeen.addAll(getDoctorsBeen);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return getDoctorsBeen == null ? 0 : getDoctorsBeen.size();
        }

        @Override
        public GetDoctorsBean getItem(int position) {
            return getDoctorsBeen.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so clicks are resolved through position and getItem instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row is inflated and bound once; a recycled row reuses the holder stored in its
            // tag.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_doctor, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Every call rewrites all fields, since a recycled row still shows its previous
            // doctor.
            viewHolder.setData(getItem(position));
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.imageView_userPic)
            RoundedImageView imageViewUserPic;
            @BindView(R.id.textView_name)
            TextView textViewName;
            @BindView(R.id.textView_hospital)
            TextView textViewHospital;
            @BindView(R.id.textView_evaluate)
            TextView textViewEvaluate;

            ViewHolder(View view) {
                // ButterKnife fills the four fields from this row.
                ButterKnife.bind(this, view);
            }

            void setData(GetDoctorsBean getDoctorsBean) {
                // The photo address is the image base URL followed by the doctor's picture path.
                Picasso.with(context).load(ApiService.BASE_IMAGE_URL + getDoctorsBean.getUserPic()).into(imageViewUserPic);
                textViewName.setText(getDoctorsBean.getName());
                // Title and hospital share one line with a space between them, e.g. title A and
                // hospital B read "A B".
                textViewHospital.setText(getDoctorsBean.getTitle() + " " + getDoctorsBean.getHospital());
                // Set on every bind, so a recycled row opens the reviews of the doctor it now
                // shows.
                textViewEvaluate.setOnClickListener(new OnEvaluateClickListener(getDoctorsBean));
            }
        }

        private class OnEvaluateClickListener implements View.OnClickListener {

            /**
             * The doctor of the row this listener was made for.
             */
            private GetDoctorsBean getDoctorsBean = null;

            public OnEvaluateClickListener(GetDoctorsBean getDoctorsBean) {
                this.getDoctorsBean = getDoctorsBean;
            }

            @Override
            public void onClick(View v) {
                // The reviews screen receives the whole doctor bean.
                goActivity(DoctorEvaluateActivity.class, getDoctorsBean);
            }
        }
    }
}
