/*
 * Binds the record-entry screen's value field and date label. It routes clicks on the date row and
 * on the save button to the activity's onViewClicked, passing the tapped view. Both listeners are
 * debounced, so a rapid repeat tap is ignored. The clicked views are kept in fields only so unbind
 * can detach their listeners, and unbind must run at most once.
 */
package com.beldetec.goldbird.activity.scales;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class ScalesWriteActivity_ViewBinding implements Unbinder {
    private ScalesWriteActivity target;
    
    private View view7f0801bb;
    private View view7f080085;
    
    public ScalesWriteActivity_ViewBinding (ScalesWriteActivity target) {
        this(target, target.getWindow().getDecorView());
    }
    
    public ScalesWriteActivity_ViewBinding (ScalesWriteActivity target, View source) {
        this.target = target;
        
        View view;
        target.editTextValue = Utils.findRequiredViewAsType(source,
                R.id.editText_value,
                "field 'editTextValue'",
                EditText.class);
        target.textViewOperateDate = Utils.findRequiredViewAsType(source,
                R.id.textView_operateDate,
                "field 'textViewOperateDate'",
                TextView.class);
        // Both ids share one handler, which tells them apart by the id of the view passed through.
        view = Utils.findRequiredView(source, R.id.linearLayout_operateDate, "method 'onViewClicked'");
        view7f0801bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_save, "method 'onViewClicked'");
        view7f080085 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }
    
    @Override
    public void unbind () {
        ScalesWriteActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.editTextValue = null;
        target.textViewOperateDate = null;
        
        // Removing the listeners drops the anonymous listeners' reference to the activity, which
        // the binding itself has already released above.
        view7f0801bb.setOnClickListener(null);
        view7f0801bb = null;
        view7f080085.setOnClickListener(null);
        view7f080085 = null;
    }
}
