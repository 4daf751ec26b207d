/*
 * Holds a binding flag and a list of GetDoctorsBean entries; the list stays null unless it is set.
 */
package com.beldetec.goldbird.http.bean.member_service;

import java.util.List;

public class GetDoctorsV2Bean {
    /**
     * bind 是否绑定
     * doctor 家庭医生信息
     */
    private boolean bind;
    private List<GetDoctorsBean> doctor;

    public boolean isBind() {
        return bind;
    }

    public void setBind(boolean bind) {
        this.bind = bind;
    }

    public List<GetDoctorsBean> getDoctor() {
        return doctor;
    }

    public void setDoctor(List<GetDoctorsBean> doctor) {
        this.doctor = doctor;
    }
}
