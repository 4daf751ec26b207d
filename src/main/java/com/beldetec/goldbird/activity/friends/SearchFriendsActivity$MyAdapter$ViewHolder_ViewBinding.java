/*
 * Looks up the four views of one search-result row inside the row's root view and assigns them to
 * the row holder's fields, then clears those fields again on unbind. Each lookup fails with an
 * exception naming the field when the id is missing or the view has the wrong type.
 */
package com.beldetec.goldbird.activity.friends;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class SearchFriendsActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchFriendsActivity.MyAdapter.ViewHolder target;

  public SearchFriendsActivity$MyAdapter$ViewHolder_ViewBinding(
      SearchFriendsActivity.MyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageViewHead = Utils.findRequiredViewAsType(source, R.id.imageView_head, "field 'imageViewHead'", ImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
    target.textViewMobile = Utils.findRequiredViewAsType(source, R.id.textView_mobile, "field 'textViewMobile'", TextView.class);
    target.buttonDo = Utils.findRequiredViewAsType(source, R.id.button_do, "field 'buttonDo'", Button.class);
  }

  @Override
  public void unbind() {
    SearchFriendsActivity.MyAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewHead = null;
    target.textViewName = null;
    target.textViewMobile = null;
    target.buttonDo = null;
  }
}
