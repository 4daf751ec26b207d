/*
 * Wires the three views of MyQrcodeActivity's layout into its fields and clears them again. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given root. findRequiredViewAsType throws when an id is absent or has the wrong
 * type. A second unbind throws IllegalStateException.
 */
package com.beldetec.goldbird.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class MyQrcodeActivity_ViewBinding implements Unbinder {
  private MyQrcodeActivity target;

  public MyQrcodeActivity_ViewBinding(MyQrcodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyQrcodeActivity_ViewBinding(MyQrcodeActivity target, View source) {
    this.target = target;

    target.imageViewHead = Utils.findRequiredViewAsType(source, R.id.imageView_head, "field 'imageViewHead'", ImageView.class);
    target.textViewAccount = Utils.findRequiredViewAsType(source, R.id.textView_account, "field 'textViewAccount'", TextView.class);
    target.imageViewMineQrcode = Utils.findRequiredViewAsType(source, R.id.imageView_mine_qrcode, "field 'imageViewMineQrcode'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyQrcodeActivity target = this.target;
    // Because target is nulled before the fields are cleared, a repeated unbind fails at once
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewHead = null;
    target.textViewAccount = null;
    target.imageViewMineQrcode = null;
  }
}
