package com.beldetec.goldbird.http.bean.member_service;

import java.io.Serializable;

/**
 * 医生信息
 */
public class GetDoctorsBean implements Serializable {
    private int userId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
