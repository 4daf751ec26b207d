/*
 * Holds the single help id of a help-detail request; as a primitive int it reads 0 until set.
 */
package com.beldetec.goldbird.http.request_bean.help;

/**
 * 获取一条帮助信息及问题详情请求信息定义bean
 */
public class HelpDetailRequestBean {
    private int helpId;

    public int getHelpId() {
        return helpId;
    }

    public void setHelpId(int helpId) {
        this.helpId = helpId;
    }
}
