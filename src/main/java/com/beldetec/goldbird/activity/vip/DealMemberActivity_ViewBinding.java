/*
 * Looks up the view with id webView under the given root, or under the window's decor view for the
 * one-argument constructor, and stores it in DealMemberActivity.webView. The lookup throws if the
 * id is absent or the view isn't a WebView. unbind clears that field, and a second call throws.
 */
package com.beldetec.goldbird.activity.vip;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class DealMemberActivity_ViewBinding implements Unbinder {
  private DealMemberActivity target;

  @UiThread
  public DealMemberActivity_ViewBinding(DealMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealMemberActivity_ViewBinding(DealMemberActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
