/*
 * Binds the activity's refresh layout and list view by id, and clears them on unbind. The
 * one-argument constructor searches the window's decor view, so the content layout must already be
 * set when binding runs.
 */
package com.beldetec.goldbird.activity.remind;

import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class MedicationReminderSetActivity_ViewBinding implements Unbinder {
  private MedicationReminderSetActivity target;

  public MedicationReminderSetActivity_ViewBinding(MedicationReminderSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MedicationReminderSetActivity_ViewBinding(MedicationReminderSetActivity target,
      View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    MedicationReminderSetActivity target = this.target;
    // As in the row binding, target is nulled first, so a second unbind throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.listView = null;
  }
}
