/*
 * Holds one assigned attendant: record id, user id, name, picture and mobile, all Serializable so
 * a whole entry can be written with Java serialization.
 */
package com.beldetec.goldbird.http.bean.member_service;

import java.io.Serializable;

/**
 * 随访员信息
 */
public class GetAttachesBean implements Serializable {
    /**
     * id and userId are separate ints, so code that looks up the user must read getUserId, not
     * getId.
     */
    private int id;
    private int userId;
    private String name;
    private String userPic;
    private String mobile;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
