/*
 * Signs a user in with account and password, with WeChat or with Alipay. On success it stores the
 * returned tokens and member fields through SharedPreferencesUtil, sets a push alias, opens
 * MainActivity and finishes. Password login posts directly from onViewClicked. WeChat login sends
 * an auth request through the api built in initView and waits for a local broadcast, which
 * broadcastReceiver turns into a LoginWechat call. Alipay login fetches an auth string, runs
 * AuthTask on a worker thread in alipayAuthV2 and passes the result to mHandler, which calls
 * LoginAlipay. For WeChat and Alipay, a failure with error code 2005 opens BindingPhoneActivity
 * carrying the third-party identifiers instead.
 */
package com.beldetec.goldbird.activity.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alipay.sdk.app.AuthTask;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.activity.DealActivity;
import com.beldetec.goldbird.activity.MainActivity;
import com.beldetec.goldbird.activity.PolicyActivity;
import com.beldetec.goldbird.alipay.AuthResult;
import com.beldetec.goldbird.dialog.DealAndPolicyDialogFragment;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.user.LoginBean;
import com.beldetec.goldbird.http.bean.user.UserInfoBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.user.LoginAlipayRequestBean;
import com.beldetec.goldbird.http.request_bean.user.LoginRequestBean;
import com.beldetec.goldbird.http.request_bean.user.LoginWechatRequestBean;
import com.beldetec.goldbird.intent.BindingIntent;
import com.beldetec.goldbird.utils.BackUtil;
import com.beldetec.goldbird.utils.SharedPreferencesUtil;

import java.util.Map;

import retrofit2.Call;

/**
 * @title 说明 登录
 */
public class LoginActivity extends BaseActivity {


    /**
     * Opens this screen from any Context with an explicit Intent and no extras, so the account
     * field starts from the stored user name set in initView.
     */
    public static void start(Context context){
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_login;
    }

    /**
     * These three views are assigned by the LoginActivity_ViewBinding constructor and set back to
     * null by its unbind, so they hold views only between those two calls.
     */
    @BindView(R.id.editText_mobileOrAccount) EditText editTextMobileOrAccount;
    @BindView(R.id.editText_password) EditText editTextPassword;
    @BindView(R.id.imageView_hide) ImageView imageViewHide;

    /**
     * Created and registered in initView, then used only by the WeChat button to send the SendAuth
     * request.
     */
    private IWXAPI api;

    /**
     * The same manager registers the receiver in initView and unregisters it in onDestroy, after
     * which both fields are cleared.
     */
    private LocalBroadcastManager mBroadcastManager;
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the error extra yields -100, which matches no case, so it is
            // ignored, as is any error code other than the three handled below.
            int code = intent.getIntExtra("com.beldetec.goldbird.WECHAT_AUTH_ERR_RESULT_EXTRA", -100);
            switch (code) {
                case BaseResp.ErrCode.ERR_OK:
                        // On ERR_OK the auth code carried by the broadcast is sent to the server,
                        // whose response holds the tokens and member data.
                        String authCode = intent.getStringExtra("com.beldetec.goldbird.WECHAT_AUTH_CODE_RESULT_EXTRA");
                        LoginWechatRequestBean loginWechatRequestBean = new LoginWechatRequestBean();
                        loginWechatRequestBean.setCode(authCode);
                        RetrofitClient.getInstance().LoginWechat(LoginActivity.this.context, new HttpRequest<>(loginWechatRequestBean), new OnHttpResultListener<HttpResult<LoginBean>>() {
                            @Override
                            public void onResponse(Call<HttpResult<LoginBean>> call, HttpResult<LoginBean> httpResult) {
                                LoginBean loginBean = httpResult.getData();
                                // The tokens and member fields are written before the login flag
                                // is set; then MainActivity opens and finish removes this screen.
                                SharedPreferencesUtil.setAccessToken(loginBean.getDevToken());
                                SharedPreferencesUtil.setRongToken(loginBean.getRongYunToken());
                                UserInfoBean member = loginBean.getMember();
                                SharedPreferencesUtil.setCityId(member.getCityId());
                                SharedPreferencesUtil.setCityName(member.getCityName());
                                SharedPreferencesUtil.setUserId(member.getUserId());
                                SharedPreferencesUtil.setMobile(member.getMobile());
                                // The alias is the account with a user_ prefix, e.g. account 13800
                                // gives user_13800; 0 is the sequence number passed to JPush.
                                JPushInterface.setAlias(LoginActivity.this.context, 0, "user_" + member.getAccount()); // 设置推送别名
                                SharedPreferencesUtil.setIsLogin(true);  // 登录
                                Toast.makeText(LoginActivity.this.context,"登录成功", Toast.LENGTH_SHORT).show();
                                goActivity(MainActivity.class);
                                finish();
                            }

                            @Override
                            public boolean onFailure(Call<HttpResult<LoginBean>> call, HttpResult<LoginBean> httpResult, Throwable t) {
                                // Only error code 2005 is handled here: its data still holds
                                // wxToken and openId, which go to BindingPhoneActivity in a
                                // BindingIntent marked wechat. That case returns true, and every
                                // other failure, including a null httpResult, returns false.
                                if (httpResult != null && httpResult.getErrCode() == 2005) {
                                    LoginBean loginBean = httpResult.getData();
                                    BindingIntent bindingIntent = new BindingIntent();
                                    bindingIntent.setWhat("wechat");
                                    bindingIntent.setWxToken(loginBean.getWxToken());
                                    bindingIntent.setOpenId(loginBean.getOpenId());
                                    goActivity(BindingPhoneActivity.class, bindingIntent);
                                    return true;
                                }
                                return false;
                            }
                        });
                    break;
                // Cancel and denial only show a toast; no request is made and the screen stays
                // open.
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Toast.makeText(LoginActivity.this.context,"用户取消",Toast.LENGTH_SHORT).show();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    Toast.makeText(LoginActivity.this.context,"用户拒绝",Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // Prefills the account with the user name saved on the last password-login attempt, which
        // is stored before the request, so it is there even after a failed login.
        editTextMobileOrAccount.setText(SharedPreferencesUtil.getUserName());
        String appId = "YOUR_WECHAT_APP_ID"; // 填应用AppId
        // The third argument is the SDK's signature-check flag; the same id is then registered so
        // sendReq can reach WeChat.
        api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);

        // The application context backs the manager; the receiver hears only local broadcasts with
        // this action, which carry the error-code and auth-code extras read in onReceive.
        mBroadcastManager = LocalBroadcastManager.getInstance(this.getApplicationContext());
        IntentFilter intentFilter = new IntentFilter("com.beldetec.goldbird.WECHAT_AUTH_RESULT_ACTION");
        mBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in initView so the manager stops delivering WeChat
        // results to this destroyed activity.
        mBroadcastManager.unregisterReceiver(broadcastReceiver);
        mBroadcastManager = null;
        broadcastReceiver = null;
    }

    @Override
    public void initData() {

        // The agreement dialog appears on each launch until the stored flag records acceptance;
        // setCancelable(false) keeps back or an outside tap from dismissing it.
        if (!SharedPreferencesUtil.isAgreeDealAndPolicy()) {  // 未同意用户条款
            DealAndPolicyDialogFragment dialogFragment = new DealAndPolicyDialogFragment();
            dialogFragment.setCancelable(false);
            dialogFragment.show(getSupportFragmentManager(), "dealAndPolicy");
        }
    }



    @Override
    public boolean isBackRefresh() {
        return false;
    }


    /**
     * One handler serves all nine clickable views wired in LoginActivity_ViewBinding; the view id
     * picks the branch.
     */
    @OnClick({R.id.button_login, R.id.textView_deal, R.id.textView_policy, R.id.textView_reg, R.id.textView_forget,
            R.id.imageView_hide, R.id.imageView_wechat, R.id.imageView_alipay, R.id.imageView_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_login:
                // Only truly empty text is rejected: a single space passes TextUtils.isEmpty and
                // is sent to the server.
                if (TextUtils.isEmpty(editTextMobileOrAccount.getText().toString())
                    || TextUtils.isEmpty(editTextPassword.getText().toString())) {
                    Toast.makeText(context, "请输入手机号或密码", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Saved before the request, so the typed account survives a failed login and
                // refills the field next time.
                SharedPreferencesUtil.setUserName(editTextMobileOrAccount.getText().toString());
                // No password is kept on the device; null removes one that was saved before.
                SharedPreferencesUtil.setUserPass(null);

                LoginRequestBean loginRequestBean = new LoginRequestBean();
                loginRequestBean.setMobileOrAccount(editTextMobileOrAccount.getText().toString());
                loginRequestBean.setPassword(editTextPassword.getText().toString());
                loginRequestBean.setUserType("member");
                RetrofitClient.getInstance().Login(context, new HttpRequest<>(loginRequestBean), new OnHttpResultListener<HttpResult<LoginBean>>() {
                    @Override
                    public void onResponse(Call<HttpResult<LoginBean>> call, HttpResult<LoginBean> httpResult) {
                        LoginBean loginBean = httpResult.getData();
                        SharedPreferencesUtil.setAccessToken(loginBean.getDevToken());
                        SharedPreferencesUtil.setRongToken(loginBean.getRongYunToken());
                        UserInfoBean member = loginBean.getMember();
                        SharedPreferencesUtil.setCityId(member.getCityId());
                        SharedPreferencesUtil.setCityName(member.getCityName());
                        SharedPreferencesUtil.setUserId(member.getUserId());
                        SharedPreferencesUtil.setMobile(member.getMobile());
                        // A null sort is stored as -1, e.g. null gives -1 and 3 gives 3; the
                        // WeChat and Alipay paths do not write sort.
                        SharedPreferencesUtil.setSort(member.getSort() == null ? -1 : member.getSort());
                        JPushInterface.setAlias(context, 0, "user_" + member.getAccount()); // 设置推送别名
                        SharedPreferencesUtil.setIsLogin(true);  // 登录
                        Toast.makeText(context,"登录成功", Toast.LENGTH_SHORT).show();
                        goActivity(MainActivity.class);
                        finish();
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<LoginBean>> call, HttpResult<LoginBean> httpResult, Throwable t) {
                        // Password login handles no failure itself and always returns false.
                        return false;
                    }
                });
                break;
            case R.id.imageView_hide:
                // The image tag holds the toggle state: null means hidden and true means shown.
                // Each tap flips the icon, the input type and the tag together.
                if (imageViewHide.getTag() == null) {
                    imageViewHide.setImageResource(R.drawable.ic_password_show);
                    editTextPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    imageViewHide.setTag(true);
                } else {
                    imageViewHide.setImageResource(R.drawable.ic_password_hide);
                    editTextPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imageViewHide.setTag(null);
                }
                //切换后将EditText光标置于末尾
                if (editTextPassword.hasFocus()) {
                    // EditText text is normally an Editable, which is Spannable; the cursor goes
                    // after the last character, e.g. index 6 for six characters.
                    CharSequence charSequence = editTextPassword.getText();
                    if (charSequence instanceof Spannable) {
                        Spannable spanText = (Spannable) charSequence;
                        Selection.setSelection(spanText, charSequence.length());
                    }
                }
                break;
            case R.id.textView_deal:
                goActivity(DealActivity.class);
                break;
            case R.id.textView_policy:
                goActivity(PolicyActivity.class);
                break;
            case R.id.textView_reg:
                // Request code 4421 is checked in onActivityResult to take the registered user
                // name back.
                goActivityForResult(RegActivity.class, 4421);
                break;
            case R.id.textView_forget:
                goActivity(ForgetActivity.class);
                break;
            case R.id.imageView_wechat:
                // The result is expected back as the WECHAT_AUTH_RESULT_ACTION local broadcast
                // handled by broadcastReceiver, not as a return value.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "none";
                api.sendReq(req);
                break;
            case R.id.imageView_alipay:
                // The auth info string comes from the server first; alipayAuthV2 runs only on a
                // successful response.
                RetrofitClient.getInstance().GetAlipayAuthInfo(context, new OnHttpResultListener<HttpResult<String>>() {
                    @Override
                    public void onResponse(Call<HttpResult<String>> call, HttpResult<String> httpResult) {
                        String authInfo = httpResult.getData();
                        alipayAuthV2(authInfo);
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<String>> call, HttpResult<String> httpResult, Throwable t) {
                        return false;
                    }
                });
                break;
            case R.id.imageView_close:
                // Closes the screen without logging in.
                finish();
                break;
            default:break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the 4421 request with non-null data fills the account with its
        // userName extra and empties the password.
        if (requestCode == 4421) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String userName = data.getStringExtra("userName");
                    editTextMobileOrAccount.setText(userName);
                    editTextPassword.setText(null);
                }
            }
        }
    }

    /**
     * Set as msg.what on the auth result message; handleMessage does not read it and treats every
     * message as an Alipay result.
     */
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Created while the activity is built on the main thread, so results posted from the auth
     * thread are handled where views and toasts may be used.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
            String resultStatus = authResult.getResultStatus();
            // Login goes ahead only when resultStatus is 9000 and resultCode is 200; any other
            // pair, including null values, shows the failure toast.
            if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                // Kept final so the failure callback below can pass them on to the binding screen.
                final String alipayOpenId = authResult.getAlipayOpenId();
                final String authCode = authResult.getAuthCode();
                LoginAlipayRequestBean loginAlipayRequestBean = new LoginAlipayRequestBean();
                loginAlipayRequestBean.setAlipayOpenId(alipayOpenId);
                loginAlipayRequestBean.setAuthCode(authCode);
                RetrofitClient.getInstance().LoginAlipay(context, new HttpRequest<>(loginAlipayRequestBean), new OnHttpResultListener<HttpResult<LoginBean>>() {
                    @Override
                    public void onResponse(Call<HttpResult<LoginBean>> call, HttpResult<LoginBean> httpResult) {
                        LoginBean loginBean = httpResult.getData();
                        SharedPreferencesUtil.setAccessToken(loginBean.getDevToken());
                        SharedPreferencesUtil.setRongToken(loginBean.getRongYunToken());
                        UserInfoBean member = loginBean.getMember();
                        SharedPreferencesUtil.setCityId(member.getCityId());
                        SharedPreferencesUtil.setCityName(member.getCityName());
                        SharedPreferencesUtil.setUserId(member.getUserId());
                        SharedPreferencesUtil.setMobile(member.getMobile());
                        JPushInterface.setAlias(context, 0, "user_" + member.getAccount()); // 设置推送别名
                        SharedPreferencesUtil.setIsLogin(true);  // 登录
                        Toast.makeText(context,"登录成功", Toast.LENGTH_SHORT).show();
                        goActivity(MainActivity.class);
                        finish();
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<LoginBean>> call, HttpResult<LoginBean> httpResult, Throwable t) {
                        // Error 2005 opens BindingPhoneActivity with the auth code and open id
                        // captured above, marked alipay, and returns true; every other failure
                        // returns false.
                        if (httpResult != null && httpResult.getErrCode() == 2005) {
                            BindingIntent bindingIntent = new BindingIntent();
                            bindingIntent.setWhat("alipay");
                            bindingIntent.setAuthCode(authCode);
                            bindingIntent.setAlipayOpenId(alipayOpenId);
                            goActivity(BindingPhoneActivity.class, bindingIntent);
                            return true;
                        }
                        return false;
                    }
                });
            } else {
                Toast.makeText(context,"支付宝授权失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * authV2 blocks until the Alipay flow ends, so it runs on a new thread. Its second argument
     * asks the SDK to show its loading UI, and the result map is handed to mHandler.
     */
    public void alipayAuthV2(final String authInfo) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                AuthTask authTask = new AuthTask(LoginActivity.this);
                Map<String, String> result = authTask.authV2(authInfo, true);
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread authThread = new Thread(runnable);
        authThread.start();
    }

    @Override
    public void onBackPressed() {
        // Back is routed to BackUtil.pressHome and super is not called, so the default finish does
        // not happen.
        BackUtil.pressHome(this);
    }

}
