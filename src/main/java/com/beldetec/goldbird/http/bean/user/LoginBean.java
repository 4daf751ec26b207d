/*
 * Data holder for a login result: two UserInfoBean objects, member and user, plus token strings
 * and an open id, each with a plain getter and setter.
 */
package com.beldetec.goldbird.http.bean.user;

public class LoginBean {

    /**
     * Declared apart from the other fields but handled in the same way.
     */
    private String rongYunToken;

    public String getRongYunToken() {
        return rongYunToken;
    }

    public void setRongYunToken(String rongYunToken) {
        this.rongYunToken = rongYunToken;
    }

    /**
     * Both fields share the UserInfoBean type, and either can be null on its own.
     */
    private UserInfoBean member;
    private UserInfoBean user;
    private String devToken;
    private String wxToken;
    private String openId;

    public UserInfoBean getMember() {
        return member;
    }

    public void setMember(UserInfoBean member) {
        this.member = member;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public String getDevToken() {
        return devToken;
    }

    public void setDevToken(String devToken) {
        this.devToken = devToken;
    }

    public String getWxToken() {
        return wxToken;
    }

    public void setWxToken(String wxToken) {
        this.wxToken = wxToken;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
