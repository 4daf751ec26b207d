/*
 * Receives WeChat payment results and relays them inside the app. initData creates the IWXAPI with
 * WXEntryActivity's app id and passes it the launching intent, and onNewIntent passes later
 * intents to the same instance. onResp then sends the payment error code as a local broadcast and
 * finishes without a transition animation.
 */
package com.beldetec.goldbird.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler{

    public static final String WECHAT_PAY_RESULT_ACTION = "com.beldetec.goldbird.WECHAT_PAY_RESULT_ACTION";
    /**
     * Receivers read this extra as an int; the broadcast carries only the error code.
     */
    public static final String WECHAT_PAY_RESULT_EXTRA = "com.beldetec.goldbird.WECHAT_PAY_RESULT_EXTRA";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getContentId() {
        return R.layout.activity_wxpay_entry;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        api = WXAPIFactory.createWXAPI(context, WXEntryActivity.APP_ID, true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reuses the api set in initData, so initData must have run first.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types send no broadcast, but the activity still closes for all of them.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            sendPayResultBroadcast(resp.errCode);
        }
        finish();
        overridePendingTransition(0,0);
    }

    private void sendPayResultBroadcast(int errCode){
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        Intent intent = new Intent();
        intent.setAction(WECHAT_PAY_RESULT_ACTION);
        intent.putExtra(WECHAT_PAY_RESULT_EXTRA,errCode);
        localBroadcastManager.sendBroadcast(intent);
    }
}
