package com.beldetec.goldbird.http.request_bean.member;

/**
 * 获取体检记录请求信息定义bean
 */
public class GetHealthRecordRequestBean {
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
