/*
 * Paged list query that adds a city id and an optional sort value to the paging fields from
 * BasePagingRequestBean.
 */
package com.beldetec.goldbird.http.request_bean.member_service;

import com.beldetec.goldbird.http.request_bean.BasePagingRequestBean;

/**
 * 获取成员服务项列表请求信息定义bean
 */
public class GetAttachesRequestBean extends BasePagingRequestBean {
    private int cityId;
    /**
     * Integer, so an unset sort stays null, while cityId, an int, defaults to 0.
     */
    private Integer sort;

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }
}
