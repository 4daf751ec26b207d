package com.beldetec.goldbird.http.bean.member_service;

import java.io.Serializable;

/**
 * 医生信息
 */
public class GetDoctorsBean implements Serializable {
    /**
     * The doctor's id in the doctor list, sent as doctorId when binding.
     */
    private int id;
    /**
     * The doctor's own user (chat) account.
     */
    private int userId;
    private String name;
    private String userPic;
    private String hospital;
    /**
     * Professional title, e.g. the department and rank.
     */
    private String title;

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

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
