/*
 * Holds one medication reminder to add or update: its id, owner, schedule fields, dose times and
 * drug details. It can be filled field by field through the setters, or from a
 * GetMedicationReminderBean through setDataBean, which overwrites eight fields and leaves userId
 * as it was.
 */
package com.beldetec.goldbird.http.request_bean.reminder;

import com.beldetec.goldbird.http.bean.reminder.GetMedicationReminderBean;

import java.util.List;

/**
 * 添加或更新用药提醒记录请求信息定义bean
 */
public class AddOrUpdateMedicationReminderRequestBean {
    /**
     * Null adds a new reminder.
     */
    private Integer id;
    /**
     * A primitive int, unlike id, so it is 0 until set; setDataBean does not touch it, so a copied
     * reminder keeps whatever userId this bean already held.
     */
    private int userId;
    private long startTime;
    /**
     * remind, medicationCycle and complete are primitives defaulting to 0, 0 and false, so these
     * fields are never null, even on a fresh bean.
     */
    private int remind;
    private int medicationCycle;
    /**
     * Times of day in milliseconds, first dose first.
     */
    private List<String> time;
    private String drugName;
    private String dosage;
    private String medicalInformation;
    private boolean complete;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getRemind() {
        return remind;
    }

    public void setRemind(int remind) {
        this.remind = remind;
    }

    public int getMedicationCycle() {
        return medicationCycle;
    }

    public void setMedicationCycle(int medicationCycle) {
        this.medicationCycle = medicationCycle;
    }

    public List<String> getTime() {
        return time;
    }

    public void setTime(List<String> time) {
        // Stores the caller's list reference as given, and getTime hands back that same reference,
        // so changes made to the list later show through this bean.
        this.time = time;
    }

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public String getDosage() {
        return dosage;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public String getMedicalInformation() {
        return medicalInformation;
    }

    public void setMedicalInformation(String medicalInformation) {
        this.medicalInformation = medicalInformation;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    /**
     * Copies a saved reminder, so that sending this bean updates it. The times are not copied:
     * an update without them keeps the saved ones.
     */
    public void setDataBean(GetMedicationReminderBean bean) {
        // The eight assignments are independent field copies, so their order does not matter; a
        // field added to the class is carried over only if it gets its own line here.
        this.id = bean.getId();
        this.drugName = bean.getDrugName();
        this.dosage = bean.getDosage();
        this.medicalInformation = bean.getMedicalInformation();
        this.medicationCycle = bean.getMedicationCycle();
        this.startTime = bean.getStartTime();
        this.remind = bean.getRemind();
        this.complete = bean.isComplete();
    }
}
