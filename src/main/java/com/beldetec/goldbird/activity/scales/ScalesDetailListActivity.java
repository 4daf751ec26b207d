/*
 * Lists the records of one day fetched from the server and opens a single record when tapped. The
 * day arrives as a Calendar in the launching intent; initView stores it and shows it as a compact
 * digit string. Every fetch asks for all records between two bounds derived from that day.
 * Pull-to-refresh and load-more both route into initData, whose response either creates the list
 * adapter on first use or swaps its data. Rows reuse a ViewHolder kept in each row view's tag.
 */
package com.beldetec.goldbird.activity.scales;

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
import com.beldetec.goldbird.http.bean.bodyfat.GetBodyFatRecordBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.bodyfat.GetBodyFatRecordRequestBean;
import com.beldetec.goldbird.utils.DateUtil;

import java.util.List;

import retrofit2.Call;

public class ScalesDetailListActivity extends BaseRefreshActivity {
    
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.textView_date)
    TextView textViewDate;
    @BindView(R.id.listView)
    ListView listView;
    
    /**
     * Created by the first successful response, then reused so later fetches only replace its
     * list.
     */
    private MyAdapter adapter = null;
    /**
     * Set once from the intent; both the header and the request bounds read it.
     */
    private Calendar calendar = null;
    
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public void initView () {
        setTitle("体脂详情");
        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        
        // The launching intent must carry a haibin Calendar under the key obj, because the header
        // and every request depend on it.
        calendar = (Calendar) getIntent().getSerializableExtra("obj");
        
        // The leading + "" turns the expression into string concatenation, so year, month and day
        // are joined rather than summed. Months and days below 10 get a leading zero: month 5 and
        // day 9 give "05" and "09" after the year, while month 11 stays "11".
        textViewDate.setText(
                calendar.getYear() + ""
                        + (calendar.getMonth() < 10
                                ? "0" + calendar.getMonth()
                                : calendar.getMonth()) + ""
                        + (calendar.getDay() < 10
                                ? "0" + calendar.getDay()
                                : calendar.getDay()));
    }
    
    @Override
    public void refreshData () {
        // Shows the spinner before the request; both response paths below hide it again.
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }
    
    @Override
    public void refreshMore () {
        // The request below is built only from calendar, so a load-more fetch returns the same
        // day's records as a refresh.
        swipeRefreshLayout.setRefreshing(false);
        initData(true);
    }
    
    @Override
    public void initData (boolean isMore) {
        GetBodyFatRecordRequestBean getBodyFatRecordRequestBean = new GetBodyFatRecordRequestBean();
        // A page size of Integer.MAX_VALUE asks for every record in the range in one response,
        // which is why no paging state is kept here.
        getBodyFatRecordRequestBean.setPageSize(Integer.MAX_VALUE);
        getBodyFatRecordRequestBean.setStartDate(DateUtil.getDateBegin(calendar));
        getBodyFatRecordRequestBean.setEndDate(DateUtil.getDateEnd(calendar));
        
        RetrofitClient.getInstance().GetBodyFatRecord(
                context,
                new HttpRequest<>(getBodyFatRecordRequestBean),
                new OnHttpResultListener<HttpResult<List<GetBodyFatRecordBean>>>() {
                    @Override
                    public void onResponse (
                            Call<HttpResult<List<GetBodyFatRecordBean>>> call,
                            HttpResult<List<GetBodyFatRecordBean>> result) {
                        swipeRefreshLayout.setRefreshing(false);
                        // If getData returns null, getCount reports zero rows rather than failing.
                        List<GetBodyFatRecordBean> getBodyFatRecordBeen = result.getData();
                        
                        // The first response creates and attaches the adapter; later ones replace
                        // its list, which calls notifyDataSetChanged to redraw.
                        if (adapter == null) {
                            adapter = new MyAdapter(getBodyFatRecordBeen);
                            listView.setAdapter(adapter);
                        } else {
                            adapter.setGetBodyFatRecordBeen(getBodyFatRecordBeen);
                        }
                    }
                    
                    @Override
                    public boolean onFailure (
                            Call<HttpResult<List<GetBodyFatRecordBean>>> call,
                            HttpResult<List<GetBodyFatRecordBean>> result,
                            Throwable throwable) {
                        swipeRefreshLayout.setRefreshing(false);
                        return false;
                    }
                });
    }
    
    @Override
    public void onRefresh () {
        refreshData();
    }
    
    @Override
    public void onMore () {
        refreshMore();
    }
    
    @Override
    public void onItemClick (
            AdapterView<?> parent,
            View view,
            int position,
            long id) {
        // adapter.getItem returns the record at the tapped position, which goActivity passes on to
        // ScalesDetailActivity.
        goActivity(ScalesDetailActivity.class, adapter.getItem(position));
    }
    
    @Override
    public int getContentId () {
        return R.layout.activity_scales_detail_list;
    }
    
    @Override
    public boolean isBackRefresh () {
        return false;
    }
    
    public class MyAdapter extends BaseAdapter {
        /**
         * May be null; getCount maps null to zero, while getItem reads the list directly.
         */
        private List<GetBodyFatRecordBean> getBodyFatRecordBeen = null;
        
        public MyAdapter (List<GetBodyFatRecordBean> getBodyFatRecordBeen) {
            this.getBodyFatRecordBeen = getBodyFatRecordBeen;
        }
        
        public List<GetBodyFatRecordBean> getGetBodyFatRecordBeen () {
            return getBodyFatRecordBeen;
        }
        
        public void setGetBodyFatRecordBeen (List<GetBodyFatRecordBean> getBodyFatRecordBeen) {
            this.getBodyFatRecordBeen = getBodyFatRecordBeen;
            notifyDataSetChanged();
        }
        
        @Override
        public int getCount () {
            return getBodyFatRecordBeen == null ? 0 : getBodyFatRecordBeen.size();
        }
        
        @Override
        public GetBodyFatRecordBean getItem (int position) {
            return getBodyFatRecordBeen.get(position);
        }
        
        @Override
        public long getItemId (int position) {
            return 0;
        }
        
        @Override
        public View getView (int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            // A null convertView means no recycled row, so the layout is inflated, a new holder is
            // bound and the holder is kept in the tag. Recycled rows return that holder, so view
            // lookups run once per inflated row.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_scales_detail, null);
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
            
            ViewHolder (View view) {
                ButterKnife.bind(this, view);
            }
            
            void setData (GetBodyFatRecordBean getBodyFatRecordBean) {
                textViewValue.setText(String.valueOf(getBodyFatRecordBean.getValue()));
                // INVISIBLE rather than GONE keeps the icon's space in the layout. A warning of 0
                // hides the icon, and any other value, such as 1, shows it.
                imageViewWaring.setVisibility(getBodyFatRecordBean.getWarning() == 0
                        ? View.INVISIBLE
                        : View.VISIBLE);
                textViewTime.setText(DateUtil.getDateStringSimplify(getBodyFatRecordBean.getOperateDate()));
            }
        }
    }
}
