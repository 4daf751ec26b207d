/*
 * Holds one medication reminder: the drug and dose text, a cycle length in days, a start time, the
 * per-dose times, and flags for reminding and completion. It is Serializable, so a record can be
 * handed on whole through Java serialization.
 */
package com.beldetec.goldbird.http.bean.reminder;

import java.io.Serializable;

/**
 * 用药提醒记录
 */
public class GetMedicationReminderBean implements Serializable {
    private int id;
    private String drugName;
    private String dosage;
    private String medicalInformation;
    /**
     * Days.
     */
    private int medicationCycle;
    /**
     * Primitive long, so an unset start reads as 0.
     */
    private long startTime;
    /**
     * JSON object text: dose number to time of day in milliseconds.
     */
    private String time;
    /**
     * Kept as an int, unlike complete, so it can carry more than two states.
     */
    private int remind;
    private boolean complete;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getMedicationCycle() {
        return medicationCycle;
    }

    public void setMedicationCycle(int medicationCycle) {
        this.medicationCycle = medicationCycle;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Returns the JSON text as stored; parsing it into dose times is left to the caller.
     */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getRemind() {
        return remind;
    }

    public void setRemind(int remind) {
        this.remind = remind;
    }

    /**
     * Defaults to false for a new instance, as a primitive boolean does.
     */
    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }
}
