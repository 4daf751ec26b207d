/*
 * Holds the attache id of a bind-attache request; the primitive int reads 0 until set.
 */
package com.beldetec.goldbird.http.request_bean.member_service;

/**
 * 为设备绑定随访员请求信息定义bean
 */
public class BindAttacheRequestBean {
    private int attacheId;

    public int getAttacheId() {
        return attacheId;
    }

    public void setAttacheId(int attacheId) {
        this.attacheId = attacheId;
    }
}
