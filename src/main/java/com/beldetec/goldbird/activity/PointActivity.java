/*
 * Shows the points balance and a weekly sign-in strip. initData shows the balance, either from the
 * "obj" extra or from GetUserInfoById, and builds the seven dates of the current week. For each
 * date it sets a label and sends an IsSignToday request, whose IsSignResultListener colours that
 * day's cell green or gray and counts signed days. It also remembers which cell is today. Tapping
 * sign calls DoSignToday, marks today's cell, raises the count and fetches the balance again.
 * signCount and textViewSignPointCurrentDay are state shared by the setup, the asynchronous
 * callbacks and the click handler.
 */
package com.beldetec.goldbird.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.activity.point.DealPointActivity;
import com.beldetec.goldbird.activity.point.ExchangeListActivity;
import com.beldetec.goldbird.activity.point.PointListActivity;
import com.beldetec.goldbird.activity.point.StoreActivity;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.user.UserInfoBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.task.DoSignTodayRequestBean;
import com.beldetec.goldbird.http.request_bean.task.IsSignTodayRequestBean;
import com.beldetec.goldbird.http.request_bean.user.GetUserInfoByIdRequestBean;
import com.beldetec.goldbird.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

public class PointActivity extends BaseActivity {


    @BindView(R.id.textView_sign_count)
    TextView textViewSignCount;
    @BindView(R.id.textView_points)
    TextView textViewPoints;
    @BindView(R.id.textView_sign_date_1)
    TextView textViewSignDate1;
    @BindView(R.id.textView_sign_point_1)
    TextView textViewSignPoint1;
    @BindView(R.id.textView_sign_date_2)
    TextView textViewSignDate2;
    @BindView(R.id.textView_sign_point_2)
    TextView textViewSignPoint2;
    @BindView(R.id.textView_sign_date_3)
    TextView textViewSignDate3;
    @BindView(R.id.textView_sign_point_3)
    TextView textViewSignPoint3;
    @BindView(R.id.textView_sign_date_4)
    TextView textViewSignDate4;
    @BindView(R.id.textView_sign_point_4)
    TextView textViewSignPoint4;
    @BindView(R.id.textView_sign_date_5)
    TextView textViewSignDate5;
    @BindView(R.id.textView_sign_point_5)
    TextView textViewSignPoint5;
    @BindView(R.id.textView_sign_date_6)
    TextView textViewSignDate6;
    @BindView(R.id.textView_sign_point_6)
    TextView textViewSignPoint6;
    @BindView(R.id.textView_sign_date_7)
    TextView textViewSignDate7;
    @BindView(R.id.textView_sign_point_7)
    TextView textViewSignPoint7;

    private UserInfoBean userInfoBean = null;
    /**
     * The seven dates of the current week, from index 0 (Monday) to index 6 (Sunday).
     */
    private List<Date> dates = null;
    /**
     * The cell of the weekday that matches today; it stays null when no date matches, and then the
     * sign button does nothing.
     */
    private TextView textViewSignPointCurrentDay = null;
    /**
     * Signed days counted so far; each positive IsSignToday reply and each successful sign-in add
     * one.
     */
    private int signCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void initView() {
        setTitle("我的积分");
        setActionText("星河积分条款");
    }

    /**
     * The header action button, whose label is set in initView, opens DealPointActivity.
     */
    @Override
    public void action(View view) {
        super.action(view);
        goActivity(DealPointActivity.class);
    }

    @Override
    public void initData() {
        // When a user is passed, its points are shown directly; otherwise initUserInfo fetches
        // them.
        userInfoBean = (UserInfoBean)getIntent().getSerializableExtra("obj");

        if(userInfoBean == null){
           initUserInfo();

        }else{
            textViewPoints.setText(String.valueOf(userInfoBean.getPoints()));
        }

        Calendar calendar = Calendar.getInstance();

        // Makes getFirstDayOfWeek() return Calendar.MONDAY, the base for the offsets in the loop
        // below, whatever the device locale.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);

        // the seven days of the current week, Monday first
        dates = new ArrayList<>();
        for (int i = 0; i < 7; i++) {

            // Only the day-of-week field changes on the one calendar, so each Date keeps the
            // current time of day.
            calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek() + i);

            Date date = calendar.getTime();

            dates.add(date);
        }
        // Holds "now" and serves only as the reference day in the seven comparisons below.
        Calendar calendar1 = Calendar.getInstance();

        // The seven blocks follow one order: show the date label, ask the server whether that date
        // is signed, then check whether it is today.
        textViewSignDate1.setText(DateUtil.getDateStringForSign(dates.get(0).getTime()));

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(dates.get(0));

        // One request goes out per day, so seven IsSignToday replies can arrive in any order; each
        // listener knows only its own cell.
        isSign(textViewSignPoint1, DateUtil.getDateString(dates.get(0).getTime()));

        // Only day-of-year is compared. For example, if today is Wednesday, only the third block
        // matches and textViewSignPoint3 becomes today's cell.
        if(calendar2.get(Calendar.DAY_OF_YEAR) == calendar1.get(Calendar.DAY_OF_YEAR)){
            textViewSignPointCurrentDay = textViewSignPoint1;
        }

        textViewSignDate2.setText(DateUtil.getDateStringForSign(dates.get(1).getTime()));
        Calendar calendar3 = Calendar.getInstance();
        calendar3.setTime(dates.get(1));

        isSign(textViewSignPoint2, DateUtil.getDateString(dates.get(1).getTime()));

        if(calendar3.get(Calendar.DAY_OF_YEAR) == calendar1.get(Calendar.DAY_OF_YEAR)){
            textViewSignPointCurrentDay = textViewSignPoint2;
        }

        textViewSignDate3.setText(DateUtil.getDateStringForSign(dates.get(2).getTime()));
        Calendar calendar4 = Calendar.getInstance();
        calendar4.setTime(dates.get(2));

        isSign(textViewSignPoint3, DateUtil.getDateString(dates.get(2).getTime()));

        if(calendar4.get(Calendar.DAY_OF_YEAR) == calendar1.get(Calendar.DAY_OF_YEAR)){
            textViewSignPointCurrentDay = textViewSignPoint3;
        }

        textViewSignDate4.setText(DateUtil.getDateStringForSign(dates.get(3).getTime()));
        Calendar calendar5 = Calendar.getInstance();
        calendar5.setTime(dates.get(3));

        isSign(textViewSignPoint4, DateUtil.getDateString(dates.get(3).getTime()));

        if(calendar5.get(Calendar.DAY_OF_YEAR) == calendar1.get(Calendar.DAY_OF_YEAR)){
            textViewSignPointCurrentDay = textViewSignPoint4;
        }

        textViewSignDate5.setText(DateUtil.getDateStringForSign(dates.get(4).getTime()));
        Calendar calendar6 = Calendar.getInstance();
        calendar6.setTime(dates.get(4));

        isSign(textViewSignPoint5, DateUtil.getDateString(dates.get(4).getTime()));

        if(calendar6.get(Calendar.DAY_OF_YEAR) == calendar1.get(Calendar.DAY_OF_YEAR)){
            textViewSignPointCurrentDay = textViewSignPoint5;
        }

        textViewSignDate6.setText(DateUtil.getDateStringForSign(dates.get(5).getTime()));
        Calendar calendar7 = Calendar.getInstance();
        calendar7.setTime(dates.get(5));

        isSign(textViewSignPoint6, DateUtil.getDateString(dates.get(5).getTime()));

        if(calendar7.get(Calendar.DAY_OF_YEAR) == calendar1.get(Calendar.DAY_OF_YEAR)){
            textViewSignPointCurrentDay = textViewSignPoint6;
        }

        textViewSignDate7.setText(DateUtil.getDateStringForSign(dates.get(6).getTime()));
        Calendar calendar8 = Calendar.getInstance();
        calendar8.setTime(dates.get(6));

        isSign(textViewSignPoint7, DateUtil.getDateString(dates.get(6).getTime()));

        if(calendar8.get(Calendar.DAY_OF_YEAR) == calendar1.get(Calendar.DAY_OF_YEAR)){
            textViewSignPointCurrentDay = textViewSignPoint7;
        }


    }

    /**
     * Sends the date as formatted by DateUtil.getDateString and lets an IsSignResultListener bound
     * to the given cell style it from the reply.
     */
    private void isSign(TextView textViewSignPoint, String date){
        IsSignTodayRequestBean requestBean = new IsSignTodayRequestBean();
        requestBean.setDate(date);

        HttpRequest<IsSignTodayRequestBean> requestBeanHttpRequest = new HttpRequest<IsSignTodayRequestBean>(requestBean);

        RetrofitClient.getInstance().IsSignToday(context, requestBeanHttpRequest, new IsSignResultListener(textViewSignPoint));

    }

    /**
     * Fetches the current user and shows their points. It is called from initData when no user was
     * passed, and again after a successful sign-in to refresh the balance.
     */
    private void initUserInfo(){
        HttpRequest<GetUserInfoByIdRequestBean> requestBeanHttpRequest = new HttpRequest<GetUserInfoByIdRequestBean>(new GetUserInfoByIdRequestBean());
        RetrofitClient.getInstance().GetUserInfoById(this.context, requestBeanHttpRequest, new OnHttpResultListener<HttpResult<UserInfoBean>>() {
            @Override
            public void onResponse(Call<HttpResult<UserInfoBean>> call, HttpResult<UserInfoBean> result) {
                // Replaces userInfoBean, which the store button later passes on to StoreActivity.
                userInfoBean = result.getData();
                textViewPoints.setText(String.valueOf(userInfoBean.getPoints()));
            }

            @Override
            public boolean onFailure(Call<HttpResult<UserInfoBean>> call, HttpResult<UserInfoBean> result, Throwable e) {
                return false;
            }
        });
    }

    @Override
    public int getContentId() {
        return R.layout.activity_point;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }


    @OnClick({R.id.textView_point_list, R.id.linearLayout_store, R.id.textView_exchange_list, R.id.textView_sign})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.textView_point_list:
                goActivity(PointListActivity.class);

                break;

            case R.id.linearLayout_store:
                // The store receives userInfoBean, which is still null until the fetch returns
                // when the screen was opened without a user.
                goActivity(StoreActivity.class, userInfoBean);
                break;
            case R.id.textView_exchange_list:
                goActivity(ExchangeListActivity.class);
                break;

            case R.id.textView_sign:

                // When none of the seven dates matched today, the tap sends no request.
                if(textViewSignPointCurrentDay == null){
                    return;
                }

                // The sign request is sent with no fields set here; the date shown is not part of
                // it.
                DoSignTodayRequestBean requestBean = new DoSignTodayRequestBean();

                HttpRequest<DoSignTodayRequestBean> requestBeanHttpRequest = new HttpRequest<DoSignTodayRequestBean>(requestBean);

                RetrofitClient.getInstance().DoSignToday(this.context, requestBeanHttpRequest, new OnHttpResultListener<HttpResult<Object>>() {
                    @Override
                    public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> result) {

                        // The count and today's cell are updated locally, in the same way a
                        // positive IsSignToday reply updates them.
                        signCount = signCount + 1;

                        textViewSignCount.setText(String.valueOf(signCount));
                        textViewSignPointCurrentDay.setTextColor(getResources().getColor(R.color.green));
                        textViewSignPointCurrentDay.setBackgroundResource(R.drawable.bg_corners_full_green_light_more);

                        Toast.makeText(context, "签到成功", Toast.LENGTH_SHORT).show();
                        // Fetches the user again so the points label shows the balance after
                        // signing.
                        initUserInfo();
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> result, Throwable e) {
                        return false;
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * One instance per weekday cell, so concurrent replies each style their own cell while sharing
     * the activity's signCount and textViewSignCount.
     */
    private class IsSignResultListener implements OnHttpResultListener<HttpResult<Boolean>>{

        private TextView textViewSignPoint = null;

        public IsSignResultListener(TextView textViewSignPoint){
            this.textViewSignPoint = textViewSignPoint;
        }

        @Override
        public void onResponse(Call<HttpResult<Boolean>> call, HttpResult<Boolean> result) {
            Boolean tag = result.getData();

            // A null data value counts as not signed and gets the gray style. Example: three true
            // replies bring signCount to 3 and the count label to "3".
            if(tag != null && tag){
                signCount = signCount + 1;

                textViewSignCount.setText(String.valueOf(signCount));
                textViewSignPoint.setTextColor(getResources().getColor(R.color.green));
                textViewSignPoint.setBackgroundResource(R.drawable.bg_corners_full_green_light_more);
            }else{
                textViewSignPoint.setTextColor(getResources().getColor(R.color.text_black_normal));
                textViewSignPoint.setBackgroundResource(R.drawable.bg_corners_full_gray_light);
            }
        }

        @Override
        public boolean onFailure(Call<HttpResult<Boolean>> call, HttpResult<Boolean> result, Throwable e) {
            return false;
        }
    }
}
