/*
 * Wires the four text views of a warning list row into the row holder's fields and clears them
 * again on unbind. The constructor looks each view up by id inside the row's view, and unbind may
 * run only once.
 */
package com.beldetec.goldbird.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class WarningActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WarningActivity.MyAdapter.ViewHolder target;

  public WarningActivity$MyAdapter$ViewHolder_ViewBinding(WarningActivity.MyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent or of another type, so the row layout must hold all
    // four ids as text views.
    target.textViewKind = Utils.findRequiredViewAsType(source, R.id.textView_kind, "field 'textViewKind'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textView_time, "field 'textViewTime'", TextView.class);
    target.textViewType = Utils.findRequiredViewAsType(source, R.id.textView_type, "field 'textViewType'", TextView.class);
    target.textViewContent = Utils.findRequiredViewAsType(source, R.id.textView_content, "field 'textViewContent'", TextView.class);
  }

  @Override
  public void unbind() {
    WarningActivity.MyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewKind = null;
    target.textViewTime = null;
    target.textViewType = null;
    target.textViewContent = null;
  }
}
