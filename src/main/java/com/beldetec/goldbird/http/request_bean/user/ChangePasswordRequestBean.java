/*
 * Holds the old and new password strings for a password change; the bean itself neither compares
 * them nor checks either one.
 */
package com.beldetec.goldbird.http.request_bean.user;

/**
 * 修改密码请求信息定义bean
 */
public class ChangePasswordRequestBean {
    /**
     * The current password, checked by the server.
     */
    private String oldPassword;
    /**
     * A String left null until set, like oldPassword.
     */
    private String newPassword;

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
