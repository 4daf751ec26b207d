/*
 * Shows one day's blood pressure records in a pull-to-refresh list. The day arrives as a calendar
 * object in the launching intent. initView shows that day and wires the refresh and item-click
 * callbacks, and each refresh or load-more then requests every record for that day from the
 * server. The first response creates the adapter and later responses replace its data. Tapping a
 * row opens the detail screen with that record, while MyAdapter draws rows through its ViewHolder
 * and reuses recycled row views.
 */
package com.beldetec.goldbird.activity.pressure;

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
import com.beldetec.goldbird.http.bean.bloodpressure.GetBloodPressureRecordBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.bloodpressure.GetBloodPressureRecordRequestBean;
import com.beldetec.goldbird.utils.DateUtil;

import java.util.List;

import retrofit2.Call;

public class PressureDetailListActivity extends BaseRefreshActivity {
    @BindView(R.id.textView_date)
    TextView textViewDate;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listView)
    ListView listView;

    private MyAdapter adapter = null;
    private Calendar calendar = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_pressure_detail_list;
    }

    @Override
    public void initView() {
        setTitle("血压详情");
        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);

        // The intent must carry a calendar under the key obj; its year, month and day drive both
        // the header text and the request range.
        calendar = (Calendar) getIntent().getSerializableExtra("obj");
        // Month and day below 10 get a leading zero and follow the year with no separator, so
        // month 3 and day 12 show as 03 and 12.
        textViewDate.setText(calendar.getYear() + "" + (calendar.getMonth()<10?"0"+calendar.getMonth():calendar.getMonth()) + "" + (calendar.getDay()<10?"0"+calendar.getDay():calendar.getDay()));
    }

    @Override
    public void refreshData() {
        // Shows the spinner, then reloads; the request callbacks hide it again on both success and
        // failure.
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }

    @Override
    public void refreshMore() {
        // Load-more hides the spinner first, because the whole day is already fetched in one
        // request.
        swipeRefreshLayout.setRefreshing(false);
        initData(true);
    }

    @Override//刷新数据
    public void initData(boolean isMore) {
        // The request does not depend on isMore: a page size of Integer.MAX_VALUE asks for all
        // records, and the start and end dates both come from DateUtil for the same calendar.
        GetBloodPressureRecordRequestBean bean = new GetBloodPressureRecordRequestBean();
        bean.setPageSize(Integer.MAX_VALUE);
        bean.setStartDate(DateUtil.getDateBegin(calendar));
        bean.setEndDate(DateUtil.getDateEnd(calendar));
        RetrofitClient.getInstance().GetBloodPressureRecord(context, new HttpRequest<GetBloodPressureRecordRequestBean>(bean), new OnHttpResultListener<HttpResult<List<GetBloodPressureRecordBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<GetBloodPressureRecordBean>>> call, HttpResult<List<GetBloodPressureRecordBean>> response) {
                swipeRefreshLayout.setRefreshing(false);
                List<GetBloodPressureRecordBean> been = response.getData();
                // The first response creates and attaches the adapter; later ones swap in the new
                // list, which also redraws the rows. A null data list is kept and shows as zero
                // rows.
                if (adapter == null) {
                    adapter = new MyAdapter(been);
                    listView.setAdapter(adapter);
                }else{
                    adapter.setGetBloodPressureRecordBeen(been);
                }
            }

            @Override
            public boolean onFailure(Call<HttpResult<List<GetBloodPressureRecordBean>>> call, HttpResult<List<GetBloodPressureRecordBean>> response, Throwable t) {
                // Failure only stops the spinner, and the list keeps whatever it showed before.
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
        // Rows exist only after a response has created the adapter, so adapter is set whenever a
        // row can be tapped; the tapped record is handed to the detail screen.
        goActivity(PressureDetailActivity.class, adapter.getItem(position));
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    public class MyAdapter extends BaseAdapter {
        /**
         * Held by reference and may be null; replacing it through the setter is the only way the
         * rows change.
         */
        private List<GetBloodPressureRecordBean> getBloodPressureRecordBeen = null;
        public MyAdapter(List<GetBloodPressureRecordBean> getBloodPressureRecordBeen){
            this.getBloodPressureRecordBeen = getBloodPressureRecordBeen;
        }

        public List<GetBloodPressureRecordBean> getGetBloodPressureRecordBeen() {
            return getBloodPressureRecordBeen;
        }

        public void setGetBloodPressureRecordBeen(List<GetBloodPressureRecordBean> getBloodPressureRecordBeen) {
            this.getBloodPressureRecordBeen = getBloodPressureRecordBeen;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the list view can be drawn before any data arrives.
            return getBloodPressureRecordBeen==null?0:getBloodPressureRecordBeen.size();
        }

        @Override
        public GetBloodPressureRecordBean getItem(int i) {
            return getBloodPressureRecordBeen.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0, so row ids cannot tell records apart.
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            // A holder is inflated and tagged only for a fresh row; a recycled row already carries
            // its holder in its tag.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_pressure_detail, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.setData(getItem(i));
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.textView_value)
            TextView textViewValue;
            @BindView(R.id.textView_time)
            TextView textViewTime;
            @BindView(R.id.imageView_waring)
            ImageView imageViewWaring;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            void setData(GetBloodPressureRecordBean bean) {
                // Shows high over low, so values 120 and 80 appear as 120/80.
                textViewValue.setText(bean.getHighPressure() + "/" + bean.getLowPressure());
                // A warning of 0 hides the icon but keeps its space, since INVISIBLE still takes
                // part in layout; any other value shows the icon.
                imageViewWaring.setVisibility(bean.getWarning()==0?View.INVISIBLE:View.VISIBLE);
                textViewTime.setText(DateUtil.getDateStringSimplify(bean.getOperateDate()));
            }
        }
    }
}
