/*
 * Holds one pending applicant: their id, name, mobile and picture, set and read through plain
 * accessors.
 */
package com.beldetec.goldbird.http.bean.relation;

/**
 * 申请成为我的好友的用户
 */
public class GetMyApplyingFriendBean {
    /**
     * The applicant.
     */
    private int userId2;
    /**
     * Unlike the mobile lookup bean, this one carries the applicant's mobile and has no relation
     * code.
     */
    private String name;
    private String mobile;
    /**
     * Holds the picture value as given; no path or URL is built from it here.
     */
    private String userPic;

    public int getUserId2() {
        return userId2;
    }

    public void setUserId2(int userId2) {
        this.userId2 = userId2;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }
}
