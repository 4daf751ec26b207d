/*
 * Holds one goods list entry: id, cover picture, name, point cost and price. It is Serializable,
 * so a whole entry can be written with Java serialization while all its fields remain
 * serializable.
 */
package com.beldetec.goldbird.http.bean.goods;

import java.io.Serializable;

/**
 * 商品信息
 */
public class GetGoodsListBean implements Serializable {
    private int id;
    private String coverPic;
    private String goodName;
    private int point;
    /**
     * A double, so a value such as 0.1 may not be held exactly; sums of prices can pick up
     * rounding error.
     */
    private double price;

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

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
