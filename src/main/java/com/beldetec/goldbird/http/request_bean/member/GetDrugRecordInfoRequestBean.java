/*
 * Carries one nullable user id for the drug record query; it stays null until setUserId is called.
 */
package com.beldetec.goldbird.http.request_bean.member;

/**
 * 查询药品提醒记录请求信息定义bean
 */
public class GetDrugRecordInfoRequestBean {
    private Integer userId;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
