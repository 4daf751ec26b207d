package org.devio.takephoto.model;

import java.lang.reflect.Method;

/**
 * Stand-in for the TakePhoto library: a TakePhoto call held back for a permission check (the
 * object to call, the method and its arguments); kept to the members this app and the stand-in's
 * PermissionManager call.
 */
public class InvokeParam {

    private final Object proxy;
    private final Method method;
    private final Object[] args;

    public InvokeParam(Object proxy, Method method, Object[] args) {
        this.proxy = proxy;
        this.method = method;
        this.args = args;
    }

    public Object getProxy() {
        return proxy;
    }

    public Method getMethod() {
        return method;
    }

    public Object[] getArgs() {
        return args;
    }
}
