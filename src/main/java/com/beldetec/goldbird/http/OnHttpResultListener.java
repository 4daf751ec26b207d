/*
 * Receives results from CallbackCommon; the boolean from onFailure decides whether the default
 * error dialogs appear.
 */
package com.beldetec.goldbird.http;

import retrofit2.Call;

public interface OnHttpResultListener<T> {
    void onResponse(Call<T> call, T result);
    //当请求结果不成功或请求失败时回调
    //true消耗事件，false由CallBack继续处理事件
    boolean onFailure(Call<T> call, T result, Throwable t);
}
