/*
 * Holds a health-info update for one user: the nullable user id and four free-text fields, habit,
 * labour strength, equipment and symptom, each read and written through its own getter and setter
 * pair.
 */
package com.beldetec.goldbird.http.request_bean.member;

/**
 * 更新健康信息请求信息定义bean
 */
public class UpdateHealthInfoRequestBean {
    /**
     * Null updates the signed-in user.
     */
    private Integer userId;
    /**
     * All four are Strings, so whatever text the caller supplies is carried unchanged; nothing
     * here checks or converts it, and unset fields stay null.
     */
    private String habit;
    private String labourStrength;
    private String equipment;
    private String symptom;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getHabit() {
        return habit;
    }

    public void setHabit(String habit) {
        this.habit = habit;
    }

    public String getLabourStrength() {
        return labourStrength;
    }

    public void setLabourStrength(String labourStrength) {
        this.labourStrength = labourStrength;
    }

    public String getEquipment() {
        return equipment;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    public String getSymptom() {
        return symptom;
    }

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }
}
