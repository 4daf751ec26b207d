/*
 * Resets a forgotten password in two steps. A send-code tap posts the typed mobile number to
 * request an SMS code, and a submit tap posts the mobile number, the code and the new password,
 * then closes the screen on success. Both taps go through onViewClicked, which tells them apart by
 * view id and stops at the first empty field before any request is made. A successful send starts
 * a countdown in timeC that re-posts itself on the send view once a second. Until the countdown
 * reaches 0, the send view is unclickable and the mobile field is disabled. Neither failure
 * callback changes the screen itself.
 */
package com.beldetec.goldbird.activity.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.user.SendVerificationCodeRequestBean;
import com.beldetec.goldbird.http.request_bean.user.UpdatePasswordRequestBean;

import retrofit2.Call;

/**
 * Forgotten-password screen. It collects the mobile number, SMS code (60-second cooldown, as on
 * RegActivity) and a new password, sets the new password and closes.
 */
public class ForgetActivity extends BaseActivity {
    @BindView(R.id.editText_mobile)
    EditText editTextMobile;
    /**
     * This one view is both the send button and the countdown display, so its text and
     * clickability change with timeC.
     */
    @BindView(R.id.textView_verificationCode)
    TextView textViewVerificationCode;
    @BindView(R.id.editText_verificationCode)
    EditText editTextVerificationCode;
    @BindView(R.id.editText_password)
    EditText editTextPassword;

    /**
     * Seconds left before another code can be requested; 0 means idle.
     */
    private int timeC = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("忘记密码");
    }

    @Override
    public void initData() {
    }

    @Override
    public int getContentId() {
        // The layout must contain every id that ForgetActivity_ViewBinding requires, or binding
        // throws when the screen is created.
        return R.layout.activity_forget;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @OnClick({R.id.textView_verificationCode, R.id.button_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_verificationCode:
                // Only emptiness is checked, and the number is sent exactly as typed.
                if (TextUtils.isEmpty(editTextMobile.getText().toString())) {
                    Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                SendVerificationCodeRequestBean sendVerificationCodeRequestBean = new SendVerificationCodeRequestBean();
                sendVerificationCodeRequestBean.setMobile(editTextMobile.getText().toString());
                RetrofitClient.getInstance().SendVerificationCode(context, new HttpRequest<SendVerificationCodeRequestBean>(sendVerificationCodeRequestBean), new OnHttpResultListener<HttpResult<Object>>() {
                    @Override
                    public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> objectHttpResult) {
                        // The cooldown starts only once the code was sent.
                        startColdTime();
                        Toast.makeText(context, "验证码发送成功", Toast.LENGTH_SHORT).show();
                    }

                    // On failure no countdown starts, so another code can be asked for at once.
                    // Returning false leaves the failure to the default handling.
                    @Override
                    public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> objectHttpResult, Throwable throwable) {
                        return false;
                    }
                });
                break;
            case R.id.button_submit:
                // The fields are checked in screen order, and only the first empty one is
                // reported. For example, with the mobile number and code filled in and the
                // password empty, only "请输入新密码" shows.
                if (TextUtils.isEmpty(editTextMobile.getText().toString())) {
                    Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(editTextVerificationCode.getText().toString())) {
                    Toast.makeText(context, "请输入手机验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(editTextPassword.getText().toString())) {
                    Toast.makeText(context, "请输入新密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The mobile number sent here is read again from the field, so it may differ from
                // the number the code was sent to once the countdown has re-enabled the field.
                UpdatePasswordRequestBean updatePasswordRequestBean = new UpdatePasswordRequestBean();
                updatePasswordRequestBean.setMobile(editTextMobile.getText().toString());
                updatePasswordRequestBean.setVerificationCode(editTextVerificationCode.getText().toString());
                updatePasswordRequestBean.setPassword(editTextPassword.getText().toString());
                RetrofitClient.getInstance().UpdatePassword(context, new HttpRequest<UpdatePasswordRequestBean>(updatePasswordRequestBean), new OnHttpResultListener<HttpResult<Object>>() {
                    @Override
                    public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> objectHttpResult) {
                        Toast.makeText(context, "密码重置成功，请登录", Toast.LENGTH_SHORT).show();
                        // Closing the screen also ends a countdown that is still running, because
                        // its next tick sees isFinishing.
                        finish();
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> objectHttpResult, Throwable throwable) {
                        // A failed reset keeps all three fields as they were, so the user can
                        // correct them and submit again.
                        return false;
                    }
                });
                break;
        }
    }

    /**
     * This is the only entry to the tick chain. Calling coldTiming directly while a chain runs
     * would start a second chain, and both would decrement timeC.
     */
    private void startColdTime() {
        // A second send's answer while counting starts no second countdown.
        if (timeC > 0) return;
        timeC = 60;
        coldTiming();
    }

    /**
     * Runs once per second, counting timeC down to 0, as on RegActivity.
     */
    private void coldTiming() {
        // The view is updated before the check, so the tick that brings timeC to 0 also restores
        // the send view. Starting at 60, the label reads 60s at once, then 59s after one second
        // and so on down to 1s at 59 seconds. At 60 seconds it reads "重发验证码".
        setColdTime(timeC);
        if (timeC > 0) {
            // Posting on the view runs each tick on the main thread, where the views may be
            // changed.
            textViewVerificationCode.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A closed screen ends its countdown.
                    if (isFinishing()) return;
                    timeC--;
                    coldTiming();
                }
            }, 1000);
        }
    }

    /**
     * While counting, the send button is not clickable and the mobile field is disabled; at 0 both
     * are restored and the button reads "重发验证码".
     */
    private void setColdTime(int timeC) {
        if (timeC > 0) {
            textViewVerificationCode.setText(timeC + "s");
            textViewVerificationCode.setClickable(false);
            editTextMobile.setEnabled(false);
        } else {
            textViewVerificationCode.setText("重发验证码");
            textViewVerificationCode.setClickable(true);
            editTextMobile.setEnabled(true);
        }
    }
}
