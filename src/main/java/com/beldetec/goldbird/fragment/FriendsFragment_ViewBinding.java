/*
 * Binds FriendsFragment's refresh layout and list, and routes taps on the action image, action
 * text and search text to its onViewClicked. The three clickable views are kept in fields so
 * unbind can detach their listeners; unbind nulls everything and may run only once.
 */
package com.beldetec.goldbird.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class FriendsFragment_ViewBinding implements Unbinder {
  private FriendsFragment target;

  private View imageViewActionView;
  private View textViewActionView;
  private View textViewSearchView;

  public FriendsFragment_ViewBinding(final FriendsFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // Required views throw on a missing id; the quoted description names the handler method in
    // that error message.
    view = Utils.findRequiredView(source, R.id.imageView_action, "method 'onViewClicked'");
    imageViewActionView = view;
    // DebouncingOnClickListener is ButterKnife's click filter, which drops a further click that
    // arrives before the one already being handled has finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_action, "method 'onViewClicked'");
    textViewActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_search, "method 'onViewClicked'");
    textViewSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FriendsFragment target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.listView = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // a fragment whose bindings are cleared.
    imageViewActionView.setOnClickListener(null);
    imageViewActionView = null;
    textViewActionView.setOnClickListener(null);
    textViewActionView = null;
    textViewSearchView.setOnClickListener(null);
    textViewSearchView = null;
  }
}
