/*
 * Holds the parts of one goods detail: a list of carousel pictures, a goods info block and a list
 * of detail pictures. Both picture lists use the same PicsBean type, which holds one picture
 * string each. Each getter returns the stored reference, and any part left unset stays null.
 */
package com.beldetec.goldbird.http.bean.goods;

import java.util.List;

/**
 * 商品详情
 */
public class GetGoodsDetailBean {
    /**
     * Null until set; an empty list and an absent one are different states to callers.
     */
    private List<PicsBean> carouselPics;
    private GoodsInfoBean goodsInfo;
    private List<PicsBean> detailPics;

    public List<PicsBean> getCarouselPics() {
        return carouselPics;
    }

    public void setCarouselPics(List<PicsBean> carouselPics) {
        this.carouselPics = carouselPics;
    }

    public GoodsInfoBean getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(GoodsInfoBean goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public List<PicsBean> getDetailPics() {
        return detailPics;
    }

    public void setDetailPics(List<PicsBean> detailPics) {
        this.detailPics = detailPics;
    }

    /**
     * Static and shared by both picture lists, so a change to its fields affects carousel and
     * detail pictures alike.
     */
    public static class PicsBean {
        private String pic;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }

    /**
     * Static, so it exists without an outer GetGoodsDetailBean instance.
     */
    public static class GoodsInfoBean {
        private String goodName;
        private int point;
        /**
         * The price is a double while the point cost is an int, so only the price can hold
         * fractions.
         */
        private double price;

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
}
