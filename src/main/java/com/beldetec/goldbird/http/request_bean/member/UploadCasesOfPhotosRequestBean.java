package com.beldetec.goldbird.http.request_bean.member;

/**
 * 上传体检病例图片请求信息定义bean
 */
public class UploadCasesOfPhotosRequestBean {
    /**
     * Null uploads for the signed-in user.
     */
    private Integer userId;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
