/*
 * Lists the blood glucose records of one day and opens a record's detail screen when its row is
 * tapped. initView reads the day as a Calendar from the "obj" extra and an optional member from
 * "obj_other". Both pull-to-refresh and load-more end in initData, which asks the server for that
 * member's records between the day's begin and end. The response callback either creates MyAdapter
 * or swaps its list. initData reads the calendar and member that initView stores, so initView has
 * to run first.
 */
package com.beldetec.goldbird.activity.sugar;

import android.os.Bundle;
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

import com.haibin.calendarview.Calendar;
import com.beldetec.goldbird.BaseRefreshActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.bloodglucose.GetBloodGlucoseRecordBean;
import com.beldetec.goldbird.http.bean.member.GetMembersBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.bloodglucose.GetBloodGlucoseRecordRequestBean;
import com.beldetec.goldbird.utils.DateUtil;

import java.util.List;

import retrofit2.Call;

public class SugarDetailListActivity extends BaseRefreshActivity {
    @BindView(R.id.textView_date)
    TextView textViewDate;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listView)
    ListView listView;

    /**
     * Null until the first successful response creates it; every later response reuses this
     * instance and only replaces its list.
     */
    private MyAdapter adapter = null;

    /**
     * The day whose records are shown, taken from the "obj" extra; both the date label and the
     * request range are built from it.
     */
    private Calendar calendar = null;

    /**
     * Member whose records are listed; when the extra is absent it stays null and the request is
     * sent with a null user id.
     */
    private GetMembersBean getMembersBean=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("血糖详情");
        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);

        // This extra is required: the date label below dereferences it immediately.
        calendar = (Calendar) getIntent().getSerializableExtra("obj");
        // Month and day are zero-padded to two digits, so month 3 becomes "03" while 11 stays
        // "11".
        textViewDate.setText(calendar.getYear() + "-" +
                (calendar.getMonth() < 10 ? ("0" + calendar.getMonth()) : calendar.getMonth()) + "-" +
                (calendar.getDay() < 10 ? ("0" + calendar.getDay()) : calendar.getDay()));

        getMembersBean = (GetMembersBean) getIntent().getSerializableExtra("obj_other");
    }

    @Override
    public void refreshData() {
        // Pull-to-refresh shows the spinner, then reloads the whole day.
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }

    @Override
    public void refreshMore() {
        // Load-more hides the pull-down spinner and then reloads too; initData ignores isMore and
        // always replaces the full list.
        swipeRefreshLayout.setRefreshing(false);
        initData(true);
    }

    @Override
    public void initData(boolean isMore) {
        GetBloodGlucoseRecordRequestBean getBloodGlucoseRecordRequestBean=new GetBloodGlucoseRecordRequestBean();
        getBloodGlucoseRecordRequestBean.setUserId(getMembersBean==null?null:getMembersBean.getUserId());
        // A page size of Integer.MAX_VALUE asks for the whole day in one page, which is why
        // load-more has no further page to append.
        getBloodGlucoseRecordRequestBean.setPageSize(Integer.MAX_VALUE);
        // The start and end of the range come from DateUtil helpers applied to the same calendar,
        // so the query covers only the selected day.
        getBloodGlucoseRecordRequestBean.setStartDate(DateUtil.getDateBegin(calendar));
        getBloodGlucoseRecordRequestBean.setEndDate(DateUtil.getDateEnd(calendar));


        RetrofitClient.getInstance().GetBloodGlucoseRecord(context, new HttpRequest<>(getBloodGlucoseRecordRequestBean), new OnHttpResultListener<HttpResult<List<GetBloodGlucoseRecordBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<GetBloodGlucoseRecordBean>>> call, HttpResult<List<GetBloodGlucoseRecordBean>> response) {
                // The spinner is stopped on both success and failure, so it never stays visible
                // after a request ends.
                swipeRefreshLayout.setRefreshing(false);
                // A null list is tolerated: getCount reports zero rows for it.
                List<GetBloodGlucoseRecordBean> list = response.getData();
                // The first response attaches a new adapter to the ListView; later ones hand the
                // list to setGetBloodGlucoseRecordBeen, which also redraws.
                if (adapter == null) {
                    adapter = new MyAdapter(list);
                    listView.setAdapter(adapter);
                } else {
                    adapter.setGetBloodGlucoseRecordBeen(list);
                }
            }

            @Override
            public boolean onFailure(Call<HttpResult<List<GetBloodGlucoseRecordBean>>> call, HttpResult<List<GetBloodGlucoseRecordBean>> response, Throwable t) {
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
        // The tapped row's record is passed to SugarDetailActivity; rows are found by position
        // because getItemId returns 0 for every row.
        goActivity(SugarDetailActivity.class,adapter.getItem(position));
    }

    @Override
    public int getContentId() {
        return R.layout.activity_sugar_detail_list;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    /**
     * Keeps the list reference exactly as given by the response; replacing it through the setter
     * triggers notifyDataSetChanged so the ListView redraws.
     */
    public class MyAdapter extends BaseAdapter {
        private List<GetBloodGlucoseRecordBean> getBloodGlucoseRecordBeen = null;

        public MyAdapter(List<GetBloodGlucoseRecordBean> getBloodGlucoseRecordBeen) {
            this.getBloodGlucoseRecordBeen = getBloodGlucoseRecordBeen;
        }

        public List<GetBloodGlucoseRecordBean> getGetBloodGlucoseRecordBeen() {
            return getBloodGlucoseRecordBeen;
        }

        public void setGetBloodGlucoseRecordBeen(List<GetBloodGlucoseRecordBean> getBloodGlucoseRecordBeen) {
            this.getBloodGlucoseRecordBeen = getBloodGlucoseRecordBeen;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // With no list yet, zero rows are reported, so getItem and getView are not called.
            return getBloodGlucoseRecordBeen == null ? 0 : getBloodGlucoseRecordBeen.size();
        }

        @Override
        public GetBloodGlucoseRecordBean getItem(int position) {
            return getBloodGlucoseRecordBeen.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row has id 0, so the id argument of onItemClick carries no information.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A row view is inflated and given a holder only once; recycled views take their
            // holder back from the tag, avoiding repeated view lookups.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_suger_detail, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.setData(getItem(position));
            return convertView;
        }


        class ViewHolder {
            @BindView(R.id.textView_value)
            TextView textViewValue;
            @BindView(R.id.imageView_waring)
            ImageView imageViewWaring;
            @BindView(R.id.textView_time)
            TextView textViewTime;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }


            /**
             * Shows the value as text and formats the record time with DateUtil. The warning icon
             * is INVISIBLE, keeping its space, when warning is 0, and visible for any other value.
             */
            void setData(GetBloodGlucoseRecordBean getBloodGlucoseRecordBean){
                textViewValue.setText(String.valueOf(getBloodGlucoseRecordBean.getValue()));
                imageViewWaring.setVisibility(getBloodGlucoseRecordBean.getWarning()==0?View.INVISIBLE:View.VISIBLE);
                textViewTime.setText(DateUtil.getDateStringSimplify(getBloodGlucoseRecordBean.getOperateDate()));
            }

        }

    }
}
