package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for the WeChat OpenSDK: a request sent to WeChat; kept to the members this app calls.
 */
public abstract class BaseReq {

    public String transaction;

    public abstract int getType();
}
