/*
 * Attaches the activity's swipe layout and list view by id, and unbind sets both fields back to
 * null. The one-argument constructor searches the window's decor view, so the content layout must
 * already be set or the required lookups fail.
 */
package com.beldetec.goldbird.activity.friends;

import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class MyApplyingFriendsActivity_ViewBinding implements Unbinder {
  private MyApplyingFriendsActivity target;

  public MyApplyingFriendsActivity_ViewBinding(MyApplyingFriendsActivity target) {
    // Uses the whole window as the search root for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public MyApplyingFriendsActivity_ViewBinding(MyApplyingFriendsActivity target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    MyApplyingFriendsActivity target = this.target;
    // A repeated unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.listView = null;
  }
}
