package com.beldetec.goldbird.http.bean.bodyfat;

/**
 * 添加的体脂记录
 */
public class AddBodyFatRecordBean {

}
