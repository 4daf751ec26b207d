package com.beldetec.goldbird.http.request_bean.member_service;

/**
 * 绑定医生请求信息定义bean
 */
public class BindDoctorRequestBean {
    /**
     * The id of the doctor in the doctor list (not the doctor's userId).
     */
    private int doctorId;

    public int getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }
}
