/*
 * Paged doctor-list query that adds one int city id, 0 when never set, to the inherited paging
 * fields.
 */
package com.beldetec.goldbird.http.request_bean.member_service;

import com.beldetec.goldbird.http.request_bean.BasePagingRequestBean;

/**
 * 获取医生列表请求信息定义bean
 */
public class GetDoctorsRequestBean extends BasePagingRequestBean {
    /**
     * The city whose doctors are listed.
     */
    private int cityId;

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }
}
