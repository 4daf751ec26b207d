/*
 * Binds the index label and the ViewPagerFixed of PhotoDetailActivity into its fields, looking
 * them up from the window's decor view or from a given root. On unbind it nulls both fields. A
 * missing or mistyped view makes findRequiredViewAsType throw during construction.
 */
package com.beldetec.goldbird.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.view.ViewPagerFixed;

public class PhotoDetailActivity_ViewBinding implements Unbinder {
  private PhotoDetailActivity target;

  public PhotoDetailActivity_ViewBinding(PhotoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoDetailActivity_ViewBinding(PhotoDetailActivity target, View source) {
    this.target = target;

    target.textViewIndex = Utils.findRequiredViewAsType(source, R.id.textView_index, "field 'textViewIndex'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPagerFixed.class);
  }

  @Override
  public void unbind() {
    PhotoDetailActivity target = this.target;
    // The first unbind clears target, so calling unbind again throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewIndex = null;
    target.viewPager = null;
  }
}
