/*
 * Looks up the scanner view by id, stores it in the activity's mZXingView field and clears that
 * field on unbind.
 */
package com.beldetec.goldbird.activity.friends;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.beldetec.goldbird.R;

public class ScanFriendsActivity_ViewBinding implements Unbinder {
  private ScanFriendsActivity target;

  public ScanFriendsActivity_ViewBinding(ScanFriendsActivity target) {
    // Searches the window's decor view, so the layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public ScanFriendsActivity_ViewBinding(ScanFriendsActivity target, View source) {
    this.target = target;

    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingView, "field 'mZXingView'", ZXingView.class);
  }

  @Override
  public void unbind() {
    ScanFriendsActivity target = this.target;
    // Only the first unbind is allowed. A later call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZXingView = null;
  }
}
