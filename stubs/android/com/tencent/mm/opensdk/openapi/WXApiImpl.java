package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * Stand-in for the WeChat app behind the OpenSDK: a sign-in/pay/share service stand-in. sendReq
 * answers the way WeChat does, by starting the app's own entry activity
 * (&lt;package&gt;.wxapi.WXEntryActivity for sign-in and share, &lt;package&gt;.wxapi.WXPayEntryActivity
 * for pay) with the answer in the Intent extras; handleIntent reads it back. Sign-in answers
 * ERR_OK with the fixed auth code of this device's WeChat user, share answers ERR_OK (sent), pay
 * answers ERR_USER_CANCEL (unpaid).
 */
class WXApiImpl implements IWXAPI {

    /** The auth code that identifies this device's WeChat user; the same on every sign-in. */
    static final String AUTH_CODE = "wx-auth-code-1";

    /** Pay answers ERR_OK instead of ERR_USER_CANCEL only when a test in this package sets this. */
    static volatile boolean answerPaid = false;

    private static final String EXTRA_TYPE = "com.tencent.mm.opensdk.resp.type";
    private static final String EXTRA_ERR_CODE = "com.tencent.mm.opensdk.resp.errCode";
    private static final String EXTRA_AUTH_CODE = "com.tencent.mm.opensdk.resp.code";

    private final Context context;
    private String appId;

    WXApiImpl(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        this.appId = appId;
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (req == null) {
            return false;
        }
        Bundle answer = new Bundle();
        answer.putInt(EXTRA_TYPE, req.getType());
        String entry;
        if (req instanceof SendAuth.Req) {
            answer.putInt(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
            answer.putString(EXTRA_AUTH_CODE, AUTH_CODE);
            entry = ".wxapi.WXEntryActivity";
        } else if (req instanceof SendMessageToWX.Req) {
            answer.putInt(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
            entry = ".wxapi.WXEntryActivity";
        } else if (req instanceof PayReq) {
            answer.putInt(EXTRA_ERR_CODE, answerPaid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL);
            entry = ".wxapi.WXPayEntryActivity";
        } else {
            return false;
        }
        String packageName = context.getPackageName();
        Intent intent = new Intent();
        intent.setClassName(packageName, packageName + entry);
        intent.putExtras(answer);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            return false;
        }
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || handler == null || !intent.hasExtra(EXTRA_TYPE)) {
            return false;
        }
        BaseResp resp;
        switch (intent.getIntExtra(EXTRA_TYPE, 0)) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                SendAuth.Resp authResp = new SendAuth.Resp();
                authResp.code = intent.getStringExtra(EXTRA_AUTH_CODE);
                resp = authResp;
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                resp = new SendMessageToWX.Resp();
                break;
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                resp = new PayResp();
                break;
            default:
                return false;
        }
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
        handler.onResp(resp);
        return true;
    }
}
