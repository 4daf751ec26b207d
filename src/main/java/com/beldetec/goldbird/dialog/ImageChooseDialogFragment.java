/*
 * Builds a full-width bottom sheet from dialog_image_choose whose two text rows hand the tapped
 * view to an optional listener and then close the sheet. onAttach keeps the host context, and
 * onCreateDialog later uses it to inflate the layout, so the dialog can only be built after the
 * fragment is attached. The listener should be set before the sheet is shown.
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
 * Bottom sheet asking where a picture comes from: the camera or the album. The tapped view
 * (dialog_textView_take or dialog_textView_album) goes to the listener.
 */
public class ImageChooseDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Set in onAttach and null before it; onCreateDialog inflates with it.
     */
    private Context context = null;
    /**
     * Optional: with no listener a tap only closes the sheet.
     */
    private OnImageChooseClickListener onImageChooseClickListener = null;

    public OnImageChooseClickListener getOnImageChooseClickListener() {
        return onImageChooseClickListener;
    }

    public void setOnImageChooseClickListener(OnImageChooseClickListener onImageChooseClickListener) {
        this.onImageChooseClickListener = onImageChooseClickListener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the sheet's size comes from the window
        // settings below.
        View view = View.inflate(context, R.layout.dialog_image_choose, null);
        TextView textView_take = view.findViewById(R.id.dialog_textView_take);
        TextView textView_album = view.findViewById(R.id.dialog_textView_album);
        // Both rows share this fragment's onClick, and the listener tells them apart by the view
        // it receives.
        textView_take.setOnClickListener(this);
        textView_album.setOnClickListener(this);

        Dialog dialog = new Dialog(getActivity(), R.style.dialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Without a window the dialog still shows, only without the animation and bottom
        // placement.
        if (window != null) {
            window.setWindowAnimations(R.style.dialogAnimationStyle);
            window.getDecorView().setPadding(0, 0, 0, 0);
            // Bottom gravity, zero decor padding and a MATCH_PARENT width together pin the sheet
            // to the bottom edge, spanning the screen, as tall as its two rows.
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
        if (onImageChooseClickListener != null) {
            onImageChooseClickListener.onClick(v);
        }
        // Runs on every tap, so a second tap cannot fire the listener again.
        dismiss();
    }
}
