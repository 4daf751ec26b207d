/*
 * Wires one doctor row's views into its ViewHolder and clears them again. The constructor finds
 * the photo, name, hospital and review views in the given row and writes them straight into the
 * holder's fields. unbind then drops them.
 */
package com.beldetec.goldbird.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetec.goldbird.R;

/**
 * Binds the four views of one doctor row to its ViewHolder. Each lookup fails at once if the id
 * is absent from the inflated row.
 */
public class DoctorActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind, so a second unbind call finds null and throws.
   */
  private DoctorActivity.MyAdapter.ViewHolder target;

  /**
   * source is the row view that the holder's constructor passes to ButterKnife.bind.
   */
  public DoctorActivity$MyAdapter$ViewHolder_ViewBinding(DoctorActivity.MyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageViewUserPic = Utils.findRequiredViewAsType(source, R.id.imageView_userPic, "field 'imageViewUserPic'", RoundedImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
    target.textViewHospital = Utils.findRequiredViewAsType(source, R.id.textView_hospital, "field 'textViewHospital'", TextView.class);
    target.textViewEvaluate = Utils.findRequiredViewAsType(source, R.id.textView_evaluate, "field 'textViewEvaluate'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorActivity.MyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewUserPic = null;
    target.textViewName = null;
    target.textViewHospital = null;
    target.textViewEvaluate = null;
  }
}
