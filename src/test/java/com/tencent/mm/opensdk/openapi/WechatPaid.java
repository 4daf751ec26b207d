package com.tencent.mm.opensdk.openapi;

/** Test code only: lets a test switch the WeChat pay stand-in to answer paid (ERR_OK), to check the app's paid branch. */
public final class WechatPaid {

    private WechatPaid() {
    }

    public static void answerPaid(boolean paid) {
        WXApiImpl.answerPaid = paid;
    }
}
