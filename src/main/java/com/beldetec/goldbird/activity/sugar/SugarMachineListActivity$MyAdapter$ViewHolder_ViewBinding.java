/*
 * Binds the three text views of one device list row to a ViewHolder's fields and clears them again
 * on unbind. ViewHolder's constructor calls ButterKnife.bind on the inflated row, which leads
 * here. No click listeners are set here, because the holder attaches the unbind label's listener
 * itself for each item it shows.
 */
package com.beldetec.goldbird.activity.sugar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class SugarMachineListActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SugarMachineListActivity.MyAdapter.ViewHolder target;

    public SugarMachineListActivity$MyAdapter$ViewHolder_ViewBinding(SugarMachineListActivity.MyAdapter.ViewHolder target,
            View source) {
        this.target = target;

        target.textViewSn = Utils.findRequiredViewAsType(source, R.id.textView_sn, "field 'textViewSn'", TextView.class);
        target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textView_time, "field 'textViewTime'", TextView.class);
        target.textViewUnbind = Utils.findRequiredViewAsType(source, R.id.textView_unbind, "field 'textViewUnbind'", TextView.class);
    }

    @Override
    public void unbind() {
        SugarMachineListActivity.MyAdapter.ViewHolder target = this.target;
        // A second unbind throws because the first one already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewSn = null;
        target.textViewTime = null;
        target.textViewUnbind = null;
    }
}
