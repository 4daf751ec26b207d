package com.beldetec.goldbird.http.request_bean.member_service;

/**
 * 绑定医生请求信息定义bean
 */
public class BindDoctorRequestBean {

}
