/*
 * Carries the id of one address to delete; left unset, it reads as 0.
 */
package com.beldetec.goldbird.http.request_bean.address;

/**
 * 删除收货地址请求信息定义bean
 */
public class DeleteAddressRequestBean {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
