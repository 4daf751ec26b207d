/*
 * Asks for one page of body fat records between startDate and endDate, with paging fields
 * inherited from BasePagingRequestBean.
 */
package com.beldetec.goldbird.http.request_bean.bodyfat;

import com.beldetec.goldbird.http.request_bean.BasePagingRequestBean;

/**
 * 获取体脂记录请求信息定义bean
 */
public class GetBodyFatRecordRequestBean extends BasePagingRequestBean {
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
