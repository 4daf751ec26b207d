/*
 * Carries only the nullable user id for a physical examination update; no examination data is held
 * here.
 */
package com.beldetec.goldbird.http.request_bean.member;

/**
 * 修改体检信息请求参数定义bean
 */
public class UpdatePhysicalExaminationQueryRequestBean {
    /**
     * Null updates the signed-in user.
     */
    private Integer userId;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
