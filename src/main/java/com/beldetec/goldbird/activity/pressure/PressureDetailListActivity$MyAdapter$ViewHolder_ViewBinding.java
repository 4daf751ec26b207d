/*
 * Binds and releases the three views of one blood pressure list row. The constructor looks up the
 * value text, the warning icon and the time text inside the row view, and assigns them to the
 * holder; unbind clears them again. Every lookup is required, so a row layout that lacks any of
 * these ids fails when the holder is built.
 */
package com.beldetec.goldbird.activity.pressure;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class PressureDetailListActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PressureDetailListActivity.MyAdapter.ViewHolder target;

  public PressureDetailListActivity$MyAdapter$ViewHolder_ViewBinding(
      PressureDetailListActivity.MyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textViewValue = Utils.findRequiredViewAsType(source, R.id.textView_value, "field 'textViewValue'", TextView.class);
    target.imageViewWaring = Utils.findRequiredViewAsType(source, R.id.imageView_waring, "field 'imageViewWaring'", ImageView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textView_time, "field 'textViewTime'", TextView.class);
  }

  @Override
  public void unbind() {
    PressureDetailListActivity.MyAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewValue = null;
    target.imageViewWaring = null;
    target.textViewTime = null;
  }
}
