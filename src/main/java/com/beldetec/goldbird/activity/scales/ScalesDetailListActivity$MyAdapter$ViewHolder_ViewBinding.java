/*
 * Binds the three row views of a detail-list item onto a ViewHolder and clears them again. The
 * constructor looks each view up by id under the row's root view and casts it to the field's
 * widget type. It keeps the holder so unbind can null the same three fields. unbind works once per
 * binding; a second call finds no holder and throws.
 */
package com.beldetec.goldbird.activity.scales;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class ScalesDetailListActivity$MyAdapter$ViewHolder_ViewBinding implements
        Unbinder {
    private ScalesDetailListActivity.MyAdapter.ViewHolder target;
    
    public ScalesDetailListActivity$MyAdapter$ViewHolder_ViewBinding (
            ScalesDetailListActivity.MyAdapter.ViewHolder target,
            View source) {
        this.target = target;
        
        // The quoted field name is used only in the error raised when the layout lacks this id or
        // holds a different widget type.
        target.textViewValue = Utils.findRequiredViewAsType(source,
                R.id.textView_value,
                "field 'textViewValue'",
                TextView.class);
        target.imageViewWaring = Utils.findRequiredViewAsType(source,
                R.id.imageView_waring,
                "field 'imageViewWaring'",
                ImageView.class);
        target.textViewTime = Utils.findRequiredViewAsType(source,
                R.id.textView_time,
                "field 'textViewTime'",
                TextView.class);
    }
    
    @Override
    public void unbind () {
        ScalesDetailListActivity.MyAdapter.ViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.textViewValue = null;
        target.imageViewWaring = null;
        target.textViewTime = null;
    }
}
