/*
 * Binds the list screen's refresh layout and list view into SugarMachineListActivity's fields and
 * forwards clicks on the bind button to its onViewClicked; unbind undoes both.
 */
package com.beldetec.goldbird.activity.sugar;

import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class SugarMachineListActivity_ViewBinding implements Unbinder {
    private SugarMachineListActivity target;

    private View viewButtonBind;

    public SugarMachineListActivity_ViewBinding(SugarMachineListActivity target) {
        // Searches the window's decor view, so the ids must be in the activity's inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    public SugarMachineListActivity_ViewBinding(final SugarMachineListActivity target, View source) {
        this.target = target;

        View view;
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        // The bind button has no field in the activity, so this binding holds the only reference
        // and uses it in unbind to remove the listener.
        view = Utils.findRequiredView(source, R.id.button_bind, "method 'onViewClicked'");
        viewButtonBind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SugarMachineListActivity target = this.target;
        // A second unbind throws because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.listView = null;

        viewButtonBind.setOnClickListener(null);
        viewButtonBind = null;
    }
}
