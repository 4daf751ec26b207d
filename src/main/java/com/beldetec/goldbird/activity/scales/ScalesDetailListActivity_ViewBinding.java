/*
 * Wires the detail-list screen's date label, swipe-refresh container and list onto the activity's
 * fields, and clears them on unbind. The one-argument constructor searches from the window's decor
 * view, so the content view must already be set; the two-argument form accepts any root view. Each
 * lookup fails at once if the id is missing or the widget type differs.
 */
package com.beldetec.goldbird.activity.scales;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class ScalesDetailListActivity_ViewBinding implements Unbinder {
    private ScalesDetailListActivity target;
    
    public ScalesDetailListActivity_ViewBinding (ScalesDetailListActivity target) {
        this(target, target.getWindow().getDecorView());
    }
    
    public ScalesDetailListActivity_ViewBinding (
            ScalesDetailListActivity target,
            View source) {
        this.target = target;
        
        target.textViewDate = Utils.findRequiredViewAsType(source,
                R.id.textView_date,
                "field 'textViewDate'",
                TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source,
                R.id.swipeRefreshLayout,
                "field 'swipeRefreshLayout'",
                SwipeRefreshLayout.class);
        target.listView = Utils.findRequiredViewAsType(source,
                R.id.listView,
                "field 'listView'",
                ListView.class);
    }
    
    @Override
    public void unbind () {
        ScalesDetailListActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing the holder first makes any later unbind call hit the check above and throw.
        this.target = null;
        
        target.textViewDate = null;
        target.swipeRefreshLayout = null;
        target.listView = null;
    }
}
