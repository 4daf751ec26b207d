/*
 * Connects a chat-history row holder to its views and lets it release them. The constructor looks
 * up four child views of the row by id and stores them in the holder's fields. unbind nulls those
 * fields, so the holder stops referring to that row's views.
 */
package com.beldetec.goldbird.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class ChartHistoryInfoListActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChartHistoryInfoListActivity.MyAdapter.ViewHolder target;

  public ChartHistoryInfoListActivity$MyAdapter$ViewHolder_ViewBinding(ChartHistoryInfoListActivity.MyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageViewHead = Utils.findRequiredViewAsType(source, R.id.imageView_head, "field 'imageViewHead'", ImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textView_time, "field 'textViewTime'", TextView.class);
    target.textViewContent = Utils.findRequiredViewAsType(source, R.id.textView_content, "field 'textViewContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ChartHistoryInfoListActivity.MyAdapter.ViewHolder target = this.target;
    // Clearing target before the fields are nulled makes a second unbind call fail here instead of
    // passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewHead = null;
    target.textViewName = null;
    target.textViewTime = null;
    target.textViewContent = null;
  }
}
