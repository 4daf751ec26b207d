/*
 * Fills a ViewHolder's head image, name and mobile fields from one inflated row and clears them
 * again on unbind. It takes the row view directly and sets no listeners, so unbind only nulls the
 * three fields and throws if it is called twice.
 */
package com.beldetec.goldbird.activity.friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

/**
 * Binds the three row views of a waiting-request holder.
 */
public class AddFriendsActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddFriendsActivity.MyAdapter.ViewHolder target;

  public AddFriendsActivity$MyAdapter$ViewHolder_ViewBinding(AddFriendsActivity.MyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each id must exist in the row layout with the stated class, or binding throws when the row
    // is first created.
    target.imageViewHead = Utils.findRequiredViewAsType(source, R.id.imageView_head, "field 'imageViewHead'", ImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
    target.textViewMobile = Utils.findRequiredViewAsType(source, R.id.textView_mobile, "field 'textViewMobile'", TextView.class);
  }

  @Override
  public void unbind() {
    AddFriendsActivity.MyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewHead = null;
    target.textViewName = null;
    target.textViewMobile = null;
  }
}
