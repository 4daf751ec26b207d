/*
 * Finds the four child views of one drugstore list row by resource id and stores them in that
 * row's holder fields. The lookup fails if a view is missing or has the wrong type. unbind later
 * clears the same fields.
 */
package com.beldetec.goldbird.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class DrugstoreActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DrugstoreActivity.MyAdapter.ViewHolder target;

  /**
   * Runs once for each inflated row, from the holder's constructor. source is the row's root view,
   * so each id is looked up only inside that row.
   */
  public DrugstoreActivity$MyAdapter$ViewHolder_ViewBinding(
      DrugstoreActivity.MyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textViewDrugstoreName = Utils.findRequiredViewAsType(source, R.id.textView_drugstoreName, "field 'textViewDrugstoreName'", TextView.class);
    target.textViewDistance = Utils.findRequiredViewAsType(source, R.id.textView_distance, "field 'textViewDistance'", TextView.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textView_address, "field 'textViewAddress'", TextView.class);
    target.imageViewChat = Utils.findRequiredViewAsType(source, R.id.imageView_chat, "field 'imageViewChat'", ImageView.class);
  }

  @Override
  public void unbind() {
    DrugstoreActivity.MyAdapter.ViewHolder target = this.target;
    // The target reference is nulled before the fields are cleared, so a second unbind call throws
    // here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewDrugstoreName = null;
    target.textViewDistance = null;
    target.textViewAddress = null;
    target.imageViewChat = null;
  }
}
