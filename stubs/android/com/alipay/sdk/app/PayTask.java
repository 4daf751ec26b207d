package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.util.Map;

/**
 * Stand-in for the Alipay SDK's pay task: a pay service stand-in. payV2 (called on a worker
 * thread) answers resultStatus 6001 (user cancelled, unpaid), or 4000 when there is no order to
 * pay. Kept to the members this app calls.
 */
public class PayTask {

    /** payV2 answers 9000 (paid) instead of 6001 only when a test in this package sets this. */
    static volatile boolean answerPaid = false;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        if (TextUtils.isEmpty(orderInfo)) {
            return Results.of("4000", "", "order info is empty");
        }
        if (answerPaid) {
            return Results.of("9000", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}", "");
        }
        return Results.of("6001", "", "用户取消");
    }
}
