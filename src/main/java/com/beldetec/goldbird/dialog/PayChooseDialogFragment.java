/*
 * Payment-method picker laid out as a full-width strip at the bottom of the screen. onCreateDialog
 * shows the card price and sends both method rows and the pay button to onClick. Tapping a row
 * sets currentPay and swaps the green and gray tick icons, so exactly one method looks selected.
 * Pay passes the chosen key to the optional listener and then dismisses. The card bean is written
 * out in onSaveInstanceState and read back in onCreateDialog.
 */
package com.beldetec.goldbird.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.http.bean.vip.CardInfoBean;

/**
 * Bottom sheet showing a card's price and letting the user pick a payment method. The card bean
 * must be set before the dialog is shown, because onCreateDialog reads its price; a dialog recreated
 * by the system takes it back from its saved state.
 */
public class PayChooseDialogFragment extends DialogFragment implements View.OnClickListener {

    private Context context = null;
    /**
     * Selected method key, either "alipay" or "wechat" as set in onClick. It defaults to "alipay",
     * so pay works even if no row is tapped.
     */
    private String currentPay = "alipay";
    /**
     * Read in onCreateDialog for the price and saved under the key "cardInfoBean".
     */
    private CardInfoBean cardInfoBean = null;
    private OnPayChooseClickListener onPayChooseClickListener = null;

    /**
     * Kept as fields because onClick swaps their icons when the selection changes.
     */
    private ImageView imageView_alipay = null;
    private ImageView imageView_wechat = null;

    public CardInfoBean getCardInfoBean() {
        return cardInfoBean;
    }

    public void setCardInfoBean(CardInfoBean cardInfoBean) {
        this.cardInfoBean = cardInfoBean;
    }

    public OnPayChooseClickListener getOnPayChooseClickListener() {
        return onPayChooseClickListener;
    }

    public void setOnPayChooseClickListener(OnPayChooseClickListener onPayChooseClickListener) {
        this.onPayChooseClickListener = onPayChooseClickListener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = View.inflate(context, R.layout.dialog_pay_choose, null);
        TextView textView_price = view.findViewById(R.id.textView_price);
        LinearLayout linearLayout_alipay = view.findViewById(R.id.linearLayout_alipay);
        imageView_alipay = view.findViewById(R.id.imageView_alipay);
        LinearLayout linearLayout_wechat = view.findViewById(R.id.linearLayout_wechat);
        imageView_wechat = view.findViewById(R.id.imageView_wechat);
        Button button_pay = view.findViewById(R.id.button_pay);

        // A recreated fragment is a new instance whose field is null, so the bean is taken back
        // from the bundle. The key must match the one in onSaveInstanceState.
        if (savedInstanceState != null) {
            cardInfoBean = (CardInfoBean) savedInstanceState.getSerializable("cardInfoBean");
        }
        // The price is shown through a plain String.valueOf conversion, with no currency
        // formatting.
        textView_price.setText(String.valueOf(cardInfoBean.getPrice()));
        linearLayout_alipay.setOnClickListener(this);
        linearLayout_wechat.setOnClickListener(this);
        button_pay.setOnClickListener(this);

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
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The bean goes in with putSerializable, so CardInfoBean must be Serializable.
        outState.putSerializable("cardInfoBean", cardInfoBean);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each row sets currentPay to its own key, marks its own icon green and the other
            // gray.
            case R.id.linearLayout_alipay:
                currentPay = "alipay";
                imageView_alipay.setImageResource(R.drawable.ic_complete_green);
                imageView_wechat.setImageResource(R.drawable.ic_complete_gray);
                break;
            case R.id.linearLayout_wechat:
                currentPay = "wechat";
                imageView_alipay.setImageResource(R.drawable.ic_complete_gray);
                imageView_wechat.setImageResource(R.drawable.ic_complete_green);
                break;
            case R.id.button_pay:
                // An empty key returns here before the listener is called or the dialog closes.
                if (TextUtils.isEmpty(currentPay)) {
                    return;
                }
                // The listener is optional, and the dialog dismisses after the call either way.
                if (onPayChooseClickListener != null) {
                    onPayChooseClickListener.onClick(v, currentPay);
                }
                dismiss();
                break;
            default:
                break;
        }
    }
}
