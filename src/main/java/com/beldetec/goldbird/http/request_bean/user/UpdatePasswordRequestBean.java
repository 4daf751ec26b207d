package com.beldetec.goldbird.http.request_bean.user;

/**
 * 更新登录密码请求信息定义bean
 */
public class UpdatePasswordRequestBean {

}
