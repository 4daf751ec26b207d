/*
 * Attaches the three views of one list row to the fields of a
 * SugarDetailListActivity.MyAdapter.ViewHolder, and later detaches them. The constructor looks up
 * each view by id inside the given row view and casts it to the field's type; ButterKnife's lookup
 * throws when an id is missing. unbind nulls the fields and drops the holder reference.
 */
package com.beldetec.goldbird.activity.sugar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class SugarDetailListActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SugarDetailListActivity.MyAdapter.ViewHolder target;

  public SugarDetailListActivity$MyAdapter$ViewHolder_ViewBinding(SugarDetailListActivity.MyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textViewValue = Utils.findRequiredViewAsType(source, R.id.textView_value, "field 'textViewValue'", TextView.class);
    target.imageViewWaring = Utils.findRequiredViewAsType(source, R.id.imageView_waring, "field 'imageViewWaring'", ImageView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textView_time, "field 'textViewTime'", TextView.class);
  }

  @Override
  public void unbind() {
    SugarDetailListActivity.MyAdapter.ViewHolder target = this.target;
    // Because target is cleared on the first call, a second unbind lands here and throws, so each
    // binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewValue = null;
    target.imageViewWaring = null;
    target.textViewTime = null;
  }
}
