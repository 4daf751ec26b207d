/*
 * Carries one delivery address for the add-or-update call, with the id field choosing between the
 * two.
 */
package com.beldetec.goldbird.http.request_bean.address;

/**
 * 添加或修改收货地址请求信息定义bean
 */
public class AddOrUpdateAddressRequestBean {
    /**
     * Null adds a new address.
     */
    private Integer id;
    /**
     * name, mobile and address are kept as given; nothing here checks or trims them.
     */
    private String name;
    private String mobile;
    private String address;

    /**
     * Boxed, so setting it to an existing address id updates that address.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
