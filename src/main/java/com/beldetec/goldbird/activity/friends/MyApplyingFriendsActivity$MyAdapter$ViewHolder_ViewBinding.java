/*
 * Attaches the four views of one applicant row (avatar, name, mobile and agree button) to a row
 * holder and detaches them again. The constructor looks each view up by id under the row's root
 * view and stores it in the holder's field with the required type. unbind later sets those same
 * fields back to null.
 */
package com.beldetec.goldbird.activity.friends;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class MyApplyingFriendsActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyApplyingFriendsActivity.MyAdapter.ViewHolder target;

  public MyApplyingFriendsActivity$MyAdapter$ViewHolder_ViewBinding(
      MyApplyingFriendsActivity.MyAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name is what the lookup reports if the id is missing from the row layout or
    // has the wrong view type.
    target.imageViewHead = Utils.findRequiredViewAsType(source, R.id.imageView_head, "field 'imageViewHead'", ImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
    target.textViewMobile = Utils.findRequiredViewAsType(source, R.id.textView_mobile, "field 'textViewMobile'", TextView.class);
    target.buttonAgree = Utils.findRequiredViewAsType(source, R.id.button_agree, "field 'buttonAgree'", Button.class);
  }

  @Override
  public void unbind() {
    MyApplyingFriendsActivity.MyAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding may be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so the holder's fields are cleared even though this binding
    // no longer tracks it.
    this.target = null;

    target.imageViewHead = null;
    target.textViewName = null;
    target.textViewMobile = null;
    target.buttonAgree = null;
  }
}
