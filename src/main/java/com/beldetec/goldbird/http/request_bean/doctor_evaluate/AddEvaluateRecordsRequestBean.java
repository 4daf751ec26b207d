/*
 * Carries one evaluation of a doctor: the doctor's user id, a text description and a score.
 */
package com.beldetec.goldbird.http.request_bean.doctor_evaluate;

/**
 * 添加医生评价请求信息定义bean
 */
public class AddEvaluateRecordsRequestBean {
    /**
     * Primitive int; left unset, it reads as 0.
     */
    private int doctorUserId;
    private String description;
    /**
     * A double, so fractional scores are allowed; no range is enforced here.
     */
    private double score;

    public int getDoctorUserId() {
        return doctorUserId;
    }

    public void setDoctorUserId(int doctorUserId) {
        this.doctorUserId = doctorUserId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
