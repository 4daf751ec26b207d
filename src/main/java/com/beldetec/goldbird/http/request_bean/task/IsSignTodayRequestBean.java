/*
 * Holds one date string for the sign-in check; the bean does not check its format.
 */
package com.beldetec.goldbird.http.request_bean.task;

/**
 * 当天是否参与签到活动请求信息定义bean
 */
public class IsSignTodayRequestBean {
    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
