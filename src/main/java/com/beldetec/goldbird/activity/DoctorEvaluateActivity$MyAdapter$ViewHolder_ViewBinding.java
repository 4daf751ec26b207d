/*
 * Looks up the nine views of one evaluation row inside a given row view and stores them in the
 * holder's fields, then clears those fields on unbind. ButterKnife.bind(holder, view) in the
 * holder's constructor finds this class by the holder's nested class name, so each holder gets its
 * own instance.
 */
package com.beldetec.goldbird.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetec.goldbird.R;

public class DoctorEvaluateActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoctorEvaluateActivity.MyAdapter.ViewHolder target;

  /**
   * Each lookup throws an exception quoting the field text if the row layout lacks that id or
   * holds a view of another type, so a layout change must keep these ids and types.
   */
  public DoctorEvaluateActivity$MyAdapter$ViewHolder_ViewBinding(
      DoctorEvaluateActivity.MyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageViewMemberPic = Utils.findRequiredViewAsType(source, R.id.imageView_memberPic, "field 'imageViewMemberPic'", RoundedImageView.class);
    target.textViewMemberName = Utils.findRequiredViewAsType(source, R.id.textView_memberName, "field 'textViewMemberName'", TextView.class);
    target.textViewCreatedOn = Utils.findRequiredViewAsType(source, R.id.textView_createdOn, "field 'textViewCreatedOn'", TextView.class);
    target.imageViewScore1 = Utils.findRequiredViewAsType(source, R.id.imageView_score_1, "field 'imageViewScore1'", ImageView.class);
    target.imageViewScore2 = Utils.findRequiredViewAsType(source, R.id.imageView_score_2, "field 'imageViewScore2'", ImageView.class);
    target.imageViewScore3 = Utils.findRequiredViewAsType(source, R.id.imageView_score_3, "field 'imageViewScore3'", ImageView.class);
    target.imageViewScore4 = Utils.findRequiredViewAsType(source, R.id.imageView_score_4, "field 'imageViewScore4'", ImageView.class);
    target.imageViewScore5 = Utils.findRequiredViewAsType(source, R.id.imageView_score_5, "field 'imageViewScore5'", ImageView.class);
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textView_description, "field 'textViewDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorEvaluateActivity.MyAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before the fields are cleared, so any later call fails the
    // check above.
    this.target = null;

    target.imageViewMemberPic = null;
    target.textViewMemberName = null;
    target.textViewCreatedOn = null;
    target.imageViewScore1 = null;
    target.imageViewScore2 = null;
    target.imageViewScore3 = null;
    target.imageViewScore4 = null;
    target.imageViewScore5 = null;
    target.textViewDescription = null;
  }
}
