/*
 * Retrofit callback that hands each finished request to a registered OnHttpResultListener and
 * shows its own alert dialog when the listener declines a failure. An optional progress dialog
 * opens at construction and is dismissed first on every response or failure. A 2xx body whose
 * isSucceed() is true goes to the listener's onResponse. An unsuccessful body, an HTTP error body
 * parsed as HttpResult, or a transport failure goes to onFailure, and a false return falls back to
 * doFailure or alertError. setOnHttpResultListener must be called before the call completes,
 * because every path reads the listener.
 */
package com.beldetec.goldbird.http;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beldetec.goldbird.activity.LauncherActivity;
import com.beldetec.goldbird.activity.account.LoginActivity;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.utils.SharedPreferencesUtil;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 通用Http请求回调，使用自带的dialog
 */

public class CallbackCommon<T extends HttpResult> implements Callback<T>{
    /**
     * Used to build both kinds of dialog, and checked against LauncherActivity to decide whether
     * an alert finishes the screen.
     */
    private Context context = null;
    private ProgressDialog progressDialog = null;
    private OnHttpResultListener<T> onHttpResultListener = null;

    /**
     * A null or empty message opens no dialog; any other text shows the progress dialog at once.
     */
    public CallbackCommon(Context context, String displayDialogMessage) {
        this.context = context;
        if(!TextUtils.isEmpty(displayDialogMessage)){
            showProgressDialog(displayDialogMessage);
        }
    }

    public CallbackCommon(Context context) {
        this(context, null);
    }

    /**
     * Creates the dialog once and reuses it, so a repeat call only changes the message and never
     * stacks a second dialog; the back key can cancel it but an outside tap cannot.
     */
    public void showProgressDialog(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(true);
        }
        progressDialog.setMessage(message);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Does nothing if no dialog was ever created or it is already hidden.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Runs first on this path, so the spinner is gone before any listener code or alert runs.
        dismissProgressDialog();
        // True only for HTTP 2xx codes; failure at the application level is carried separately by
        // isSucceed() on the body.
        if(response.isSuccessful()){
            T result = response.body();
            if(result != null){
               if(result.isSucceed()) {
                   onHttpResultListener.onResponse(call, result);
               }else{
                   if(!onHttpResultListener.onFailure(call, result, null))
                    doFailure(result);
               }
            }else{
                // An empty 2xx body reaches the listener with both result and throwable null.
                if(!onHttpResultListener.onFailure(call, null, null))
                    alertError();
            }
        }else{
            try{
                // For non-2xx codes the raw error body is parsed as an HttpResult, so the server's
                // errCode and message can still drive doFailure.
                String errJson = new String(response.errorBody().bytes());
                TypeToken token = new TypeToken<HttpResult<?>>() {};
                Type resultT = token.getType();
                HttpResult<?> httpResult = new Gson().fromJson(errJson, resultT);
                if(httpResult != null){
                    // The parsed HttpResult is cast to T without a check; its data part is
                    // whatever Gson built for the wildcard type.
                    if(!onHttpResultListener.onFailure(call, (T)httpResult, null))
                        doFailure((T) httpResult);
                }else{
                    if(!onHttpResultListener.onFailure(call, null, null))
                        alertError();
                }
            }catch (Exception ex) {
                // Malformed JSON or a read error lands here and falls back to the generic network
                // alert.
                ex.printStackTrace();
                if(!onHttpResultListener.onFailure(call, null, null))
                    alertError();
            }
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Called by Retrofit for transport errors or cancellation; the throwable is passed on so
        // the listener can tell this case apart.
        dismissProgressDialog();
        if(!onHttpResultListener.onFailure(call, null, t))
            alertError();
    }

    /**
     * errCode 2000 shows the message and, on OK, clears the login flag and opens LoginActivity;
     * any other code shows the message and, on OK, finishes the context only when it is a
     * LauncherActivity.
     */
    private void doFailure(T result){
        if(result.getErrCode() != 2000){
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("提示");
            builder.setMessage(result.getMessage());
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if(context instanceof LauncherActivity){
                        ((LauncherActivity) context).finish();
                    }
                }
            });
            builder.show();
        }else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("提示");
            builder.setMessage(result.getMessage());
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SharedPreferencesUtil.setIsLogin(false);
                    LoginActivity.start(context);
                }
            });
            builder.show();
        }
    }

    /**
     * Finishes a LauncherActivity in the dismiss listener, which fires on OK and on back alike,
     * whereas doFailure reacts only to the OK button.
     */
    private void alertError(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("请检查网络状态");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(context instanceof LauncherActivity){
                    ((LauncherActivity) context).finish();
                }
            }
        });
        builder.show();
    }

    /**
     * Must be set before the response arrives; the callback has no default listener.
     */
    public void setOnHttpResultListener(OnHttpResultListener<T> onHttpResultListener) {
        this.onHttpResultListener = onHttpResultListener;
    }
}
