/*
 * Holds one member entry: user id, first letter, picture, name, member number, warning flag and
 * level. Getters and setters store values as given, and Serializable lets a whole entry be written
 * with Java serialization.
 */
package com.beldetec.goldbird.http.bean.member;

import java.io.Serializable;

/**
 * 成员信息
 */
public class GetMembersBean implements Serializable {
    /**
     * An int, so a member whose id was never set reads as 0.
     */
    private int userId;
    /**
     * A String rather than a char, so it may hold more than one character or be null.
     */
    private String firstLetter;
    private String userPic;
    private String name;
    /**
     * A String, so leading zeros in the number are kept.
     */
    private String memberNum;
    /**
     * 1 when the member has an alarm.
     */
    private int warning;
    /**
     * 1 high, otherwise low.
     */
    private int level;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(String memberNum) {
        this.memberNum = memberNum;
    }

    public int getWarning() {
        return warning;
    }

    public void setWarning(int warning) {
        this.warning = warning;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
