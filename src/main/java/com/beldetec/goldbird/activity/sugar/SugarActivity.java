/*
 * Shows a user's blood glucose readings in two ways: a line chart of the latest records and a
 * month calendar that marks days with records. A member passed in the "obj" extra switches both
 * record requests to that member's userId and hides the operation bar; without it, userId is null.
 * initData sends three requests: recent records for the chart, the selected month's records
 * through checkMonth, and the bound-device list that sets the bind entry's label. The month arrows
 * page the calendar and call checkMonth again to refetch marks. Tapping a marked day opens its
 * detail list, and tapping a chart point shows a toast.
 */
package com.beldetec.goldbird.activity.sugar;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.bloodglucose.GetBloodGlucoseRecordBean;
import com.beldetec.goldbird.http.bean.device.GetBindDevicesBean;
import com.beldetec.goldbird.http.bean.member.GetMembersBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.bloodglucose.GetBloodGlucoseRecordRequestBean;
import com.beldetec.goldbird.http.request_bean.device.GetBindDevicesRequestBean;
import com.beldetec.goldbird.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

public class SugarActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener {

    @BindView(R.id.linearLayout_operation)
    LinearLayout linearLayoutOperation;
    @BindView(R.id.imageView_pre)
    ImageView imageViewPre;
    @BindView(R.id.textView_month)
    TextView textViewMonth;
    @BindView(R.id.imageView_next)
    ImageView imageViewNext;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.imageView_chart)
    ImageView imageViewChart;
    @BindView(R.id.view_chart)
    View viewChart;
    @BindView(R.id.imageView_calendar)
    ImageView imageViewCalender;
    @BindView(R.id.view_calender)
    View viewCalender;
    @BindView(R.id.linearLayout_data_chart)
    LinearLayout linearLayoutDataChart;
    @BindView(R.id.linearLayout_data_calendar)
    LinearLayout linearLayoutDataCalendar;
    @BindView(R.id.linearLayout_bind)
    LinearLayout linearLayoutBind;
    @BindView(R.id.textView_bind)
    TextView textViewBind;

    /**
     * Member whose data is shown, or null for the user's own data; it is read in initView and then
     * used as the userId source for each record request.
     */
    private GetMembersBean getMembersBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("血糖");
        // Placeholder until the recent-records reply arrives; if that reply has no data, it is
        // replaced by an empty-state text.
        lineChart.setNoDataText("加载中...");
        calendarView.setOnCalendarSelectListener(this);
        // The cast expects the extra, when present, to be a GetMembersBean; a missing extra leaves
        // the field null.
        getMembersBean = (GetMembersBean) getIntent().getSerializableExtra("obj");
        if (getMembersBean != null) {
            // INVISIBLE rather than GONE keeps the bar's space, so the layout below does not
            // shift.
            linearLayoutOperation.setVisibility(View.INVISIBLE);
        } else {
            linearLayoutOperation.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Only a tap on a day whose scheme text is non-empty opens the detail list; selections
        // reported with isClick false are ignored.
        if (isClick && !TextUtils.isEmpty(calendar.getScheme())) {
            // The tapped day and the member, which may be null, are both passed on.
            goActivity(SugarDetailListActivity.class, calendar, getMembersBean);
        }
    }

    /**
     * Syncs the month header and the next arrow with the calendar's selected month, then reloads
     * that month's marks.
     */
    private void checkMonth() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        int realYear = calendar.get(java.util.Calendar.YEAR);
        // java.util.Calendar months start at 0 and the CalendarView's start at 1, so one is added
        // before comparing; a raw 3 becomes month 4.
        int realMonth = calendar.get(java.util.Calendar.MONTH) + 1;
        Calendar selectCalendar = calendarView.getSelectedCalendar();
        int year = selectCalendar.getYear();
        int month = selectCalendar.getMonth();
        // Months below 10 get a leading zero: month 3 is shown after the year and a dash as 03,
        // and month 11 as 11.
        textViewMonth.setText(String.valueOf(year) + "-" + (month < 10 ? "0" + String.valueOf(month) : String.valueOf(month)));
        // The next arrow is hidden while the current real month is shown, so that arrow cannot
        // page past the present month.
        if (realYear == year && realMonth == month) {
            imageViewNext.setVisibility(View.INVISIBLE);
        } else {
            imageViewNext.setVisibility(View.VISIBLE);
        }
        // Every month change therefore triggers a fresh request for that month's records.
        initCalendarData();
    }

    /**
     * Asks for all records between DateUtil's begin and end of the selected month and marks each
     * day that has one.
     */
    private void initCalendarData() {
        GetBloodGlucoseRecordRequestBean bean = new GetBloodGlucoseRecordRequestBean();
        // Integer.MAX_VALUE as the page size asks for the whole month in one page instead of
        // paging.
        bean.setPageSize(Integer.MAX_VALUE);
        bean.setStartDate(DateUtil.getMonthBegin(calendarView.getSelectedCalendar()));
        bean.setEndDate(DateUtil.getMonthEnd(calendarView.getSelectedCalendar()));
        bean.setUserId(getMembersBean == null ? null : getMembersBean.getUserId());
        RetrofitClient.getInstance().GetBloodGlucoseRecord(context, new HttpRequest<>(bean), new OnHttpResultListener<HttpResult<List<GetBloodGlucoseRecordBean>>>() {
            @Override
            public boolean onFailure(Call<HttpResult<List<GetBloodGlucoseRecordBean>>> call, HttpResult<List<GetBloodGlucoseRecordBean>> body, Throwable t) {
                return false;
            }

            @Override
            public void onResponse(Call<HttpResult<List<GetBloodGlucoseRecordBean>>> call, HttpResult<List<GetBloodGlucoseRecordBean>> body) {
                // A late reply for a month paged away from is dropped; the shown month's own
                // request brings its marks.
                if (bean.getStartDate() != DateUtil.getMonthBegin(calendarView.getSelectedCalendar())) {
                    return;
                }
                List<GetBloodGlucoseRecordBean> getBloodGlucoseRecordBeanList = body.getData();
                if (getBloodGlucoseRecordBeanList == null || getBloodGlucoseRecordBeanList.isEmpty()) {
                    // No record in the month: earlier marks are cleared.
                    calendarView.setSchemeDate(new HashMap<String, Calendar>());
                    return;
                }
                // Keys are each Calendar's toString(), so several records on the same day collapse
                // into one mark.
                HashMap<String, Calendar> calendarHashMap = new HashMap<>();
                for (GetBloodGlucoseRecordBean getBloodGlucoseRecordBean : getBloodGlucoseRecordBeanList) {
                    java.util.Calendar c = java.util.Calendar.getInstance();
                    // operateDate is read as epoch milliseconds and split into year, 1-based month
                    // and day in the device's default time zone.
                    c.setTime(new Date(getBloodGlucoseRecordBean.getOperateDate()));
                    Calendar calendar = new Calendar();
                    calendar.setYear(c.get(java.util.Calendar.YEAR));
                    calendar.setMonth(c.get(java.util.Calendar.MONTH) + 1);
                    calendar.setDay(c.get(java.util.Calendar.DATE));
                    calendarHashMap.put(calendar.toString(), calendar);
                }
                // Replaces the whole mark set, so days from an earlier reply do not remain.
                calendarView.setSchemeDate(calendarHashMap);
            }
        });
    }

    /**
     * Fires the recent-records request, refreshes the calendar month through checkMonth, and
     * fetches bound devices; the three replies arrive independently, and each one touches only its
     * own views.
     */
    @Override
    public void initData() {
        GetBloodGlucoseRecordRequestBean bean = new GetBloodGlucoseRecordRequestBean();
        // A page size of 7, a start of 0 (the epoch) and an end of now ask for at most seven
        // records up to this moment.
        bean.setPageSize(7);
        bean.setStartDate(0);
        bean.setEndDate(java.util.Calendar.getInstance().getTimeInMillis());
        bean.setUserId(getMembersBean == null ? null : getMembersBean.getUserId());
        RetrofitClient.getInstance().GetBloodGlucoseRecord(context, new HttpRequest<>(bean), new OnHttpResultListener<HttpResult<List<GetBloodGlucoseRecordBean>>>() {
            @Override
            public boolean onFailure(Call<HttpResult<List<GetBloodGlucoseRecordBean>>> call, HttpResult<List<GetBloodGlucoseRecordBean>> body, Throwable t) {
                return false;
            }

            @Override
            public void onResponse(Call<HttpResult<List<GetBloodGlucoseRecordBean>>> call, HttpResult<List<GetBloodGlucoseRecordBean>> body) {
                List<GetBloodGlucoseRecordBean> getBloodGlucoseRecordBeanList = body.getData();
                if (getBloodGlucoseRecordBeanList != null && !getBloodGlucoseRecordBeanList.isEmpty()) {
                    // Sorting uses the bean's own compareTo, so the chart's left-to-right order,
                    // and the index each date label gets, follow that ordering.
                    Collections.sort(getBloodGlucoseRecordBeanList);
                    initLineChart(getBloodGlucoseRecordBeanList);
                } else {
                    // Replaces the loading placeholder; invalidate is needed to redraw the empty
                    // chart with the new text.
                    lineChart.setNoDataText("暂无记录...");
                    lineChart.invalidate();
                }
            }
        });
        checkMonth();
        RetrofitClient.getInstance().GetBindDevices(context, new HttpRequest<>(new GetBindDevicesRequestBean()), new OnHttpResultListener<HttpResult<List<GetBindDevicesBean>>>() {
            @Override
            public boolean onFailure(Call<HttpResult<List<GetBindDevicesBean>>> call, HttpResult<List<GetBindDevicesBean>> body, Throwable t) {
                return true;
            }

            @Override
            public void onResponse(Call<HttpResult<List<GetBindDevicesBean>>> call, HttpResult<List<GetBindDevicesBean>> body) {
                List<GetBindDevicesBean> getBindDevicesBeans = body.getData();
                // Both branches show the bind entry and only its label differs: 我的设备 (my devices)
                // when at least one device is bound, and 绑定设备 (bind device) when the list is null
                // or empty.
                if (getBindDevicesBeans != null && !getBindDevicesBeans.isEmpty()) {
                    linearLayoutBind.setVisibility(View.VISIBLE);
                    textViewBind.setText("我的设备");
                } else {
                    linearLayoutBind.setVisibility(View.VISIBLE);
                    textViewBind.setText("绑定设备");
                }
            }
        });
    }

    /**
     * Configures and fills the chart from a non-empty, already sorted list. Entry i uses the i-th
     * record's value on the Y axis and index i on the X axis, and IndexAxisValueFormatter maps
     * that index back to the i-th date label.
     */
    private void initLineChart(List<GetBloodGlucoseRecordBean> getBloodGlucoseRecordBeanList) {
        lineChart.getDescription().setEnabled(false);
        lineChart.getLegend().setEnabled(false);
        lineChart.setExtraLeftOffset(10f);
        lineChart.setExtraRightOffset(25f);
        // Only horizontal pinch-zoom is allowed; the Y scale stays fixed.
        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(false);
        List<String> strings = new ArrayList<>();
        for (GetBloodGlucoseRecordBean getBloodGlucoseRecordBean : getBloodGlucoseRecordBeanList) {
            // Labels are built in the same order as the entries below, so label i matches entry i.
            strings.add(DateUtil.getDateStringForChartX(getBloodGlucoseRecordBean.getOperateDate()));
        }

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTextSize(12f);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(strings));
        xAxis.setDrawLabels(true);
        // Granularity 1 keeps X labels on whole indices, so each label sits on one record and no
        // fractional index is formatted.
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setTextSize(12f);
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setGranularity(1f);
        leftAxis.setGranularityEnabled(true);
        // The Y axis starts at 0 and shows about six labels, spaced at least 1 apart.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setLabelCount(6);

        YAxis rightAxis = lineChart.getAxisRight();
        // Only the left axis is drawn; the data set is tied to it below.
        rightAxis.setEnabled(false);

        List<Entry> values = new ArrayList<>();
        int index = 0;
        for (GetBloodGlucoseRecordBean getBloodGlucoseRecordBean : getBloodGlucoseRecordBeanList) {
            // The record itself is attached as the entry's data, so the value formatter and the
            // selection toast can read its type and time.
            Entry entry = new Entry(index, (float) getBloodGlucoseRecordBean.getValue(), getBloodGlucoseRecordBean);
            values.add(entry);
            index++;
        }
        LineDataSet lineDataSet = new LineDataSet(values, "血糖");
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setColor(getResources().getColor(R.color.blue_light));
        lineDataSet.setLineWidth(1f);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setDrawCircles(true);
        lineDataSet.setCircleColor(getResources().getColor(R.color.blue_light));
        lineDataSet.setCircleRadius(2.5f);
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet.setDrawValues(true);
        lineDataSet.setValueTextSize(12f);
        lineDataSet.setValueTextColor(Color.BLACK);
        // Point labels come from SugarValueFormatter, which prefixes the meal type.
        lineDataSet.setValueFormatter(new SugarValueFormatter());
        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet);
        LineData lineData = new LineData(dataSets);
        lineData.setHighlightEnabled(true);
        lineChart.setData(lineData);

        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Stays empty for a type other than 1 or 2, so tapping such a point shows an empty
                // toast.
                String info = "";
                GetBloodGlucoseRecordBean getBloodGlucoseRecordBean = (GetBloodGlucoseRecordBean) e.getData();
                if (getBloodGlucoseRecordBean != null) {
                    switch (getBloodGlucoseRecordBean.getType()) {
                        case 1:
                            // The pattern puts the date and the time on two lines, with the
                            // before-meal (餐前) value on a third.
                            info = new SimpleDateFormat("yyyy年MM月dd日\nHH:mm:ss", Locale.CHINA).format(new Date(getBloodGlucoseRecordBean.getOperateDate()))
                                    + "\n"
                                    + "餐前" + String.valueOf(e.getY());
                            break;
                        case 2:
                            info = new SimpleDateFormat("yyyy年MM月dd日\nHH:mm:ss", Locale.CHINA).format(new Date(getBloodGlucoseRecordBean.getOperateDate()))
                                    + "\n"
                                    + "餐后" + String.valueOf(e.getY());
                            break;
                    }
                }
                Toast toast = Toast.makeText(context, info, Toast.LENGTH_SHORT);
                // Relies on the default toast view being a LinearLayout whose first child is the
                // message TextView. A text toast of an app targeting Android 11 or later has no view
                // (null): the system draws it, unstyled.
                LinearLayout toastLayout = (LinearLayout) toast.getView();
                if (toastLayout != null) {
                    TextView toastTV = (TextView) toastLayout.getChildAt(0);
                    toastTV.setTextSize(18);
                    toastTV.setGravity(Gravity.CENTER);
                }
                toast.show();
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // X animates in 0 ms and Y over 1500 ms, so the line rises from the axis instead of
        // sweeping in from the side.
        lineChart.animateXY(0, 1500);
    }

    /**
     * The two tab handlers swap the data panels and their icon and underline colours; the other
     * cases navigate or page the calendar.
     */
    @OnClick({R.id.linearLayout_chart, R.id.linearLayout_calendar, R.id.imageView_pre, R.id.imageView_next, R.id.linearLayout_write, R.id.linearLayout_machine, R.id.linearLayout_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearLayout_chart:
                // 显示血糖chart
                linearLayoutDataChart.setVisibility(View.VISIBLE);
                linearLayoutDataCalendar.setVisibility(View.GONE);

                imageViewChart.setImageResource(R.drawable.ic_chart_selected);
                viewChart.setBackgroundColor(getResources().getColor(R.color.blue_light));
                imageViewCalender.setImageResource(R.drawable.ic_calendar_unselected);
                viewCalender.setBackgroundColor(getResources().getColor(R.color.white));
                // Replays the rise animation when switching back to the chart, but only if data
                // has been set; an empty chart has nothing to animate.
                if (!lineChart.isEmpty()) {
                    lineChart.animateXY(0, 1500);
                }
                break;
            case R.id.imageView_pre:
                // The scroll call comes first, and checkMonth then reads the selected calendar to
                // update the header and request marks; initCalendarData discards any reply for a
                // month already paged away from.
                calendarView.scrollToPre(true);
                checkMonth();
                break;
            case R.id.imageView_next:
                calendarView.scrollToNext(true);
                checkMonth();
                break;
            case R.id.linearLayout_calendar:
                // 显示血糖calendar
                linearLayoutDataChart.setVisibility(View.GONE);
                linearLayoutDataCalendar.setVisibility(View.VISIBLE);

                imageViewChart.setImageResource(R.drawable.ic_chart_unselected);
                viewChart.setBackgroundColor(getResources().getColor(R.color.white));
                imageViewCalender.setImageResource(R.drawable.ic_calendar_selected);
                viewCalender.setBackgroundColor(getResources().getColor(R.color.blue_light));
                break;
            case R.id.linearLayout_write:
                // 写血糖
                goActivity(SugarWriteActivity.class);
                break;
            case R.id.linearLayout_machine:
            // The device row and the bind entry lead to the same device list screen.
            case R.id.linearLayout_bind:
                // 查看机器
                goActivity(SugarMachineListActivity.class);
                break;
        }
    }

    @Override
    public int getContentId() {
        return R.layout.activity_sugar;
    }

    @Override
    public boolean isBackRefresh() {
        return true;
    }

    /**
     * Labels each point with its meal type and value; for example, a type-2 record of 7.8 reads
     * 餐后7.8. Any other type, or a missing record, falls back to the library's default label.
     */
    private class SugarValueFormatter extends ValueFormatter {
        @Override
        public String getPointLabel(Entry entry) {
            GetBloodGlucoseRecordBean getBloodGlucoseRecordBean = (GetBloodGlucoseRecordBean) entry.getData();
            if (getBloodGlucoseRecordBean != null) {
                switch (getBloodGlucoseRecordBean.getType()) {
                    case 1:
                        return "餐前" + String.valueOf(entry.getY());
                    case 2:
                        return "餐后" + String.valueOf(entry.getY());
                }
            }
            return super.getPointLabel(entry);
        }
    }
}
