/*
 * Carries the id of the address to make default; left unset, it reads as 0.
 */
package com.beldetec.goldbird.http.request_bean.address;

/**
 * 设为默认地址请求信息定义bean
 */
public class SetAsDefaultAddressRequestBean {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
