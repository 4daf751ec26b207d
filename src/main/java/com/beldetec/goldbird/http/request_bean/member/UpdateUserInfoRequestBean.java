/*
 * Holds a user-profile update: a nullable user id, eight String profile fields, a Long birthday
 * and an optional image File. Every field is read and written through a plain getter and setter
 * pair. The image field alone carries RequestParametersIgnore, which sets it apart from the other
 * fields.
 */
package com.beldetec.goldbird.http.request_bean.member;

import com.beldetec.goldbird.annotation.RequestParametersIgnore;

import java.io.File;

/**
 * 更新用户信息请求信息定义bean
 */
public class UpdateUserInfoRequestBean {
    /**
     * Null updates the signed-in user.
     */
    private Integer userId;
    private String name;
    /**
     * Sex is a free String here; no set of allowed values is enforced.
     */
    private String sex;
    /**
     * Height and weight are Strings, so their units and number format are whatever the caller puts
     * in; nothing here parses them.
     */
    private String height;
    private String weight;
    /**
     * Long and nullable, so an unset birthday is null rather than the 0 that
     * DateUtil.getDateStringForBirthday shows as empty.
     */
    private Long birthday;
    private String idCard;
    private String emergencyContact;
    private String medicalInsurance;
    private String remark;
    /**
     * Sent as a multipart part, never as a parameter.
     */
    @RequestParametersIgnore
    private File imageFile;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public Long getBirthday() {
        return birthday;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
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

    public File getImageFile() {
        return imageFile;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }
}
