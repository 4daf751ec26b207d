/*
 * Binds the terms screen's webView field to the view with that id, searching the window's decor
 * view when only the activity is given. Unbind clears the field and throws if called a second
 * time.
 */
package com.beldetec.goldbird.activity.point;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class DealPointActivity_ViewBinding implements Unbinder {
  private DealPointActivity target;

  public DealPointActivity_ViewBinding(DealPointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DealPointActivity_ViewBinding(DealPointActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    DealPointActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
