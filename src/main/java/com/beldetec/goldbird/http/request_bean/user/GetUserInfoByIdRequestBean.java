package com.beldetec.goldbird.http.request_bean.user;

/**
 * 获取用户信息请求信息定义bean
 */
public class GetUserInfoByIdRequestBean {
    /**
     * Null asks for the signed-in user.
     */
    private Integer userId;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
