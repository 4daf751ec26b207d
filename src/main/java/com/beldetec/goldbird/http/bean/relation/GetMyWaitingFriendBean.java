package com.beldetec.goldbird.http.bean.relation;

/**
 * 等待确认的好友: a user I sent a friend request to who has not agreed yet.
 */
public class GetMyWaitingFriendBean {
    /**
     * Name, mobile and picture file name of that user.
     */
    private String name;
    private String mobile;
    private String userPic;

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
