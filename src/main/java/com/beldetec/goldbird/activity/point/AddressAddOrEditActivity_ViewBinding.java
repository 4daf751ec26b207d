/*
 * Binds the three input fields of the address form to AddressAddOrEditActivity and sends clicks on
 * the save button to its onViewClicked. It keeps the button so unbind can later remove that
 * listener.
 */
package com.beldetec.goldbird.activity.point;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class AddressAddOrEditActivity_ViewBinding implements Unbinder {
  private AddressAddOrEditActivity target;

  private View buttonSave;

  public AddressAddOrEditActivity_ViewBinding(AddressAddOrEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing under source, so the form layout must contain
   * all four ids.
   */
  public AddressAddOrEditActivity_ViewBinding(final AddressAddOrEditActivity target, View source) {
    this.target = target;

    target.editTextName = Utils.findRequiredViewAsType(source, R.id.editText_name, "field 'editTextName'", EditText.class);
    target.editTextMobile = Utils.findRequiredViewAsType(source, R.id.editText_mobile, "field 'editTextMobile'", EditText.class);
    target.editTextAddress = Utils.findRequiredViewAsType(source, R.id.editText_address, "field 'editTextAddress'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_save, "method 'onViewClicked'");
    buttonSave = view;
    // Repeat taps that arrive before the first click has been processed are dropped, which keeps a
    // fast double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddressAddOrEditActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextName = null;
    target.editTextMobile = null;
    target.editTextAddress = null;

    // The listener captures the activity, so it is removed before the button reference is dropped.
    buttonSave.setOnClickListener(null);
    buttonSave = null;
  }
}
