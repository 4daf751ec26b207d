/*
 * createView builds and stores the ImageView, and UpdateUI then sets its image on that stored
 * view, so UpdateUI needs createView to have run on this holder first.
 */
package com.beldetec.goldbird.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.beldetec.goldbird.bean.ImagesBean;
import com.bigkoo.convenientbanner.holder.Holder;

/**
 * Banner page showing a local drawable, filling the page.
 */
public class ImageHolderHome implements Holder<ImagesBean> {

    private ImageView imageView = null;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        // CENTER_CROP scales the image to cover the view and crops whatever overflows.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, ImagesBean data) {
        // getDrawableId must return a valid drawable resource id.
        imageView.setImageResource(data.getDrawableId());
    }
}
