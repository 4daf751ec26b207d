/*
 * Finds the parent and child tab rows by id and assigns them to KnowledgeActivity. No click
 * listeners are set here because the activity attaches them to each tab it inflates. unbind nulls
 * both fields and throws if they were already cleared.
 */
package com.beldetec.goldbird.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class KnowledgeActivity_ViewBinding implements Unbinder {
  private KnowledgeActivity target;

  public KnowledgeActivity_ViewBinding(KnowledgeActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public KnowledgeActivity_ViewBinding(KnowledgeActivity target, View source) {
    this.target = target;

    target.linearLayoutTabParent = Utils.findRequiredViewAsType(source, R.id.linearLayout_tab_parent, "field 'linearLayoutTabParent'", LinearLayout.class);
    target.linearLayoutTabChild = Utils.findRequiredViewAsType(source, R.id.linearLayout_tab_child, "field 'linearLayoutTabChild'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    KnowledgeActivity target = this.target;
    // A second unbind fails here because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutTabParent = null;
    target.linearLayoutTabChild = null;
  }
}
