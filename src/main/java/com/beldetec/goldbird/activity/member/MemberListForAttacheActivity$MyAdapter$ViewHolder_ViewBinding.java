/*
 * ButterKnife view binding for a member row holder. The constructor looks up five child views of
 * the inflated row by resource id and assigns them to the holder's fields. unbind() clears those
 * fields again and may be called only once per binding.
 */
package com.beldetec.goldbird.activity.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class MemberListForAttacheActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; nulled by unbind(), so a null value means the binding has already been
   * cleared.
   */
  private MemberListForAttacheActivity.MyAdapter.ViewHolder target;

  public MemberListForAttacheActivity$MyAdapter$ViewHolder_ViewBinding(
      MemberListForAttacheActivity.MyAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field description is used only in ButterKnife's error message when the row layout
    // lacks this id or the view has another type.
    target.textViewIndex = Utils.findRequiredViewAsType(source, R.id.textView_index, "field 'textViewIndex'", TextView.class);
    target.imageViewHead = Utils.findRequiredViewAsType(source, R.id.imageView_head, "field 'imageViewHead'", ImageView.class);
    target.imageViewHeadWarning = Utils.findRequiredViewAsType(source, R.id.imageView_head_warning, "field 'imageViewHeadWarning'", ImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
    target.textViewNum = Utils.findRequiredViewAsType(source, R.id.textView_num, "field 'textViewNum'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberListForAttacheActivity.MyAdapter.ViewHolder target = this.target;
    // A second unbind() fails here instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewIndex = null;
    target.imageViewHead = null;
    target.imageViewHeadWarning = null;
    target.textViewName = null;
    target.textViewNum = null;
  }
}
