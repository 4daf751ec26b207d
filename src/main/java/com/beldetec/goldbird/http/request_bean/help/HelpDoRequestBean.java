/*
 * Holds the single help id of a handle-a-question request, a primitive int that reads 0 until set.
 */
package com.beldetec.goldbird.http.request_bean.help;

/**
 * 处理一个问题请求信息定义bean
 */
public class HelpDoRequestBean {
    private int helpId;

    public int getHelpId() {
        return helpId;
    }

    public void setHelpId(int helpId) {
        this.helpId = helpId;
    }
}
