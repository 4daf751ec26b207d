/*
 * Holds a drug update for one user: a nullable user id plus two free-text fields for allergy
 * history and taboo.
 */
package com.beldetec.goldbird.http.request_bean.member;

/**
 * 更新用药信息请求信息定义bean
 */
public class UpdateDrugInfoRequestBean {
    /**
     * Null updates the signed-in user.
     */
    private Integer userId;
    /**
     * Both text fields are plain Strings with no validation; an unset one stays null.
     */
    private String drugAllergyHistory;
    private String drugTaboo;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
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
