/*
 * Bottom dialog that shares an article link through the WeChat open SDK. Both share buttons run
 * one branch that creates and registers the API and builds a web-page message from the article's
 * url, title and brief, using the launcher icon as the thumbnail. An inner switch on the tapped id
 * then picks chat or timeline as the target, and the request is sent. Every share or cancel tap
 * dismisses the dialog.
 */
package com.beldetec.goldbird.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.intent.ArticleIntent;
import com.beldetec.goldbird.utils.WXUtil;

/**
 * Bottom sheet that shares an article link to a WeChat chat or to moments. articleIntent must be
 * set before a share button is tapped; a dialog recreated by the system takes it back from its
 * saved state.
 */
public class ShareDialogFragment extends DialogFragment implements View.OnClickListener {

    private Context context = null;

    /**
     * Supplies the url, title and brief for the message, and is saved and restored under the key
     * "articleIntent".
     */
    private ArticleIntent articleIntent = null;

    public ArticleIntent getArticleIntent() {
        return articleIntent;
    }

    public void setArticleIntent(ArticleIntent articleIntent) {
        this.articleIntent = articleIntent;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Restored before the views are built; the key must match the one in onSaveInstanceState.
        if (savedInstanceState != null) {
            articleIntent = (ArticleIntent) savedInstanceState.getSerializable("articleIntent");
        }
        // Each of the three text views routes to onClick below.
        View view = View.inflate(getActivity(), R.layout.dialog_share, null);
        TextView textView_share_wx = view.findViewById(R.id.dialog_textView_share_wx);
        TextView textView_share_moments = view.findViewById(R.id.dialog_textView_share_moments);
        TextView textView_cancel = view.findViewById(R.id.dialog_textView_cancel);
        textView_share_wx.setOnClickListener(this);
        textView_share_moments.setOnClickListener(this);
        textView_cancel.setOnClickListener(this);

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
        // Stored with putSerializable, so ArticleIntent must be Serializable.
        outState.putSerializable("articleIntent", articleIntent);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_textView_share_moments:
            // Both share ids fall through to the same message-building code; only the scene chosen
            // below differs.
            case R.id.dialog_textView_share_wx:
                // The API object is created and registered with the app id string on every share
                // tap.
                IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
                api.registerApp("YOUR_WECHAT_APP_ID");
                WXWebpageObject wpo = new WXWebpageObject();
                wpo.webpageUrl = articleIntent.getUrl();
                WXMediaMessage msg = new WXMediaMessage(wpo);
                msg.title = articleIntent.getTitle();
                msg.description = articleIntent.getBrief();
                // The launcher icon is decoded to a Bitmap and converted by WXUtil into the byte
                // array that thumbData needs.
                Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                msg.thumbData = WXUtil.bmpToByteArray(thumb, false);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds gives each request its own transaction tag,
                // unless two taps land in the same millisecond.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                // Moments maps to WXSceneTimeline and chat to WXSceneSession. The default case
                // cannot run, because the outer switch only enters here for those two ids.
                switch (v.getId()) {
                    case R.id.dialog_textView_share_moments:
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        break;
                    case R.id.dialog_textView_share_wx:
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        break;
                    default:
                        break;
                }
                // The dialog closes right after sendReq, whatever the call returns.
                api.sendReq(req);
                dismiss();
                break;
            case R.id.dialog_textView_cancel:
                // Cancel only closes the dialog, with nothing sent.
                dismiss();
                break;
            default:
                break;
        }
    }
}
