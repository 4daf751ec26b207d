package com.alipay.sdk.app;

/** Test code only: lets a test switch the Alipay pay stand-in to answer paid (9000), to check the app's paid branch. */
public final class AlipayPaid {

    private AlipayPaid() {
    }

    public static void answerPaid(boolean paid) {
        PayTask.answerPaid = paid;
    }
}
