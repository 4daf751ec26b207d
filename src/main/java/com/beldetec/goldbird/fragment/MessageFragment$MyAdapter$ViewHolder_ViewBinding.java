/*
 * Binds a message row's holder fields to its views and later releases them. The constructor finds
 * each view by id under the row's root and stores it in the matching holder field. ButterKnife's
 * required lookups throw if an id is missing or has the wrong type. unbind clears the same fields
 * so the holder no longer references the row's views.
 */
package com.beldetec.goldbird.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.view.SwipeView;

public class MessageFragment$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageFragment.MyAdapter.ViewHolder target;

  public MessageFragment$MyAdapter$ViewHolder_ViewBinding(MessageFragment.MyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageViewHead = Utils.findRequiredViewAsType(source, R.id.imageView_head, "field 'imageViewHead'", ImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textView_time, "field 'textViewTime'", TextView.class);
    target.textViewContent = Utils.findRequiredViewAsType(source, R.id.textView_content, "field 'textViewContent'", TextView.class);
    target.textDelete = Utils.findRequiredViewAsType(source, R.id.swipe_delete, "field 'textDelete'", TextView.class);
    target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipeView, "field 'swipeView'", SwipeView.class);
    // The item layout is kept as a plain View because only its click listeners are used.
    target.layout = Utils.findRequiredView(source, R.id.item_layout, "field 'layout'");
  }

  @Override
  public void unbind() {
    MessageFragment.MyAdapter.ViewHolder target = this.target;
    // Clearing target before the fields means a second unbind call fails here instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewHead = null;
    target.textViewName = null;
    target.textViewTime = null;
    target.textViewContent = null;
    target.textDelete = null;
    target.swipeView = null;
    target.layout = null;
  }
}
