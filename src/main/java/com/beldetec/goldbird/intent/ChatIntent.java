package com.beldetec.goldbird.intent;

import com.beldetec.goldbird.http.bean.member_service.GetAttachesBean;
import com.beldetec.goldbird.http.bean.member_service.GetDoctorsBean;
import com.beldetec.goldbird.http.bean.member_service.GetDrugstoresBean;

import java.io.Serializable;

/**
 ********************************************
 * <p/>
 * Description： 传递聊天对象信息bean
 * <p/>
 *********************************************
 */

public class ChatIntent implements Serializable {
    /**
     * The attache's or doctor's own id (not their user id), used to list their members. Null for
     * other chats.
     */
    private Integer id;
    /**
     * The other side's user id, which is also the Rong IM target id.
     */
    private Integer userId;
    /**
     * Shown as the chat screen's title.
     */
    private String userName;
    /**
     * At most one of the three beans is set, by the screen that opens the matching chat.
     */
    private GetAttachesBean getAttachesBean;
    private GetDoctorsBean getDoctorsBean;
    private GetDrugstoresBean getDrugstoresBean;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public GetAttachesBean getGetAttachesBean() {
        return getAttachesBean;
    }

    public void setGetAttachesBean(GetAttachesBean getAttachesBean) {
        this.getAttachesBean = getAttachesBean;
    }

    public GetDoctorsBean getGetDoctorsBean() {
        return getDoctorsBean;
    }

    public void setGetDoctorsBean(GetDoctorsBean getDoctorsBean) {
        this.getDoctorsBean = getDoctorsBean;
    }

    public GetDrugstoresBean getGetDrugstoresBean() {
        return getDrugstoresBean;
    }

    public void setGetDrugstoresBean(GetDrugstoresBean getDrugstoresBean) {
        this.getDrugstoresBean = getDrugstoresBean;
    }
}
