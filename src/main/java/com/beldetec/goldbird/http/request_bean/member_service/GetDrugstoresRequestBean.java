/*
 * Paged drugstore query by city and by distance from a point: it adds a city id, a longitude and
 * latitude pair and a search radius to the inherited paging fields.
 */
package com.beldetec.goldbird.http.request_bean.member_service;

import com.beldetec.goldbird.http.request_bean.BasePagingRequestBean;

/**
 * 获取药品门店列表请求信息定义bean
 */
public class GetDrugstoresRequestBean extends BasePagingRequestBean {
    private int cityId;
    /**
     * Primitive doubles default to 0.0, so a bean whose position was never set carries the point
     * 0,0 rather than null.
     */
    private double longitude;
    private double latitude;
    /**
     * Kilometres around longitude/latitude.
     */
    private int inDistance;

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getInDistance() {
        return inDistance;
    }

    public void setInDistance(int inDistance) {
        this.inDistance = inDistance;
    }
}
