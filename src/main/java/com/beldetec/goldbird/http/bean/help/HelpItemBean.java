/*
 * Holds one help record: its id, creating and answering users, status, creation time, content,
 * reward and a list of images. It is Serializable, and so are both nested types, UserBean and
 * HelpEachImgListBean. That matters because Java serialization writes the whole object graph, and
 * a field holding a non-serializable object would make writing fail with NotSerializableException.
 */
package com.beldetec.goldbird.http.bean.help;

import java.io.Serializable;
import java.util.List;

/**
 * 互助记录
 */
public class HelpItemBean implements Serializable {
    private int id;
    /**
     * Both user fields share the UserBean type, so the same fields describe creator and answerer.
     */
    private UserBean createUser;
    /**
     * Null until somebody accepts.
     */
    private UserBean answerUser;
    /**
     * A bare int, read and written with no range check.
     */
    private int status;
    private long createdOn;
    private String content;
    /**
     * An int; an unset reward reads as 0.
     */
    private int reward;
    /**
     * Null until set, so callers must check before iterating.
     */
    private List<HelpEachImgListBean> helpEachImgList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public UserBean getCreateUser() {
        return createUser;
    }

    public void setCreateUser(UserBean createUser) {
        this.createUser = createUser;
    }

    public UserBean getAnswerUser() {
        return answerUser;
    }

    public void setAnswerUser(UserBean answerUser) {
        this.answerUser = answerUser;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(long createdOn) {
        this.createdOn = createdOn;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public List<HelpEachImgListBean> getHelpEachImgList() {
        return helpEachImgList;
    }

    public void setHelpEachImgList(List<HelpEachImgListBean> helpEachImgList) {
        this.helpEachImgList = helpEachImgList;
    }

    /**
     * Must stay Serializable, since HelpItemBean holds it in two fields and serializing the record
     * writes them too.
     */
    public static class UserBean implements Serializable {
        private int userId;
        private String name;
        private String userPic;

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
    }

    /**
     * Serializable for the same reason: each image in helpEachImgList is written when the record
     * is.
     */
    public static class HelpEachImgListBean implements Serializable {
        private int id;
        private String path;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
