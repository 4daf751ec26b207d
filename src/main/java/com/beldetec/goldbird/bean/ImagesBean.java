/*
 * Mutable holder for one int drawable resource id, which defaults to zero.
 */
package com.beldetec.goldbird.bean;

public class ImagesBean {

    private int drawableId = 0;

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }
}
