/*
 * Extends BasePagingRequestBean with one doctor user id, held as a primitive int that reads 0
 * until set.
 */
package com.beldetec.goldbird.http.request_bean.doctor_evaluate;

import com.beldetec.goldbird.http.request_bean.BasePagingRequestBean;

public class GetEvaluateRecordsRequestBean extends BasePagingRequestBean {

    private int doctorUserId;

    public int getDoctorUserId() {
        return doctorUserId;
    }

    public void setDoctorUserId(int doctorUserId) {
        this.doctorUserId = doctorUserId;
    }
}
