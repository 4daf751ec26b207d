/*
 * Shows a user's body-fat records in two panels: a line chart of recent records and a month
 * calendar whose days with a record are marked. initData sends the chart request, whose callback
 * sorts the records and hands them to initLineChart. It then calls checkMonth, which labels the
 * calendar's selected month and calls initCalendarData to fetch and mark that month's records.
 * Both requests are asynchronous and run at the same time, and each result is applied in its own
 * callback. The month arrows scroll the calendar and call checkMonth again; the two tab rows swap
 * which panel is visible.
 */
package com.beldetec.goldbird.activity.scales;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.bodyfat.GetBodyFatRecordBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.bodyfat.GetBodyFatRecordRequestBean;
import com.beldetec.goldbird.utils.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * 体脂
 */
public class ScalesActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener {

    @BindView(R.id.linearLayout_data_chart)
    LinearLayout linearLayoutDataChart;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.linearLayout_data_calendar)
    LinearLayout linearLayoutDataCalendar;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.imageView_pre)
    ImageView imageViewPre;
    /**
     * Shows the selected calendar month as year-MM; checkMonth sets it.
     */
    @BindView(R.id.textView_month)
    TextView textViewMonth;
    /**
     * checkMonth hides this arrow while the current month is selected.
     */
    @BindView(R.id.imageView_next)
    ImageView imageViewNext;
    @BindView(R.id.imageView_chart)
    ImageView imageViewChart;
    @BindView(R.id.view_chart)
    View viewChart;
    @BindView(R.id.imageView_calendar)
    ImageView imageViewCalender;
    @BindView(R.id.view_calender)
    View viewCalender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_scales;
    }

    @Override
    public void initView() {
        setTitle("体脂");
        lineChart.setNoDataText("加载中...");
        calendarView.setOnCalendarSelectListener(this);
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    /**
     * Navigation happens only when isClick is true, so selections the view reports as not clicked
     * open nothing. A clicked day whose scheme text is null or empty is also ignored; otherwise
     * the library Calendar is passed on to the detail list screen.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        if(isClick){
            if(!TextUtils.isEmpty(calendar.getScheme())) {
                goActivity(ScalesDetailListActivity.class, calendar);
            }
        }
    }

    /**
     * Reads the calendar's current selection, so it must run after any scroll for the label and
     * marks to match the month shown. It also starts a new network request on every call.
     */
    private void checkMonth() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        int currentYear = calendar.get(java.util.Calendar.YEAR);
        // java.util.Calendar months count from 0, while the calendar view's months are compared as
        // 1-12, so 1 is added before comparing.
        int currentMonth = calendar.get(java.util.Calendar.MONTH) + 1;

        Calendar calendarSelected = calendarView.getSelectedCalendar();
        int year = calendarSelected.getYear();
        int month = calendarSelected.getMonth();

        // Months below 10 get a leading zero: month 3 becomes "03", month 11 stays "11".
        textViewMonth.setText(String.valueOf(year) + "-" + ((month < 10 ? "0" + String.valueOf(month) : String.valueOf(month))));
        // Only the exact current year and month hide the arrow, and INVISIBLE rather than GONE
        // keeps its space so the label does not shift. Any other selected month, even a later one,
        // shows it.
        if (currentYear == year && currentMonth == month) {
            imageViewNext.setVisibility(View.INVISIBLE);
        } else {
            imageViewNext.setVisibility(View.VISIBLE);
        }

        initCalendarData();
    }

    /**
     * Fetches every record between the start and end of the selected month and marks each day that
     * has at least one record.
     */
    private void initCalendarData() {
        GetBodyFatRecordRequestBean requestBean = new GetBodyFatRecordRequestBean();
        // The page size of Integer.MAX_VALUE asks for the whole month in one page, so no day is
        // left unmarked because of paging.
        requestBean.setPageSize(Integer.MAX_VALUE);
        requestBean.setStartDate(DateUtil.getMonthBegin(calendarView.getSelectedCalendar()));
        requestBean.setEndDate(DateUtil.getMonthEnd(calendarView.getSelectedCalendar()));
        RetrofitClient.getInstance().GetBodyFatRecord(context, new HttpRequest<>(requestBean), new OnHttpResultListener<HttpResult<List<GetBodyFatRecordBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<GetBodyFatRecordBean>>> call, HttpResult<List<GetBodyFatRecordBean>> response) {
                List<GetBodyFatRecordBean> list = response.getData();
                if (list != null && !list.isEmpty()) {
                    HashMap<String, Calendar> hashMap = new HashMap<>();
                    for (GetBodyFatRecordBean bean : list) {
                        // operateDate is used as epoch milliseconds and broken into year, month
                        // and day in the device's default time zone.
                        java.util.Calendar calendarBefore = java.util.Calendar.getInstance();
                        calendarBefore.setTime(new Date(bean.getOperateDate()));

                        Calendar calendar = new Calendar();
                        calendar.setYear(calendarBefore.get(java.util.Calendar.YEAR));
                        calendar.setMonth(calendarBefore.get(java.util.Calendar.MONTH) + 1);
                        calendar.setDay(calendarBefore.get(java.util.Calendar.DATE));

                        // The map is keyed by the day's string form, so several records on the
                        // same day collapse into one mark.
                        hashMap.put(calendar.toString(), calendar);
                    }
                    // When the list is null or empty this is not called, so marks already on the
                    // view are left as they were.
                    calendarView.setSchemeDate(hashMap);
                }
            }

            @Override
            public boolean onFailure(Call<HttpResult<List<GetBodyFatRecordBean>>> call, HttpResult<List<GetBodyFatRecordBean>> errorResp, Throwable e) {
                return false;
            }
        });
    }

    /**
     * Requests up to 7 records for the chart, then calls checkMonth without waiting, so the
     * calendar request runs alongside the chart request.
     */
    @Override
    public void initData() {
        GetBodyFatRecordRequestBean requestBean = new GetBodyFatRecordRequestBean();
        requestBean.setPageSize(7);
        // A start of 0 and an end of the current time cover every record up to now; the page size
        // alone limits how many come back.
        requestBean.setStartDate(0L);
        requestBean.setEndDate(java.util.Calendar.getInstance().getTimeInMillis());
        RetrofitClient.getInstance().GetBodyFatRecord(context, new HttpRequest<>(requestBean), new OnHttpResultListener<HttpResult<List<GetBodyFatRecordBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<GetBodyFatRecordBean>>> call, HttpResult<List<GetBodyFatRecordBean>> response) {
                List<GetBodyFatRecordBean> list = response.getData();
                if (list != null && !list.isEmpty()) {
                    // Orders the records by GetBodyFatRecordBean's own comparison before charting,
                    // which sets their left-to-right order.
                    Collections.sort(list);
                    initLineChart(list);
                }else{
                    // Replaces the loading text so an empty chart no longer claims to be loading.
                    lineChart.setNoDataText("暂无数据...");
                }
            }

            @Override
            public boolean onFailure(Call<HttpResult<List<GetBodyFatRecordBean>>> call, HttpResult<List<GetBodyFatRecordBean>> errorResp, Throwable e) {
                return false;
            }
        });

        checkMonth();
    }

    /**
     * Draws one point per record, in list order, with the record's date as its x label.
     */
    private void initLineChart(List<GetBodyFatRecordBean> list) {
        // 基本设置信息
        lineChart.getDescription().setEnabled(false);
        lineChart.getLegend().setEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setPinchZoom(true);

        // The labels come from the same list, in the same order, as the entries below. Entry i
        // sits at x = i, and the index formatter prints days.get(i) under it, so both lists must
        // stay aligned.
        List<String> days = new ArrayList<>();
        for (GetBodyFatRecordBean bean : list) {
            days.add(DateUtil.getDateStringForChartX(bean.getOperateDate()));
        }

        // X轴（底部轴）相关设置
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTextSize(8);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        IndexAxisValueFormatter axisValueFormatter = new IndexAxisValueFormatter(days);
        xAxis.setValueFormatter(axisValueFormatter);
        xAxis.setDrawLabels(true);
        // Granularity keeps x labels at whole steps, so each label lines up with one index in
        // days.
        xAxis.setGranularityEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // 左侧轴相关设置
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setTextSize(8);
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setGranularityEnabled(true);
        // Fixing the minimum at 0 keeps the y axis anchored at zero instead of fitting it to the
        // lowest value.
        leftAxis.setAxisMinimum(0);

        // 右侧轴关闭
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);

        // 填充数据
        ArrayList<Entry> yVals = new ArrayList<>();
        // Each x value is the record's position: with three records the points sit at x = 0, 1 and
        // 2.
        for (int i = 0; i < list.size(); i++) {
            GetBodyFatRecordBean bean = list.get(i);
            yVals.add(new Entry(i, (float) bean.getValue()));
        }

        // 设置线的样式
        LineDataSet set1 = new LineDataSet(yVals, "体脂");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(getResources().getColor(R.color.blue_light));
        set1.setLineWidth(1f);
        set1.setDrawCircleHole(false);
        set1.setDrawCircles(true);
        set1.setCircleColor(getResources().getColor(R.color.blue_light));
        set1.setCircleRadius(2.5f);
        set1.setMode(LineDataSet.Mode.LINEAR);

        // 设置显示数据样式
        LineData data = new LineData(set1);
        data.setValueTextColor(Color.BLACK);
        data.setValueTextSize(8f);
        data.setDrawValues(true);

        lineChart.setData(data);

        // 动画
        lineChart.animateXY(0, 1500);
    }

    /**
     * Handles the month arrows, the two tab rows and the write row. The chart and calendar cases
     * each show one panel and swap the tab icons and underline colors.
     */
    @OnClick({R.id.imageView_pre, R.id.imageView_next, R.id.linearLayout_chart, R.id.linearLayout_calendar, R.id.linearLayout_machine, R.id.linearLayout_write})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_pre:
                calendarView.scrollToPre(true);
                checkMonth();
                break;
            case R.id.imageView_next:
                calendarView.scrollToNext(true);
                checkMonth();
                break;
            case R.id.linearLayout_chart:
                linearLayoutDataChart.setVisibility(View.VISIBLE);
                linearLayoutDataCalendar.setVisibility(View.GONE);
                imageViewChart.setImageResource(R.drawable.ic_chart_selected);
                viewChart.setBackgroundColor(getResources().getColor(R.color.blue_light));
                imageViewCalender.setImageResource(R.drawable.ic_calendar_unselected);
                viewCalender.setBackgroundColor(getResources().getColor(R.color.white));
                // Replays the animation only when the chart already has data, so an empty chart
                // keeps its text.
                if (!lineChart.isEmpty()) {
                    lineChart.animateXY(0, 1500);
                }
                break;
            case R.id.linearLayout_calendar:
                linearLayoutDataChart.setVisibility(View.GONE);
                linearLayoutDataCalendar.setVisibility(View.VISIBLE);
                imageViewChart.setImageResource(R.drawable.ic_chart_unselected);
                viewChart.setBackgroundColor(getResources().getColor(R.color.white));
                imageViewCalender.setImageResource(R.drawable.ic_calendar_selected);
                viewCalender.setBackgroundColor(getResources().getColor(R.color.blue_light));
                break;
            case R.id.linearLayout_write:
                goActivity(ScalesWriteActivity.class);
                break;
        }
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }
}
