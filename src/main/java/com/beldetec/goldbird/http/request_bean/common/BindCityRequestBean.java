/*
 * Carries the single cityId to bind as a primitive int, so an unset id reads as 0.
 */
package com.beldetec.goldbird.http.request_bean.common;

/**
 * 绑定城市请求信息定义bean
 */
public class BindCityRequestBean {
    private int cityId;

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }
}
