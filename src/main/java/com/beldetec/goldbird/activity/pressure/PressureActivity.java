/*
 * Shows a user's blood pressure history in two panels that the tab rows switch between: a line
 * chart of recent readings and a month calendar that marks days with records. initData sends a
 * request for up to seven readings ending now, then sorts them and passes them to initLineChart.
 * It also calls checkMonth, which reads the calendar's selected month, updates the month label and
 * the next arrow, and calls initCalendarData to fetch and mark that month's record days. Tapping a
 * marked day opens the detail list, and the arrows page the calendar and run checkMonth again.
 */
package com.beldetec.goldbird.activity.pressure;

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
import com.beldetec.goldbird.http.bean.bloodpressure.GetBloodPressureRecordBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.bloodpressure.GetBloodPressureRecordRequestBean;
import com.beldetec.goldbird.utils.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 血压
 */
public class PressureActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener {

    /**
     * Chart panel; onViewClicked shows it and hides linearLayoutDataCalendar, so only one of the
     * two panels is visible after a tab tap.
     */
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
     * Holds the selected month as year-dash-two-digit-month, written by checkMonth.
     */
    @BindView(R.id.textView_month)
    TextView textViewMonth;
    /**
     * Made invisible by checkMonth while the selected month is the device's current month.
     */
    @BindView(R.id.imageView_next)
    ImageView imageViewNext;

    /**
     * Tab icons and indicator bars: the selected tab gets its "selected" drawable and a blue_light
     * bar, the other gets its "unselected" drawable and a white bar.
     */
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
        return R.layout.activity_pressure;
    }

    @Override
    public void initView() {
        setTitle("血压");
        // Placeholder shown until initData's callback either fills the chart or replaces this text
        // with the no-data message.
        lineChart.setNoDataText("加载中...");
        // Without this registration onCalendarSelect never receives day taps.
        calendarView.setOnCalendarSelectListener(this);
    }

    /**
     * Selecting a date outside the calendar's range does nothing.
     */
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Only user clicks open details, and only on days whose scheme is non-empty; the tapped
        // Calendar is handed to PressureDetailListActivity.
        if (isClick) {
            if (!TextUtils.isEmpty(calendar.getScheme())) {
                goActivity(PressureDetailListActivity.class, calendar);
            }
        }
    }

    /**
     * java.util.Calendar counts months from zero, so the +1 puts the device month on the same
     * one-based scale as the library Calendar's getMonth: month index 2 becomes 3 before the
     * comparison.
     */
    private void checkMonth() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        int year = calendar.get(java.util.Calendar.YEAR);
        int month = calendar.get(java.util.Calendar.MONTH) + 1;

        Calendar calendarSelect = calendarView.getSelectedCalendar();
        int yearSelect = calendarSelect.getYear();
        int monthSelect = calendarSelect.getMonth();

        // Months below 10 get a leading zero: month 7 shows as "-07" and month 11 as "-11" after
        // the year.
        textViewMonth.setText(String.valueOf(yearSelect) + "-" + (monthSelect < 10 ? ("0" + String.valueOf(monthSelect)) : String.valueOf(monthSelect)));

        // The next arrow is hidden only when both year and month equal the device's current year
        // and month.
        if (year == yearSelect && month == monthSelect) {
            imageViewNext.setVisibility(View.INVISIBLE);
        } else {
            imageViewNext.setVisibility(View.VISIBLE);
        }
        // Each month change triggers a new request, so the calendar marks follow the selected
        // month.
        initCalendarData();
    }

    private void initCalendarData() {
        GetBloodPressureRecordRequestBean getBloodPressureRecordRequestBean = new GetBloodPressureRecordRequestBean();
        // A page size of Integer.MAX_VALUE asks for every record between the month's first and
        // last moment in a single page, with both bounds taken from DateUtil for the selected
        // month.
        getBloodPressureRecordRequestBean.setPageSize(Integer.MAX_VALUE);
        getBloodPressureRecordRequestBean.setStartDate(DateUtil.getMonthBegin(calendarView.getSelectedCalendar()));
        getBloodPressureRecordRequestBean.setEndDate(DateUtil.getMonthEnd(calendarView.getSelectedCalendar()));
        RetrofitClient.getInstance().GetBloodPressureRecord(context, new HttpRequest<>(getBloodPressureRecordRequestBean), new OnHttpResultListener<HttpResult<List<GetBloodPressureRecordBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<GetBloodPressureRecordBean>>> call, HttpResult<List<GetBloodPressureRecordBean>> response) {
                List<GetBloodPressureRecordBean> data = response.getData();
                // On null or empty data setSchemeDate is not called, so any marks already on the
                // calendar stay in place.
                if (data != null && !data.isEmpty()) {
                    Map<String, Calendar> map = new HashMap<>();
                    for (GetBloodPressureRecordBean item : data) {
                        // operateDate is read as epoch milliseconds and split into local year,
                        // month and day; the month again gets +1 to become one-based.
                        java.util.Calendar calendar = java.util.Calendar.getInstance();
                        calendar.setTime(new Date(item.getOperateDate()));

                        Calendar calendar1 = new Calendar();
                        calendar1.setYear(calendar.get(java.util.Calendar.YEAR));
                        calendar1.setMonth(calendar.get(java.util.Calendar.MONTH) + 1);
                        calendar1.setDay(calendar.get(java.util.Calendar.DATE));
                        // The map is keyed by the day's toString, so several readings on the same
                        // day overwrite each other and leave one mark for that day.
                        map.put(calendar1.toString(), calendar1);
                    }
                    calendarView.setSchemeDate(map);
                }
            }

            @Override
            public boolean onFailure(Call<HttpResult<List<GetBloodPressureRecordBean>>> call, HttpResult<List<GetBloodPressureRecordBean>> response, Throwable t) {
                // A failed request leaves the calendar marks unchanged.
                return false;
            }
        });
    }

    @Override
    public void initData() {
        GetBloodPressureRecordRequestBean getBloodPressureRecordRequestBean = new GetBloodPressureRecordRequestBean();
        // Requests a page of seven records dated from epoch zero up to the current moment.
        getBloodPressureRecordRequestBean.setPageSize(7);
        getBloodPressureRecordRequestBean.setStartDate(0L);
        getBloodPressureRecordRequestBean.setEndDate(java.util.Calendar.getInstance().getTimeInMillis());
        RetrofitClient.getInstance().GetBloodPressureRecord(context, new HttpRequest<>(getBloodPressureRecordRequestBean), new OnHttpResultListener<HttpResult<List<GetBloodPressureRecordBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<GetBloodPressureRecordBean>>> call, HttpResult<List<GetBloodPressureRecordBean>> response) {
                List<GetBloodPressureRecordBean> data = response.getData();
                if (data != null && !data.isEmpty()) {
                    // Sorting uses the bean's own compareTo, and that order becomes the
                    // left-to-right order of the chart, because initLineChart uses each record's
                    // list position as its x value.
                    Collections.sort(data);
                    initLineChart(data);
                } else {
                    // Replaces the loading placeholder when the server returns no records.
                    lineChart.setNoDataText("暂无数据...");
                }
            }

            @Override
            public boolean onFailure(Call<HttpResult<List<GetBloodPressureRecordBean>>> call, HttpResult<List<GetBloodPressureRecordBean>> response, Throwable t) {
                return false;
            }
        });
        // checkMonth runs right after the chart request is sent, without waiting for its reply, so
        // the chart and calendar requests are in flight together.
        checkMonth();
    }

    /**
     * Draws low and high pressure as two linear series on the left axis, with x equal to each
     * record's index in the sorted list and a date label per index.
     */
    private void initLineChart(List<GetBloodPressureRecordBean> data) {
        lineChart.getDescription().setEnabled(false);
        lineChart.getLegend().setEnabled(false);
        // 设置背景颜色
        lineChart.setDrawGridBackground(false);
        lineChart.setPinchZoom(true);

        List<String> xStrings = new ArrayList<>();
        for (GetBloodPressureRecordBean item : data) {
            xStrings.add(DateUtil.getDateStringForChartX(item.getOperateDate()));
        }

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTextSize(8f);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setDrawGridLines(false);// 是否显示格子
        xAxis.setDrawAxisLine(true);// 是否显示线
        // IndexAxisValueFormatter shows xStrings[i] at x value i, so labels match the entries
        // built below with the same index.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xStrings));
        xAxis.setDrawLabels(true);
        // Granularity keeps the axis to whole-number steps, so zooming in does not repeat a date
        // label between two indices.
        xAxis.setGranularityEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis yAxis = lineChart.getAxisLeft();
        yAxis.setTextSize(8f);
        yAxis.setTextColor(Color.BLACK);
        yAxis.setDrawGridLines(true);// 是否显示格子
        yAxis.setDrawAxisLine(true);
        yAxis.setGranularityEnabled(true);
        // The y axis is fixed to start at zero instead of at the lowest reading.
        yAxis.setAxisMinimum(0f);
        // Both data sets depend on the left axis, so the right axis is switched off.
        lineChart.getAxisRight().setEnabled(false);

        ArrayList<Entry> values1 = new ArrayList<>();
        ArrayList<Entry> values2 = new ArrayList<>();

        // With three sorted records, the third gives entries at x = 2 for both low and high, under
        // the label xStrings[2].
        for (int i = 0; i < data.size(); i++) {
            GetBloodPressureRecordBean item = data.get(i);
            values1.add(new Entry(i, item.getLowPressure()));
            values2.add(new Entry(i, item.getHighPressure()));
        }

        LineDataSet set1;
        set1 = new LineDataSet(values1, "低压");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(getResources().getColor(R.color.blue_light));
        set1.setLineWidth(1f);
        set1.setDrawCircleHole(false);
        set1.setDrawCircles(true);
        set1.setCircleHoleRadius(1.5f);
        set1.setCircleColor(getResources().getColor(R.color.blue_light));
        set1.setCircleRadius(2.5f);
        set1.setMode(LineDataSet.Mode.LINEAR);

        LineDataSet set2;
        set2 = new LineDataSet(values2, "高压");
        set2.setAxisDependency(YAxis.AxisDependency.LEFT);
        set2.setColor(getResources().getColor(R.color.blue_light));
        set2.setLineWidth(1f);
        set2.setDrawCircleHole(false);
        set2.setDrawCircles(true);
        set2.setCircleColor(getResources().getColor(R.color.blue_light));
        set2.setCircleRadius(2.5f);
        set2.setMode(LineDataSet.Mode.LINEAR);

        // set1 carries the low readings and set2 the high readings; both use the same color.
        LineData mLineData = new LineData(set1, set2);
        mLineData.setValueTextColor(Color.BLACK);
        mLineData.setValueTextSize(8f);
        mLineData.setDrawValues(true);
        lineChart.setData(mLineData);

        // The x animation takes zero milliseconds and the y animation 1500, so the lines rise
        // vertically into place.
        lineChart.animateXY(0, 1500);
    }

    @OnClick({R.id.imageView_pre, R.id.imageView_next, R.id.linearLayout_chart, R.id.linearLayout_calendar, R.id.linearLayout_machine, R.id.linearLayout_write})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearLayout_chart:
                linearLayoutDataChart.setVisibility(View.VISIBLE);
                linearLayoutDataCalendar.setVisibility(View.GONE);
                imageViewChart.setImageResource(R.drawable.ic_chart_selected);
                viewChart.setBackgroundColor(getResources().getColor(R.color.blue_light));
                imageViewCalender.setImageResource(R.drawable.ic_calendar_unselected);
                viewCalender.setBackgroundColor(getResources().getColor(R.color.white));
                // The rise animation is replayed only once initLineChart has given the chart data.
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
            case R.id.imageView_pre:
                // checkMonth then rereads the selected calendar to refresh the label, the next
                // arrow and the month's marks.
                calendarView.scrollToPre(true);
                checkMonth();
                break;
            case R.id.imageView_next:
                calendarView.scrollToNext(true);
                checkMonth();
                break;
            case R.id.linearLayout_write:
                goActivity(PressureWriteActivity.class);
                break;
            case R.id.linearLayout_machine:
                // A tap on the machine row has no effect.
                break;
        }
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }
}
