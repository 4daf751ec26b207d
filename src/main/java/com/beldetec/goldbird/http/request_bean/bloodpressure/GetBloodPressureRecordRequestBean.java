/*
 * Asks for one page of blood pressure records between startDate and endDate; unlike the glucose
 * query, it has no userId.
 */
package com.beldetec.goldbird.http.request_bean.bloodpressure;

import com.beldetec.goldbird.http.request_bean.BasePagingRequestBean;

/**
 * 获取血压记录请求信息定义bean
 */
public class GetBloodPressureRecordRequestBean extends BasePagingRequestBean {
    /**
     * Primitive longs, so unset bounds read as 0.
     */
    private long startDate;
    private long endDate;

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }
}
