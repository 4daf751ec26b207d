/*
 * Holds the user found by a mobile lookup, plus an int code for how that user relates to the
 * caller.
 */
package com.beldetec.goldbird.http.bean.relation;

/**
 * 按手机号查到的用户
 */
public class GetFriendInfoByMobileBean {
    private int userId;
    private String name;
    private String userPic;
    /**
     * 0 friends, 1 I applied, 2 they applied to me, 3 none.
     */
    private int relation;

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

    /**
     * Returns the raw code; callers compare it against 0 to 3 themselves, and any other value has
     * no meaning defined here.
     */
    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }
}
