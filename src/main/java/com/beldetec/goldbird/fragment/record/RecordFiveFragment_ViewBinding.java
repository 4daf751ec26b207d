/*
 * Assigns RecordFiveFragment's image flow layout from its content view and sets it back to null on
 * unbind.
 */
package com.beldetec.goldbird.fragment.record;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

import org.apmem.tools.layouts.FlowLayout;

public class RecordFiveFragment_ViewBinding implements Unbinder {
  private RecordFiveFragment target;

  @UiThread
  public RecordFiveFragment_ViewBinding(RecordFiveFragment target, View source) {
    this.target = target;

    target.flowLayoutImage = Utils.findRequiredViewAsType(source, R.id.flowLayout_image, "field 'flowLayoutImage'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordFiveFragment target = this.target;
    // The target is cleared before the field, so any second unbind call throws here instead of
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayoutImage = null;
  }
}
