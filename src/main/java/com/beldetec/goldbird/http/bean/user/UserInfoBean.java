/*
 * Models a user's profile, from account and contact data through body measurements to medical
 * history. Extending LitePalSupport makes it a LitePal model, so instances can be saved, updated
 * and queried in the local SQLite database through inherited methods, with one column per field.
 * It is also Serializable, so the same object can be handed on whole through Java serialization.
 */
package com.beldetec.goldbird.http.bean.user;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UserInfoBean extends LitePalSupport implements Serializable {
    /**
     * LitePal builds its table from the fields, so the model needs a no-argument constructor.
     */
    public UserInfoBean() {
    }

    /**
     * Separate from the row id LitePal assigns on save, so two saved rows can carry the same
     * userId unless a query or update filters on it.
     */
    private int userId;
    private String account;
    private String mobile;
    private String name;
    private String userPic;
    private String memberNum;
    /**
     * "man" or "woman".
     */
    private String sex;
    /**
     * Primitive fields such as points start at 0, so an unset count cannot be told apart from a
     * real zero.
     */
    private int points;
    /**
     * 0 while no city is bound.
     */
    private int cityId;
    private String cityName;
    /**
     * Boxed Integer, unlike the other numeric fields, so it can hold null to mean no value.
     */
    private Integer sort;
    /**
     * Primitive long; an unset birthday reads as 0 rather than null.
     */
    private long birthday;
    /**
     * weight and height default to 0.0; this class fixes no unit and does no conversion.
     */
    private double weight;
    private double height;
    private String idCard;
    private String emergencyContact;
    private String medicalInsurance;
    private String remark;
    /**
     * habit through drugTaboo are free strings; this class parses none of them, so any list or
     * code format they hold is the caller's to read.
     */
    private String habit;
    private String labourStrength;
    private String equipment;
    private String symptom;
    private String drugAllergyHistory;
    private String drugTaboo;

    /**
     * Returns the field as last set or loaded; LitePal fills these fields when a record is read
     * back.
     */
    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(String memberNum) {
        this.memberNum = memberNum;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * May return null, so unboxing the result into an int throws NullPointerException.
     */
    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getEmergencyContact() {
        return emergencyContact;
    }

    public void setEmergencyContact(String emergencyContact) {
        this.emergencyContact = emergencyContact;
    }

    public String getMedicalInsurance() {
        return medicalInsurance;
    }

    public void setMedicalInsurance(String medicalInsurance) {
        this.medicalInsurance = medicalInsurance;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getDrugAllergyHistory() {
        return drugAllergyHistory;
    }

    public void setDrugAllergyHistory(String drugAllergyHistory) {
        this.drugAllergyHistory = drugAllergyHistory;
    }

    public String getDrugTaboo() {
        return drugTaboo;
    }

    public void setDrugTaboo(String drugTaboo) {
        this.drugTaboo = drugTaboo;
    }
}
