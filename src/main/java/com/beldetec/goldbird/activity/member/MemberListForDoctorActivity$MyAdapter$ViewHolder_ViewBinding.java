/*
 * Fills the five view fields of a member row holder by looking each one up by resource id in the
 * row's root view, and unbind later sets them all back to null. Each lookup fails at once if the
 * id is missing from the row or the view has another type.
 */
package com.beldetec.goldbird.activity.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class MemberListForDoctorActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberListForDoctorActivity.MyAdapter.ViewHolder target;

  public MemberListForDoctorActivity$MyAdapter$ViewHolder_ViewBinding(MemberListForDoctorActivity.MyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textViewIndex = Utils.findRequiredViewAsType(source, R.id.textView_index, "field 'textViewIndex'", TextView.class);
    target.imageViewHead = Utils.findRequiredViewAsType(source, R.id.imageView_head, "field 'imageViewHead'", ImageView.class);
    target.imageViewHeadWarning = Utils.findRequiredViewAsType(source, R.id.imageView_head_warning, "field 'imageViewHeadWarning'", ImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
    target.textViewNum = Utils.findRequiredViewAsType(source, R.id.textView_num, "field 'textViewNum'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberListForDoctorActivity.MyAdapter.ViewHolder target = this.target;
    // Unbinding twice is an error: the first call clears target, so a second call throws here
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewIndex = null;
    target.imageViewHead = null;
    target.imageViewHeadWarning = null;
    target.textViewName = null;
    target.textViewNum = null;
  }
}
