/*
 * Binds one exchange record row's holder to its cover image, goods name, point total and amount
 * views, found by id in the row view. Unbind sets them back to null. The target is cleared first,
 * so a second unbind throws.
 */
package com.beldetec.goldbird.activity.point;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class ExchangeListActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExchangeListActivity.MyAdapter.ViewHolder target;

  public ExchangeListActivity$MyAdapter$ViewHolder_ViewBinding(
      ExchangeListActivity.MyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws an exception naming imageViewCoverPic if the row has no ImageView with this id. The
    // three lookups after it work the same way.
    target.imageViewCoverPic = Utils.findRequiredViewAsType(source, R.id.imageView_coverPic, "field 'imageViewCoverPic'", ImageView.class);
    target.textViewGoodName = Utils.findRequiredViewAsType(source, R.id.textView_goodName, "field 'textViewGoodName'", TextView.class);
    target.textViewTotalPoint = Utils.findRequiredViewAsType(source, R.id.textView_total_point, "field 'textViewTotalPoint'", TextView.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.textView_amount, "field 'textViewAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    ExchangeListActivity.MyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewCoverPic = null;
    target.textViewGoodName = null;
    target.textViewTotalPoint = null;
    target.textViewAmount = null;
  }
}
