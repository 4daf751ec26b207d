/*
 * Binds the activity's swipe refresh layout and list view from its layout, and clears them again
 * on unbind, which can run only once.
 */
package com.beldetec.goldbird.activity.remind;

import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class MedicationReminderActivity_ViewBinding implements Unbinder {
  private MedicationReminderActivity target;

  public MedicationReminderActivity_ViewBinding(MedicationReminderActivity target) {
    // With no source given, views are searched from the window's decor view, so the content layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MedicationReminderActivity_ViewBinding(MedicationReminderActivity target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    MedicationReminderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call hits the check above.
    this.target = null;

    target.swipeRefreshLayout = null;
    target.listView = null;
  }
}
