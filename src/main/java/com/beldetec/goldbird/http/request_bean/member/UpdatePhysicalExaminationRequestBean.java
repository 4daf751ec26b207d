/*
 * Carries the fields of one physical examination record to be updated: three ids, an examination
 * date and fourteen result strings. It is a plain holder whose getters return exactly what the
 * setters stored, with no validation, conversion or defaults. Every field is a reference type, so
 * any field the sender never sets stays null.
 */
package com.beldetec.goldbird.http.request_bean.member;

/**
 * 更新体检记录请求信息定义bean
 */
public class UpdatePhysicalExaminationRequestBean {
    /**
     * Record id of the examination to update; Integer rather than int, so a missing id is null
     * instead of a silent 0.
     */
    private Integer id;
    private Integer userId;
    /**
     * Kept alongside userId; the class stores both and does not check that they belong together.
     */
    private Integer memberId;
    /**
     * Held as a Long number, not a date object, so no parsing happens here and null means no date
     * was supplied.
     */
    private Long examinationDate;
    /**
     * Diagnosis and history entries are free-text strings, and this class enforces no set of
     * allowed values.
     */
    private String diabetes;
    private String diabetesComplication;
    /**
     * Lab readings such as this one are strings too, so a value like 5.6 is stored unparsed and no
     * unit or range check happens here.
     */
    private String fbg;
    private String glycosylatedHemoglobin;
    private String hcy;
    private String heartBrainDisease;
    private String highDensityProtein;
    private String hyperlipaemia;
    private String hypertension;
    private String hypertensionComplication;
    private String lowDensityProtein;
    private String medicalHistory;
    private String totalCholesterol;
    private String triglyceride;

    /**
     * Each setter below stores its argument as is, including null or empty text.
     */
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

    public Integer getMemberId() {
        return memberId;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public Long getExaminationDate() {
        return examinationDate;
    }

    public void setExaminationDate(Long examinationDate) {
        this.examinationDate = examinationDate;
    }

    public String getDiabetes() {
        return diabetes;
    }

    public void setDiabetes(String diabetes) {
        this.diabetes = diabetes;
    }

    public String getDiabetesComplication() {
        return diabetesComplication;
    }

    public void setDiabetesComplication(String diabetesComplication) {
        this.diabetesComplication = diabetesComplication;
    }

    public String getFbg() {
        return fbg;
    }

    public void setFbg(String fbg) {
        this.fbg = fbg;
    }

    public String getGlycosylatedHemoglobin() {
        return glycosylatedHemoglobin;
    }

    public void setGlycosylatedHemoglobin(String glycosylatedHemoglobin) {
        this.glycosylatedHemoglobin = glycosylatedHemoglobin;
    }

    public String getHcy() {
        return hcy;
    }

    public void setHcy(String hcy) {
        this.hcy = hcy;
    }

    public String getHeartBrainDisease() {
        return heartBrainDisease;
    }

    public void setHeartBrainDisease(String heartBrainDisease) {
        this.heartBrainDisease = heartBrainDisease;
    }

    public String getHighDensityProtein() {
        return highDensityProtein;
    }

    public void setHighDensityProtein(String highDensityProtein) {
        this.highDensityProtein = highDensityProtein;
    }

    public String getHyperlipaemia() {
        return hyperlipaemia;
    }

    public void setHyperlipaemia(String hyperlipaemia) {
        this.hyperlipaemia = hyperlipaemia;
    }

    public String getHypertension() {
        return hypertension;
    }

    public void setHypertension(String hypertension) {
        this.hypertension = hypertension;
    }

    public String getHypertensionComplication() {
        return hypertensionComplication;
    }

    public void setHypertensionComplication(String hypertensionComplication) {
        this.hypertensionComplication = hypertensionComplication;
    }

    public String getLowDensityProtein() {
        return lowDensityProtein;
    }

    public void setLowDensityProtein(String lowDensityProtein) {
        this.lowDensityProtein = lowDensityProtein;
    }

    public String getMedicalHistory() {
        return medicalHistory;
    }

    public void setMedicalHistory(String medicalHistory) {
        this.medicalHistory = medicalHistory;
    }

    public String getTotalCholesterol() {
        return totalCholesterol;
    }

    public void setTotalCholesterol(String totalCholesterol) {
        this.totalCholesterol = totalCholesterol;
    }

    public String getTriglyceride() {
        return triglyceride;
    }

    public void setTriglyceride(String triglyceride) {
        this.triglyceride = triglyceride;
    }
}
