/*
 * Holds the one mobile number string used to look up a friend; it is not validated.
 */
package com.beldetec.goldbird.http.request_bean.relation;

/**
 * 根据手机号查询好友信息请求信息定义bean
 */
public class GetFriendInfoByMobileRequestBean {
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
