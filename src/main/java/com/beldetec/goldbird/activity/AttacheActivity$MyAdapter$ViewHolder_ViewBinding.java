/*
 * Fills an AttacheActivity list-row holder with its avatar, name and phone-icon views, found under
 * the row view, and clears them again in unbind. A missing view id fails as soon as the binding is
 * made, through findRequiredViewAsType, and a second unbind throws IllegalStateException.
 */
package com.beldetec.goldbird.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetec.goldbird.R;

public class AttacheActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttacheActivity.MyAdapter.ViewHolder target;

  /**
   * Takes the holder and its inflated row separately; ViewHolder's constructor makes this binding
   * once per row view it creates.
   */
  public AttacheActivity$MyAdapter$ViewHolder_ViewBinding(AttacheActivity.MyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageViewUserPic = Utils.findRequiredViewAsType(source, R.id.imageView_userPic, "field 'imageViewUserPic'", RoundedImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
    target.imageViewMobile = Utils.findRequiredViewAsType(source, R.id.imageView_mobile, "field 'imageViewMobile'", ImageView.class);
  }

  @Override
  public void unbind() {
    AttacheActivity.MyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before nulling the fields makes any later unbind hit the check above.
    this.target = null;

    target.imageViewUserPic = null;
    target.textViewName = null;
    target.imageViewMobile = null;
  }
}
