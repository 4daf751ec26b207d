/*
 * Binds the three row views of a friend-list ViewHolder from an inflated item view, and clears
 * them again on unbind.
 */
package com.beldetec.goldbird.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class FriendsFragment$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FriendsFragment.MyAdapter.ViewHolder target;

  public FriendsFragment$MyAdapter$ViewHolder_ViewBinding(FriendsFragment.MyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type; the quoted text
    // names the field in that error message.
    target.imageViewHead = Utils.findRequiredViewAsType(source, R.id.imageView_head, "field 'imageViewHead'", ImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
    target.textViewMobile = Utils.findRequiredViewAsType(source, R.id.textView_mobile, "field 'textViewMobile'", TextView.class);
  }

  @Override
  public void unbind() {
    FriendsFragment.MyAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewHead = null;
    target.textViewName = null;
    target.textViewMobile = null;
  }
}
