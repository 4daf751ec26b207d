/*
 * Binds the search screen's text box, pull-to-refresh container and list to the activity's fields
 * by id, and releases them in unbind. The one-argument constructor searches the whole window by
 * using the decor view as the root.
 */
package com.beldetec.goldbird.activity.friends;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class SearchFriendsActivity_ViewBinding implements Unbinder {
  private SearchFriendsActivity target;

  public SearchFriendsActivity_ViewBinding(SearchFriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchFriendsActivity_ViewBinding(SearchFriendsActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.editText_search, "field 'editTextSearch'", EditText.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    SearchFriendsActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextSearch = null;
    target.swipeRefreshLayout = null;
    target.listView = null;
  }
}
