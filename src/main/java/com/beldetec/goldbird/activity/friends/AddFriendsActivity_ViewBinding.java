/*
 * Connects AddFriendsActivity to its layout. The constructor requires the list and three action
 * rows, stores the list in the activity, and gives each row a debouncing listener that calls
 * onViewClicked with the tapped view. unbind nulls the list field, detaches the three listeners
 * and throws if it runs a second time.
 */
package com.beldetec.goldbird.activity.friends;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

/**
 * Binds the waiting list and routes the scan, search and my-code rows to onViewClicked; unbind
 * undoes both.
 */
public class AddFriendsActivity_ViewBinding implements Unbinder {
  private AddFriendsActivity target;

  /**
   * The clickable rows are kept so unbind can detach their listeners.
   */
  private View viewScan;
  private View viewSearch;
  private View viewMyQrcode;

  public AddFriendsActivity_ViewBinding(AddFriendsActivity target) {
    // The decor view is the lookup root, so the ids must belong to the activity's own window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public AddFriendsActivity_ViewBinding(final AddFriendsActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // The row is needed only for its click, so no activity field is set, and a missing id throws
    // here.
    view = Utils.findRequiredView(source, R.id.textView_scan, "method 'onViewClicked'");
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_search, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_my_qrcode, "method 'onViewClicked'");
    viewMyQrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddFriendsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target right after the check is what makes a second call fail.
    this.target = null;

    target.listView = null;

    viewScan.setOnClickListener(null);
    viewScan = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewMyQrcode.setOnClickListener(null);
    viewMyQrcode = null;
  }
}
