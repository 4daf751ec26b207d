package com.beldetec.goldbird.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.beldetec.goldbird.http.ApiService;
import com.beldetec.goldbird.http.bean.goods.GetGoodsDetailBean;
import com.bigkoo.convenientbanner.holder.Holder;
import com.squareup.picasso.Picasso;

/**
 * Banner page showing a goods picture from the server. The bean holds only the file name, which is
 * appended to the image base path.
 */
public class NetworkImageHolderGoodsDetail implements Holder<GetGoodsDetailBean.PicsBean> {

    private ImageView imageView = null;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, GetGoodsDetailBean.PicsBean data) {
        Picasso.with(context).load(ApiService.BASE_IMAGE_URL + data.getPic()).into(imageView);
    }
}
