/*
 * Binds one address row's holder to the five widgets inside that row's view, and clears those
 * references again. The constructor looks up each widget by id in the given source view and stores
 * it in the holder's fields. Unbind can run only once; a second call throws.
 */
package com.beldetec.goldbird.activity.point;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class AddressListActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private AddressListActivity.MyAdapter.ViewHolder target;

  public AddressListActivity$MyAdapter$ViewHolder_ViewBinding(AddressListActivity.MyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks that id or the view
    // there has another type.
    target.textViewNameMobile = Utils.findRequiredViewAsType(source, R.id.textView_name_mobile, "field 'textViewNameMobile'", TextView.class);
    target.textViewDefault = Utils.findRequiredViewAsType(source, R.id.textView_default, "field 'textViewDefault'", TextView.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textView_address, "field 'textViewAddress'", TextView.class);
    target.imageViewEdit = Utils.findRequiredViewAsType(source, R.id.imageView_edit, "field 'imageViewEdit'", ImageView.class);
    target.imageViewDelete = Utils.findRequiredViewAsType(source, R.id.imageView_delete, "field 'imageViewDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddressListActivity.MyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewNameMobile = null;
    target.textViewDefault = null;
    target.textViewAddress = null;
    target.imageViewEdit = null;
    target.imageViewDelete = null;
  }
}
