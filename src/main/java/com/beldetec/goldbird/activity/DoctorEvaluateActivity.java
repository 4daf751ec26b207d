/*
 * Shows one doctor's patient evaluations as a paged list with pull-to-refresh and load-more. The
 * doctor arrives as a GetDoctorsBean in the intent. initView copies the doctor's user id into one
 * request bean, which is kept for the activity's life and reused for every page request. Swipe and
 * load-more events go through refreshData or refreshMore into initData, which moves the page
 * number and sends the request. The callback builds the adapter on the first reply and replaces or
 * extends its list on later replies, and each row is drawn by the inner ViewHolder, whose fields
 * are filled by its binding class.
 */
package com.beldetec.goldbird.activity;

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

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.beldetec.goldbird.BaseRefreshActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.http.ApiService;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.doctor_evaluate.GetEvaluateRecordsBean;
import com.beldetec.goldbird.http.bean.member_service.GetDoctorsBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.doctor_evaluate.GetEvaluateRecordsRequestBean;
import com.beldetec.goldbird.utils.DateUtil;
import com.beldetec.goldbird.view.ListViewWithLoadMore;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class DoctorEvaluateActivity extends BaseRefreshActivity {


    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listView)
    ListViewWithLoadMore listView;

    /**
     * Stays null until the first successful reply, and that null check decides whether onResponse
     * creates the adapter or updates it.
     */
    private MyAdapter adapter = null;
    private GetDoctorsBean getDoctorsBean = null;
    /**
     * Holds the doctor id and the page number shared by every request this activity sends.
     */
    private GetEvaluateRecordsRequestBean getEvaluateRecordsRequestBean = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("患者评价");
        // This activity is registered as the refresh, item-click and load-more listener, so swipes
        // reach onRefresh and the list's load-more reaches onMore.
        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnAdapterViewMoreListener(this);

        // The intent must carry a GetDoctorsBean under the key "obj", because the next lines read
        // its user id and a missing extra fails there.
        getDoctorsBean = (GetDoctorsBean) getIntent().getSerializableExtra("obj");

        getEvaluateRecordsRequestBean = new GetEvaluateRecordsRequestBean();
        getEvaluateRecordsRequestBean.setDoctorUserId(getDoctorsBean.getUserId());
    }

    @Override
    public void refreshData() {
        // A full refresh shows the swipe spinner while the first page loads.
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }


    @Override
    public void refreshMore() {
        // Load-more keeps the swipe spinner off because it is not a pull; on failure the list's
        // more view is hidden instead.
        swipeRefreshLayout.setRefreshing(false);
        initData(true);
    }

    @Override
    public void initData(final boolean isMore) {
        // The page is moved before the request is sent. A refresh always asks for the first page,
        // and each load-more asks for the page after the last one received.
        if (!isMore) {
            getEvaluateRecordsRequestBean.toFirstPage();
        } else {
            getEvaluateRecordsRequestBean.addPage();
        }
        HttpRequest<GetEvaluateRecordsRequestBean> httpRequest = new HttpRequest<>(getEvaluateRecordsRequestBean);
        RetrofitClient.getInstance().GetEvaluateRecords(context, httpRequest, new OnHttpResultListener<HttpResult<List<GetEvaluateRecordsBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<GetEvaluateRecordsBean>>> call, HttpResult<List<GetEvaluateRecordsBean>> data) {
                // The spinner is stopped on both the success and the failure path, so neither kind
                // of request leaves it spinning.
                swipeRefreshLayout.setRefreshing(false);
                List<GetEvaluateRecordsBean> list = data.getData();

                // The first reply creates the adapter around the returned list itself, even if
                // that reply came from a load-more. Later replies go through setGetRecordsBeen,
                // which starts a new list on refresh and appends on load-more. Example: after
                // pages 1 and 2 of 10 rows each, a refresh leaves 10 rows.
                if (adapter == null) {
                    adapter = new MyAdapter(list);
                    listView.setAdapter(adapter);
                } else {
                    adapter.setGetRecordsBeen(list, isMore);
                }
                listView.setHasMore(list);
            }


            @Override
            public boolean onFailure(Call<HttpResult<List<GetEvaluateRecordsBean>>> call, HttpResult<List<GetEvaluateRecordsBean>> body, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                // A failed load-more asks for the same page again next time.
                if (isMore) {
                    // Example: with pages 1 and 2 loaded, load-more moves the page to 3 and fails,
                    // so the page goes back to 2 and the next load-more asks for 3 again.
                    getEvaluateRecordsRequestBean.setPageNum(getEvaluateRecordsRequestBean.getPageNum() - 1);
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

    }

    @Override
    public int getContentId() {
        return R.layout.activity_doctor_evaluate;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    /**
     * Backs the list with the rows received so far. That list is either the one passed in from the
     * first reply or a new ArrayList built by a refresh.
     */
    public class MyAdapter extends BaseAdapter {

        private List<GetEvaluateRecordsBean> getRecordsBeen = null;

        public MyAdapter(List<GetEvaluateRecordsBean> getRecordsBeen) {
            this.getRecordsBeen = getRecordsBeen;
        }

        public List<GetEvaluateRecordsBean> getGetRecordsBeen() {
            return getRecordsBeen;
        }

        /**
         * On refresh the old list is replaced by a new ArrayList before the page is added. On
         * load-more the page is appended to the current list, which is the first reply's own list
         * if no refresh has happened since.
         */
        public void setGetRecordsBeen(List<GetEvaluateRecordsBean> getRecordsBeen, boolean isMore) {
            if (!isMore) this.getRecordsBeen = new ArrayList<>();
            this.getRecordsBeen.addAll(getRecordsBeen);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list, which the first reply may supply, counts as zero rows instead of
            // failing.
            return getRecordsBeen == null ? 0 : getRecordsBeen.size();
        }

        @Override
        public GetEvaluateRecordsBean getItem(int position) {
            return getRecordsBeen.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_doctor_evaluate, null);
                viewHolder = new ViewHolder(convertView);
                // Storing the holder as the tag lets the else branch get it back without another
                // view lookup.
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.setData(getItem(position));
            return convertView;
        }

        class ViewHolder {

            @BindView(R.id.imageView_memberPic)
            RoundedImageView imageViewMemberPic;
            @BindView(R.id.textView_memberName)
            TextView textViewMemberName;
            @BindView(R.id.textView_createdOn)
            TextView textViewCreatedOn;
            @BindView(R.id.imageView_score_1)
            ImageView imageViewScore1;
            @BindView(R.id.imageView_score_2)
            ImageView imageViewScore2;
            @BindView(R.id.imageView_score_3)
            ImageView imageViewScore3;
            @BindView(R.id.imageView_score_4)
            ImageView imageViewScore4;
            @BindView(R.id.imageView_score_5)
            ImageView imageViewScore5;
            @BindView(R.id.textView_description)
            TextView textViewDescription;

            ViewHolder(View view) {
                // ButterKnife finds the DoctorEvaluateActivity$MyAdapter$ViewHolder_ViewBinding
                // class for this holder and fills the nine fields from the row view.
                ButterKnife.bind(this, view);
            }

            void setData(GetEvaluateRecordsBean bean) {
                // The image address is the service's image base followed by the member's picture
                // path from the record.
                Picasso.with(context).load(ApiService.BASE_IMAGE_URL + bean.getMemberPic()).into(imageViewMemberPic);
                textViewMemberName.setText(bean.getMemberName());
                textViewCreatedOn.setText(DateUtil.getDateString(bean.getCreatedOn()));
                // Fill as many stars as the whole-number score; other values leave the stars unchanged
                switch (Double.valueOf(bean.getScore()).intValue()) {
                    // The score is cut to its whole part, not rounded: 4.9 gives case 4, so stars
                    // one to four are full and star five is empty, while 5.0 fills all five.
                    case 0:
                        imageViewScore5.setImageResource(R.drawable.ic_star_empty);
                        imageViewScore4.setImageResource(R.drawable.ic_star_empty);
                        imageViewScore3.setImageResource(R.drawable.ic_star_empty);
                        imageViewScore2.setImageResource(R.drawable.ic_star_empty);
                        imageViewScore1.setImageResource(R.drawable.ic_star_empty);
                        break;
                    case 1:
                        imageViewScore5.setImageResource(R.drawable.ic_star_empty);
                        imageViewScore4.setImageResource(R.drawable.ic_star_empty);
                        imageViewScore3.setImageResource(R.drawable.ic_star_empty);
                        imageViewScore2.setImageResource(R.drawable.ic_star_empty);
                        imageViewScore1.setImageResource(R.drawable.ic_star_full);
                        break;
                    case 2:
                        imageViewScore5.setImageResource(R.drawable.ic_star_empty);
                        imageViewScore4.setImageResource(R.drawable.ic_star_empty);
                        imageViewScore3.setImageResource(R.drawable.ic_star_empty);
                        imageViewScore2.setImageResource(R.drawable.ic_star_full);
                        imageViewScore1.setImageResource(R.drawable.ic_star_full);
                        break;
                    case 3:
                        imageViewScore5.setImageResource(R.drawable.ic_star_empty);
                        imageViewScore4.setImageResource(R.drawable.ic_star_empty);
                        imageViewScore3.setImageResource(R.drawable.ic_star_full);
                        imageViewScore2.setImageResource(R.drawable.ic_star_full);
                        imageViewScore1.setImageResource(R.drawable.ic_star_full);
                        break;
                    case 4:
                        imageViewScore5.setImageResource(R.drawable.ic_star_empty);
                        imageViewScore4.setImageResource(R.drawable.ic_star_full);
                        imageViewScore3.setImageResource(R.drawable.ic_star_full);
                        imageViewScore2.setImageResource(R.drawable.ic_star_full);
                        imageViewScore1.setImageResource(R.drawable.ic_star_full);
                        break;
                    case 5:
                        imageViewScore5.setImageResource(R.drawable.ic_star_full);
                        imageViewScore4.setImageResource(R.drawable.ic_star_full);
                        imageViewScore3.setImageResource(R.drawable.ic_star_full);
                        imageViewScore2.setImageResource(R.drawable.ic_star_full);
                        imageViewScore1.setImageResource(R.drawable.ic_star_full);
                        break;
                }

                textViewDescription.setText(bean.getDescription());
            }
        }
    }
}
