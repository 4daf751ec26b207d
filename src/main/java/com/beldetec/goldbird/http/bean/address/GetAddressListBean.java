/*
 * Holds one saved address: its id, contact name, mobile, address text and default flag, each read
 * and written through plain getters and setters that store values unchecked. Implementing
 * Serializable lets a whole instance be written with Java serialization.
 */
package com.beldetec.goldbird.http.bean.address;

import java.io.Serializable;

/**
 * 收货地址
 */
public class GetAddressListBean implements Serializable {
    /**
     * An int, so an entry whose id was never set reads as 0 rather than null.
     */
    private int id;
    private String name;
    private String mobile;
    private String address;
    /**
     * 1 for the default address.
     */
    private int isDefault;

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
