/*
 * Stores the cover image, title, date and brief views of one favourite-article row in its
 * ViewHolder, and clears them in unbind.
 */
package com.beldetec.goldbird.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

/**
 * Fills the holder's four fields from an inflated item_knowledge row. Each lookup throws if its id
 * is missing or the view has another type.
 */
public class MyCollectActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind; a second unbind finds it null and throws.
   */
  private MyCollectActivity.MyAdapter.ViewHolder target;

  /**
   * source is the row view that the holder's constructor passes to ButterKnife.bind.
   */
  public MyCollectActivity$MyAdapter$ViewHolder_ViewBinding(MyCollectActivity.MyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageViewCoverPic = Utils.findRequiredViewAsType(source, R.id.imageView_coverPic, "field 'imageViewCoverPic'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
    target.textViewCreatedOn = Utils.findRequiredViewAsType(source, R.id.textView_createdOn, "field 'textViewCreatedOn'", TextView.class);
    target.textViewBrief = Utils.findRequiredViewAsType(source, R.id.textView_brief, "field 'textViewBrief'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCollectActivity.MyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the holder with no references to the row's views.
    target.imageViewCoverPic = null;
    target.textViewTitle = null;
    target.textViewCreatedOn = null;
    target.textViewBrief = null;
  }
}
