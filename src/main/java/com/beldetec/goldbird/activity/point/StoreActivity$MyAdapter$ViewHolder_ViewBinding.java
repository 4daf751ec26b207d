/*
 * Fills the four view fields of a StoreActivity grid cell's ViewHolder from that cell's root view.
 * The ViewHolder constructor reaches this class through ButterKnife.bind. Each lookup is required
 * and typed. unbind nulls the fields and refuses a second call.
 */
package com.beldetec.goldbird.activity.point;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class StoreActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoreActivity.MyAdapter.ViewHolder target;

  public StoreActivity$MyAdapter$ViewHolder_ViewBinding(StoreActivity.MyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The source is the cell's own inflated view, so each holder gets that cell's image and texts
    // even though every cell uses the same ids.
    target.imageViewCoverPic = Utils.findRequiredViewAsType(source, R.id.imageView_coverPic, "field 'imageViewCoverPic'", ImageView.class);
    target.textViewGoodName = Utils.findRequiredViewAsType(source, R.id.textView_goodName, "field 'textViewGoodName'", TextView.class);
    target.textViewPoint = Utils.findRequiredViewAsType(source, R.id.textView_point, "field 'textViewPoint'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textView_price, "field 'textViewPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreActivity.MyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewCoverPic = null;
    target.textViewGoodName = null;
    target.textViewPoint = null;
    target.textViewPrice = null;
  }
}
