/*
 * Receives callbacks from the WeChat SDK and relays login results inside the app, then closes
 * itself. initData creates the IWXAPI and passes it the launching intent, and onNewIntent passes
 * later intents to the same instance. The SDK then calls onResp, which sends the error code and
 * auth code through LocalBroadcastManager and finishes without a transition animation. Listeners
 * register for WECHAT_AUTH_RESULT_ACTION and read the two extras.
 */
package com.beldetec.goldbird.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * These keys are the contract with receivers: the error extra carries an int and the code
     * extra carries a String.
     */
    public static final String WECHAT_AUTH_RESULT_ACTION = "com.beldetec.goldbird.WECHAT_AUTH_RESULT_ACTION";
    public static final String WECHAT_AUTH_ERR_RESULT_EXTRA = "com.beldetec.goldbird.WECHAT_AUTH_ERR_RESULT_EXTRA";
    public static final String WECHAT_AUTH_CODE_RESULT_EXTRA = "com.beldetec.goldbird.WECHAT_AUTH_CODE_RESULT_EXTRA";

    /**
     * WXPayEntryActivity reuses this id, so both activities create the API with the same app id.
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_wxentry;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.handleIntent(getIntent(), this);

    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reuses the api set in initData, so initData must have run before a new intent arrives.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Only login responses are relayed, and the cast is valid only inside this branch;
        // message-send responses are ignored, but every response still finishes the activity.
        if(resp.getType()==ConstantsAPI.COMMAND_SENDAUTH){
            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            sendAuthResultBroadcast(authResp.errCode,authResp.code);
        }else if(resp.getType()==ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX){

        }
        finish();
        overridePendingTransition(0,0);
    }

    /**
     * A local broadcast reaches only receivers registered in this process.
     */
    private void sendAuthResultBroadcast(int errCode,String code){
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        Intent intent = new Intent();
        intent.setAction(WECHAT_AUTH_RESULT_ACTION);
        intent.putExtra(WECHAT_AUTH_ERR_RESULT_EXTRA,errCode);
        intent.putExtra(WECHAT_AUTH_CODE_RESULT_EXTRA,code);
        localBroadcastManager.sendBroadcast(intent);
    }
}
