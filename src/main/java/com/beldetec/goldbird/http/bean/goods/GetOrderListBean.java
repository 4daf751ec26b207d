/*
 * Holds one order: its id, the goods' cover picture and name, total points, amount, order number,
 * creation time and the recipient's name, mobile and address. Getters and setters store values
 * unchecked, and being Serializable lets a whole order be written with Java serialization.
 */
package com.beldetec.goldbird.http.bean.goods;

import java.io.Serializable;

/**
 * 订单信息
 */
public class GetOrderListBean implements Serializable {
    private int id;
    private String coverPic;
    private String goodName;
    /**
     * Ints, so totals past 2147483647 would wrap.
     */
    private int totalPoint;
    private int amount;
    /**
     * A String, so leading zeros or letters in the order number are kept.
     */
    private String orderNo;
    /**
     * A long; narrowing it to int would wrap large values.
     */
    private long createdOn;
    /**
     * These three fields have the same names and types as GetAddressListBean's contact fields but
     * are held separately on the order.
     */
    private String name;
    private String mobile;
    private String address;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public int getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(int totalPoint) {
        this.totalPoint = totalPoint;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public long getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(long createdOn) {
        this.createdOn = createdOn;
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
