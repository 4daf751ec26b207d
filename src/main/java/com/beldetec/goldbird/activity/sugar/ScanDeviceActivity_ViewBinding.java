/*
 * Fills ScanDeviceActivity's mZXingView from a root view and sets it back to null on unbind; if
 * the view is missing, the lookup throws.
 */
package com.beldetec.goldbird.activity.sugar;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.beldetec.goldbird.R;

public class ScanDeviceActivity_ViewBinding implements Unbinder {
  private ScanDeviceActivity target;

  public ScanDeviceActivity_ViewBinding(ScanDeviceActivity target) {
    // Uses the activity's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public ScanDeviceActivity_ViewBinding(ScanDeviceActivity target, View source) {
    this.target = target;

    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingView, "field 'mZXingView'", ZXingView.class);
  }

  @Override
  public void unbind() {
    ScanDeviceActivity target = this.target;
    // Unbinding twice throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZXingView = null;
  }
}
