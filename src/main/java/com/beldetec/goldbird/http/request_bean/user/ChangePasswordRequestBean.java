package com.beldetec.goldbird.http.request_bean.user;

/**
 * 修改密码请求信息定义bean
 */
public class ChangePasswordRequestBean {

}
