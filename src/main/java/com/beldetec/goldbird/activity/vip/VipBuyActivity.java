/*
 * Lets the user pick a membership card and pay for it with Alipay or WeChat Pay. initData fetches
 * the cards and builds one selectable row per card. Tapping a row records that card in
 * currentBuyCard, and the confirm button opens a payment chooser that asks the server for order
 * data for the chosen method. The Alipay result comes back through mHandler from a worker thread,
 * and the WeChat result comes through a local broadcast that initView registers and onDestroy
 * removes. Every success path shows the same dialog; dismissing it opens VipMineActivity when no
 * active membership was passed in, and then finishes this screen.
 */
package com.beldetec.goldbird.activity.vip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.alipay.PayResult;
import com.beldetec.goldbird.dialog.OnPayChooseClickListener;
import com.beldetec.goldbird.dialog.PayChooseDialogFragment;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.pay.GetWechatInfoBean;
import com.beldetec.goldbird.http.bean.vip.CardInfoBean;
import com.beldetec.goldbird.http.bean.vip.GetActiveVipBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.pay.GetAlipayInfoRequestBean;
import com.beldetec.goldbird.http.request_bean.pay.GetWechatInfoRequestBean;
import com.beldetec.goldbird.utils.PriceUtil;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class VipBuyActivity extends BaseActivity {

    /**
     * Container for the card rows. OnItemClickListener walks its children to clear the selection.
     */
    @BindView(R.id.linearLayout_item)
    LinearLayout linearLayoutItem;

    /**
     * Card from the last tapped row. It stays null until a row is tapped; the confirm button
     * checks it, and the payment requests read its card code.
     */
    private CardInfoBean currentBuyCard = null;

    /**
     * Active membership passed in the "obj" extra. When non-null, the title changes to the upgrade
     * wording and a successful payment skips opening VipMineActivity.
     */
    private GetActiveVipBean getActiveVipBean = null;

    /**
     * Set in initView and needed in onDestroy to unregister the receiver, so initView must run
     * before the screen is destroyed.
     */
    private LocalBroadcastManager mBroadcastManager;

    /**
     * Handles WeChat payment results posted under WECHAT_PAY_RESULT_ACTION. A missing extra yields
     * -100, which matches neither ERR_OK nor ERR_USER_CANCEL, so it shows the error toast.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int result = intent.getIntExtra("com.beldetec.goldbird.WECHAT_PAY_RESULT_EXTRA", -100);
            switch (result) {
                case BaseResp.ErrCode.ERR_OK:
                    AlertDialog.Builder builder = new AlertDialog.Builder(VipBuyActivity.this.context);
                    builder.setTitle("提示");
                    builder.setMessage("会员购买成功");
                    builder.setPositiveButton("确定", null);
                    // Dismissing the dialog in any way picks the next step. A new member
                    // (getActiveVipBean null) is sent to VipMineActivity; an upgrading member just
                    // leaves this screen.
                    builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (getActiveVipBean == null) {
                                goActivity(VipMineActivity.class);
                            }
                            finish();
                        }
                    });
                    builder.show();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Toast.makeText(VipBuyActivity.this.context, "取消支付", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Toast.makeText(VipBuyActivity.this.context, "支付错误", Toast.LENGTH_SHORT).show();
                    break;
            }

        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_vip_buy;
    }

    @Override
    public void initView() {
        // This value sets the title here, and every success dialog later reads it again to decide
        // whether to open VipMineActivity.
        getActiveVipBean = (GetActiveVipBean) getIntent().getSerializableExtra("obj");
        if (getActiveVipBean != null) {
            setTitle("升级会员");
        } else {
            setTitle("成为会员");
        }
        // The manager comes from the application context, so any code using LocalBroadcastManager
        // with the same app can reach this receiver.
        mBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        IntentFilter filter = new IntentFilter("com.beldetec.goldbird.WECHAT_PAY_RESULT_ACTION");
        mBroadcastManager.registerReceiver(broadcastReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver so WeChat results no longer reach this destroyed screen.
        mBroadcastManager.unregisterReceiver(broadcastReceiver);
        mBroadcastManager = null;
        broadcastReceiver = null;
    }


    @Override
    public void initData() {
        // A successful response rebuilds the rows, one per returned card. The failure callback
        // returns false and does no local handling.
        RetrofitClient.getInstance().GetCardInfo(context, new OnHttpResultListener<HttpResult<List<CardInfoBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<CardInfoBean>>> call, HttpResult<List<CardInfoBean>> t) {
                List<CardInfoBean> list = t.getData();
                // Existing rows are removed first, so a repeated load does not duplicate them.
                linearLayoutItem.removeAllViews();
                for (CardInfoBean bean : list) {
                    View layout = View.inflate(context, R.layout.item_vip_buy, null);
                    layout.setOnClickListener(new OnItemClickListener(bean));
                    TextView textViewText = layout.findViewById(R.id.textView_text);
                    TextView textViewPrice1 = layout.findViewById(R.id.textView_price_1);
                    TextView textViewPrice2 = layout.findViewById(R.id.textView_price_2);
                    TextView textViewPrice3 = layout.findViewById(R.id.textView_price_3);
                    textViewText.setText(bean.getCardName());
                    // The formatted price is written first. An exact 0.0 price then replaces it
                    // with the free label and hides the views on either side. For example, a 0.0
                    // card shows only that label, while a 9.9 card shows all three price views
                    // with the formatted value in the middle.
                    textViewPrice2.setText(PriceUtil.formatPrice(bean.getPrice()));
                    if (bean.getPrice() == 0.0) {
                        textViewPrice1.setVisibility(View.GONE);
                        textViewPrice2.setText("免费");
                        textViewPrice3.setVisibility(View.GONE);
                    }
                    linearLayoutItem.addView(layout);
                }
            }

            @Override
            public boolean onFailure(Call<HttpResult<List<CardInfoBean>>> call, HttpResult<List<CardInfoBean>> t, Throwable e) {
                return false;
            }
        });
    }

    /**
     * Each row gets its own listener that holds its card, so a tap knows its card without looking
     * up the row's index.
     */
    private class OnItemClickListener implements View.OnClickListener {
        private CardInfoBean cardInfoBean = null;

        public OnItemClickListener(CardInfoBean cardInfoBean) {
            this.cardInfoBean = cardInfoBean;
        }

        @Override
        public void onClick(View v) {
            // Every row is deselected before the tapped one is selected, so at most one row looks
            // selected, matching the single currentBuyCard.
            for (int i = 0; i < linearLayoutItem.getChildCount(); i++) {
                View child = linearLayoutItem.getChildAt(i);
                child.setSelected(false);
            }
            v.setSelected(true);
            currentBuyCard = cardInfoBean;
        }
    }

    /**
     * VipBuyActivity_ViewBinding wires both views to this method, and the method tells them apart
     * by view id.
     */
    @OnClick({R.id.button_confirm, R.id.textView_deal_member})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_confirm: {
                // With no card chosen, the chooser is not opened and a toast asks the user to pick
                // a card.
                if (currentBuyCard == null) {
                    Toast.makeText(context, "请选择会员卡种类", Toast.LENGTH_SHORT).show();
                    return;
                }
                PayChooseDialogFragment payChooseDialogFragment = new PayChooseDialogFragment();
                payChooseDialogFragment.setCardInfoBean(currentBuyCard);
                payChooseDialogFragment.setOnPayChooseClickListener(new OnPayChooseClickListener() {
                    @Override
                    public void onClick(View v, final String index) {
                        // index is the payment-method key from the chooser. Any key other than
                        // "alipay" or "wechat" does nothing.
                        switch (index) {
                            case "alipay":
                                GetAlipayInfoRequestBean getAlipayInfoRequestBean = new GetAlipayInfoRequestBean();
                                // currentBuyCard is read when the method is picked, and only its
                                // card code is sent to fetch the order.
                                getAlipayInfoRequestBean.setCardCode(currentBuyCard.getCardCode());
                                RetrofitClient.getInstance().GetAlipayInfo(context, new HttpRequest<>(getAlipayInfoRequestBean),
                                        new OnHttpResultListener<HttpResult<String>>() {
                                            @Override
                                            public void onResponse(Call<HttpResult<String>> call, HttpResult<String> t) {
                                                final String orderInfo = t.getData();
                                                // payV2 waits for the payment to finish, so it runs
                                                // on a new thread. Its result map is sent to
                                                // mHandler as an SDK_PAY_FLAG message, which is
                                                // handled on the main thread.
                                                Runnable payRunnable = new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        PayTask alipay = new PayTask(VipBuyActivity.this);
                                                        Map<String, String> result = alipay.payV2(orderInfo, true);

                                                        Message msg = new Message();
                                                        msg.what = SDK_PAY_FLAG;
                                                        msg.obj = result;
                                                        mHandler.sendMessage(msg);
                                                    }
                                                };
                                                Thread payThread = new Thread(payRunnable);
                                                payThread.start();
                                            }

                                            @Override
                                            public boolean onFailure(Call<HttpResult<String>> call, HttpResult<String> t, Throwable e) {
                                                // The server error code 6000 is treated as a
                                                // completed purchase: the success dialog is shown
                                                // and true is returned. Any other failure returns
                                                // false.
                                                if (t != null && t.getErrCode() == 6000) {
                                                    AlertDialog.Builder builder = new AlertDialog.Builder(VipBuyActivity.this.context);
                                                    builder.setTitle("提示");
                                                    builder.setMessage("会员购买成功");
                                                    builder.setPositiveButton("确定", null);
                                                    builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                        @Override
                                                        public void onDismiss(DialogInterface dialog) {
                                                            if (getActiveVipBean == null) {
                                                                goActivity(VipMineActivity.class);
                                                            }
                                                            finish();
                                                        }
                                                    });
                                                    builder.show();
                                                    return true;
                                                }
                                                return false;
                                            }
                                        });
                                break;
                            case "wechat":
                                GetWechatInfoRequestBean getWechatInfoRequestBean = new GetWechatInfoRequestBean();
                                getWechatInfoRequestBean.setCardCode(currentBuyCard.getCardCode());
                                RetrofitClient.getInstance().GetWechatInfo(context, new HttpRequest<>(getWechatInfoRequestBean),
                                        new OnHttpResultListener<HttpResult<GetWechatInfoBean>>() {
                                            @Override
                                            public void onResponse(Call<HttpResult<GetWechatInfoBean>> call, HttpResult<GetWechatInfoBean> t) {
                                                GetWechatInfoBean postPayBean = t.getData();
                                                // Each PayReq field is copied from the server
                                                // response. sendReq does not wait for the outcome;
                                                // broadcastReceiver handles the result when it is
                                                // posted under WECHAT_PAY_RESULT_ACTION.
                                                IWXAPI api = WXAPIFactory.createWXAPI(VipBuyActivity.this.context, "YOUR_WECHAT_APP_ID", true);
                                                PayReq req = new PayReq();
                                                req.appId = postPayBean.getAppid();
                                                req.partnerId = postPayBean.getPartnerid();
                                                req.prepayId = postPayBean.getPrepayid();
                                                req.packageValue = postPayBean.getPkg();
                                                req.nonceStr = postPayBean.getNoncestr();
                                                req.timeStamp = postPayBean.getTimestamp();
                                                req.sign = postPayBean.getSign();
                                                api.sendReq(req);
                                            }

                                            @Override
                                            public boolean onFailure(Call<HttpResult<GetWechatInfoBean>> call, HttpResult<GetWechatInfoBean> t, Throwable e) {
                                                // Same handling of error code 6000 as in the Alipay
                                                // request.
                                                if (t != null && t.getErrCode() == 6000) {
                                                    AlertDialog.Builder builder = new AlertDialog.Builder(VipBuyActivity.this.context);
                                                    builder.setTitle("提示");
                                                    builder.setMessage("会员购买成功");
                                                    builder.setPositiveButton("确定", null);
                                                    builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                        @Override
                                                        public void onDismiss(DialogInterface dialog) {
                                                            if (getActiveVipBean == null) {
                                                                goActivity(VipMineActivity.class);
                                                            }
                                                            finish();
                                                        }
                                                    });
                                                    builder.show();
                                                    return true;
                                                }
                                                return false;
                                            }
                                        });
                                break;
                            default:
                        }
                    }
                });
                // The chooser gets the selected card and calls back with a method key, so no order
                // is requested until the user picks a method.
                payChooseDialogFragment.show(getSupportFragmentManager(), "payChoose");
                break;
            }
            case R.id.textView_deal_member: {
                goActivity(DealMemberActivity.class);
                break;
            }
        }
    }

    /**
     * Value of what on the message the Alipay thread sends to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;


    /**
     * The Handler is built with no Looper argument while the activity is created on the main
     * thread, so it runs messages from the pay thread on the main looper, where dialogs and toasts
     * may be shown.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            // The pay thread may answer after this screen is destroyed, when it has no window left.
            if (isDestroyed()) {
                return;
            }
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(VipBuyActivity.this.context);
                builder.setTitle("提示");
                builder.setMessage("会员购买成功");
                builder.setPositiveButton("确定", null);
                builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (getActiveVipBean == null) {
                            goActivity(VipMineActivity.class);
                        }
                        finish();
                    }
                });
                builder.show();
            } else {
                // Status "6001" gets its own toast, and any status other than "9000" or "6001"
                // gets the generic failure toast.
                if (TextUtils.equals(resultStatus, "6001")) {
                    Toast.makeText(VipBuyActivity.this.context, "取消支付", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(VipBuyActivity.this.context, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };
}
