package com.beldetec.goldbird.http.bean;

/**
 * 通用返回信息：succeed为false时errCode和message说明原因，data为返回的数据
 */
public class HttpResult<T> {
    private boolean succeed;
    /**
     * 2000: the token is missing or no longer valid, so the user must log in again.
     */
    private int errCode;
    private String message;
    /**
     * May be null even when succeed is true.
     */
    private T data;

    public boolean isSucceed() {
        return succeed;
    }

    public void setSucceed(boolean succeed) {
        this.succeed = succeed;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
