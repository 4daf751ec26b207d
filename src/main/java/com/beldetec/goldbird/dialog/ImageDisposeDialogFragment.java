/*
 * Shows a full-width bottom sheet from dialog_image_dispose whose preview and delete rows pass the
 * tapped view to an optional listener, after which the sheet closes. The context saved in onAttach
 * is what onCreateDialog inflates with, so the dialog is built only once the fragment is attached.
 * The caller sets the listener before showing the sheet.
 */
package com.beldetec.goldbird.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.beldetec.goldbird.R;

/**
 * Bottom sheet for a picture already chosen: preview it or delete it. The tapped view
 * (dialog_textView_preview or dialog_textView_delete) goes to the listener.
 */
public class ImageDisposeDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Null until onAttach runs; onCreateDialog relies on it.
     */
    private Context context = null;
    /**
     * May stay null, in which case a tap just dismisses the sheet.
     */
    private OnDisposeClickListener onDisposeClickListener = null;

    public OnDisposeClickListener getOnDisposeClickListener() {
        return onDisposeClickListener;
    }

    public void setOnDisposeClickListener(OnDisposeClickListener onDisposeClickListener) {
        this.onDisposeClickListener = onDisposeClickListener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Inflated with no parent view, so the window settings below decide the sheet's size.
        View view = View.inflate(context, R.layout.dialog_image_dispose, null);
        TextView textView_preview = view.findViewById(R.id.dialog_textView_preview);
        TextView textView_delete = view.findViewById(R.id.dialog_textView_delete);
        // Both rows route to this fragment's onClick; the listener tells them apart by the view.
        textView_preview.setOnClickListener(this);
        textView_delete.setOnClickListener(this);

        Dialog dialog = new Dialog(getActivity(), R.style.dialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // If the dialog has no window it shows without the animation and the bottom placement.
        if (window != null) {
            window.setWindowAnimations(R.style.dialogAnimationStyle);
            window.getDecorView().setPadding(0, 0, 0, 0);
            // Bottom gravity with zero decor padding and MATCH_PARENT width keeps the sheet flush
            // with the bottom edge, full width, as tall as its content.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // The listener gets the choice before the dialog closes.
        if (onDisposeClickListener != null) {
            onDisposeClickListener.onClick(v);
        }
        // Every tap closes the sheet, whether or not a listener is set.
        dismiss();
    }
}
