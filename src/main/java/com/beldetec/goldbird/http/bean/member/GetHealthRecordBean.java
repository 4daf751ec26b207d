/*
 * Holds a member's health record: the member's info, an optional examination result and a list of
 * examination pictures. The examination part stores every measurement as a String and its ids as
 * Integer objects, so absent values can be null instead of 0. The class and its nested types do
 * not implement Serializable, unlike several other beans here, so Java serialization of an
 * instance would fail. Getters return stored references directly, so a caller that changes a
 * returned list changes the record.
 */
package com.beldetec.goldbird.http.bean.member;

import com.beldetec.goldbird.http.bean.user.UserInfoBean;

import java.util.List;

/**
 * 体检记录
 */
public class GetHealthRecordBean {
    /**
     * Typed as UserInfoBean from the user package, so the member info reuses that type's fields.
     */
    private UserInfoBean memberInfo;
    /**
     * Null while no examination is saved.
     */
    private PhysicalExaminationBean physicalExamination;
    /**
     * Null until set; an empty list and an absent one differ to callers.
     */
    private List<PhysicalExaminationPicsBean> physicalExaminationPics;

    public UserInfoBean getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(UserInfoBean memberInfo) {
        this.memberInfo = memberInfo;
    }

    public PhysicalExaminationBean getPhysicalExamination() {
        return physicalExamination;
    }

    public void setPhysicalExamination(PhysicalExaminationBean physicalExamination) {
        this.physicalExamination = physicalExamination;
    }

    public List<PhysicalExaminationPicsBean> getPhysicalExaminationPics() {
        return physicalExaminationPics;
    }

    public void setPhysicalExaminationPics(List<PhysicalExaminationPicsBean> physicalExaminationPics) {
        this.physicalExaminationPics = physicalExaminationPics;
    }

    /**
     * Static, so it can be created without an enclosing GetHealthRecordBean.
     */
    public static class PhysicalExaminationBean {
        /**
         * Integer rather than int, so a missing id is null; assigning null to an int unboxes and
         * throws NullPointerException.
         */
        private Integer id;
        private Integer userId;
        private Integer memberId;
        /**
         * Each condition is a String, so its value is kept as text with no parsing or check here.
         */
        private String hypertension;
        private String hypertensionComplication;
        private String diabetes;
        private String diabetesComplication;
        private String hyperlipaemia;
        private String heartBrainDisease;
        private String medicalHistory;
        /**
         * The measurements are Strings too, so arithmetic on them needs parsing first, which
         * throws NumberFormatException on text that is not a number.
         */
        private String fbg;
        private String glycosylatedHemoglobin;
        private String totalCholesterol;
        private String triglyceride;
        private String hcy;
        private String highDensityProtein;
        private String lowDensityProtein;

        /**
         * Returns the Integer; comparing two ids with == compares references, so use equals.
         */
        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        /**
         * Can return null, so unbox only after a null check.
         */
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

        public String getHyperlipaemia() {
            return hyperlipaemia;
        }

        public void setHyperlipaemia(String hyperlipaemia) {
            this.hyperlipaemia = hyperlipaemia;
        }

        public String getHeartBrainDisease() {
            return heartBrainDisease;
        }

        public void setHeartBrainDisease(String heartBrainDisease) {
            this.heartBrainDisease = heartBrainDisease;
        }

        public String getMedicalHistory() {
            return medicalHistory;
        }

        public void setMedicalHistory(String medicalHistory) {
            this.medicalHistory = medicalHistory;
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

        public String getHcy() {
            return hcy;
        }

        public void setHcy(String hcy) {
            this.hcy = hcy;
        }

        public String getHighDensityProtein() {
            return highDensityProtein;
        }

        public void setHighDensityProtein(String highDensityProtein) {
            this.highDensityProtein = highDensityProtein;
        }

        public String getLowDensityProtein() {
            return lowDensityProtein;
        }

        public void setLowDensityProtein(String lowDensityProtein) {
            this.lowDensityProtein = lowDensityProtein;
        }
    }

    /**
     * Static; each instance pairs one picture string with its int id.
     */
    public static class PhysicalExaminationPicsBean {
        /**
         * An int here, unlike the Integer ids in the examination part, so an unset picture id
         * reads as 0.
         */
        private int id;
        private String pic;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
