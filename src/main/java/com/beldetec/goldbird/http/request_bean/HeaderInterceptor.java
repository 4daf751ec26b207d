/*
 * Adds a token header to each outgoing OkHttp request before passing it down the chain.
 */
package com.beldetec.goldbird.http.request_bean;

import com.beldetec.goldbird.utils.SharedPreferencesUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 为每个请求加上登录token请求头
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any token header already set rather than adding a second one.
        Request request = chain.request().newBuilder()
                .header("token", SharedPreferencesUtil.getAccessToken())
                .build();
        return chain.proceed(request);
    }
}
