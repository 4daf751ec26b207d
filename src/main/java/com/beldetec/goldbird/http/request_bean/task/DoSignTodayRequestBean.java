/*
 * Holds the activity id of a sign-today request; it starts at 1, so setting it is optional.
 */
package com.beldetec.goldbird.http.request_bean.task;

/**
 * 进行今日签到请求信息定义bean
 */
public class DoSignTodayRequestBean {
    private int activityId = 1;

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }
}
