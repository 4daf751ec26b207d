/*
 * Paged member-list query that adds two id filters and a member name to the paging fields
 * inherited from BasePagingRequestBean.
 */
package com.beldetec.goldbird.http.request_bean.member;

import com.beldetec.goldbird.http.request_bean.BasePagingRequestBean;

/**
 * 获取成员列表请求信息定义bean
 */
public class GetMembersRequestBean extends BasePagingRequestBean {
    /**
     * Both ids are Integer, so an unset filter stays null rather than 0.
     */
    private Integer attacheId;
    private Integer doctorId;
    private String memberName;

    public Integer getAttacheId() {
        return attacheId;
    }

    public void setAttacheId(Integer attacheId) {
        this.attacheId = attacheId;
    }

    public Integer getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(Integer doctorId) {
        this.doctorId = doctorId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }
}
