/*
 * Holds the two ids of a delete-help-image request, a help id and an image id; both are primitive
 * ints that read 0 if never set.
 */
package com.beldetec.goldbird.http.request_bean.help;

/**
 * 删除一个帮助图片请求信息定义bean
 */
public class HelpDeleteImgRequestBean {
    private int helpId;
    private int helpImgId;

    public int getHelpId() {
        return helpId;
    }

    public void setHelpId(int helpId) {
        this.helpId = helpId;
    }

    public int getHelpImgId() {
        return helpImgId;
    }

    public void setHelpImgId(int helpImgId) {
        this.helpImgId = helpImgId;
    }
}
