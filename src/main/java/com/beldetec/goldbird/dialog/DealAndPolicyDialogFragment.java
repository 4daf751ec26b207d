/*
 * Bottom dialog that asks the user to accept the deal and policy documents before continuing. The
 * checkbox drives isAgree through onCheckedChanged, and each text link opens its document screen.
 * The agree button saves acceptance through SharedPreferencesUtil and dismisses, but only while
 * the box is checked. Until then, tapping agree has no effect and the dialog stays up.
 */
package com.beldetec.goldbird.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.activity.DealActivity;
import com.beldetec.goldbird.activity.PolicyActivity;
import com.beldetec.goldbird.utils.SharedPreferencesUtil;

public class DealAndPolicyDialogFragment extends DialogFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private Context context = null;

    /**
     * Mirrors the checkbox. It starts false, so agree does nothing until the user checks the box.
     */
    private boolean isAgree = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = View.inflate(context, R.layout.dialog_deal_and_policy, null);
        CheckBox checkBox = view.findViewById(R.id.dialog_checkBox);
        TextView textView_deal = view.findViewById(R.id.dialog_textView_deal);
        TextView textView_policy = view.findViewById(R.id.dialog_textView_policy);
        TextView textView_agree = view.findViewById(R.id.dialog_textView_agree);

        // The checkbox reports to onCheckedChanged and the three text views report to onClick,
        // both implemented by this fragment.
        checkBox.setOnCheckedChangeListener(this);
        textView_deal.setOnClickListener(this);
        textView_policy.setOnClickListener(this);
        textView_agree.setOnClickListener(this);

        Dialog dialog = new Dialog(getActivity(), R.style.dialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.dialogAnimationStyle);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_textView_deal:
                // The document screen opens on top while the dialog stays open, so the user comes
                // back to it afterwards.
                context.startActivity(new Intent(context, DealActivity.class));
                break;
            case R.id.dialog_textView_policy:
                context.startActivity(new Intent(context, PolicyActivity.class));
                break;
            case R.id.dialog_textView_agree:
                // When unchecked, the tap is ignored with no message. When checked, the flag is
                // saved as true and the dialog closes. Nothing here ever saves false.
                if (isAgree) {
                    SharedPreferencesUtil.setAgreeDealAndPolicy(true);
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the dialog's checkbox updates isAgree; any other compound button is ignored.
        switch (buttonView.getId()) {
            case R.id.dialog_checkBox:
                isAgree = isChecked;
                break;
            default:
                break;
        }
    }
}
