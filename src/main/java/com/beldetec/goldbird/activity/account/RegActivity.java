/*
 * A sign-up screen that takes a mobile number, asks the server to send a verification code, and
 * then submits the number, code and password to register. Every click from the bound views goes
 * through onViewClicked, which checks the fields and starts one of two requests through
 * RetrofitClient. A successful code request starts a 60-second countdown held in timeC. coldTiming
 * lowers timeC once per second by posting itself again on the code view, and setColdTime locks the
 * code button and number field until the count reaches zero. A successful registration hands the
 * mobile number back to the caller and closes the screen.
 */
package com.beldetec.goldbird.activity.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.activity.DealActivity;
import com.beldetec.goldbird.activity.PolicyActivity;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.member.RegisterBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.member.RegisterRequestBean;
import com.beldetec.goldbird.http.request_bean.user.SendVerificationCodeRequestBean;

import retrofit2.Call;

public class RegActivity extends BaseActivity {
    /**
     * Assigned by RegActivity_ViewBinding's constructor from the layout ids, and set back to null
     * by its unbind.
     */
    @BindView(R.id.editText_mobile)
    EditText editTextMobile;
    @BindView(R.id.textView_verificationCode)
    TextView textViewVerificationCode;
    @BindView(R.id.editText_verificationCode)
    EditText editTextVerificationCode;
    @BindView(R.id.editText_password)
    EditText editTextPassword;
    @BindView(R.id.imageView_hide)
    ImageView imageViewHide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Seconds left before another code can be requested; zero means no countdown is running and
     * the code button is usable. startColdTime raises it to 60, and each posted tick lowers it by
     * one.
     */
    private int timeC = 0;


    @Override
    public void initView() {
        
    }

    @Override
    public void initData() {
        
    }
    
    @Override
    public int getContentId() {
        return R.layout.activity_reg;
    }
    
    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @OnClick({R.id.imageView_close, R.id.textView_verificationCode, R.id.imageView_hide, R.id.textView_deal, R.id.textView_policy, R.id.button_reg})
    public void onViewClicked(View view) {
        // Shared by the cases below; only the password-visibility case uses it.
        Editable editable;
        switch (view.getId()) {
            case R.id.imageView_close:
                finish();
                break;
            case R.id.textView_verificationCode:
                // An empty number shows a prompt and stops before any network call, so no
                // countdown starts.
                if (TextUtils.isEmpty(editTextMobile.getText().toString())) {
                    Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                SendVerificationCodeRequestBean sendVerificationCodeRequestBean = new SendVerificationCodeRequestBean();
                sendVerificationCodeRequestBean.setMobile(editTextMobile.getText().toString());
                // The countdown starts only in onResponse, so a failed request leaves the code
                // button clickable for another try.
                RetrofitClient.getInstance().SendVerificationCode(context, new HttpRequest<SendVerificationCodeRequestBean>(sendVerificationCodeRequestBean), new OnHttpResultListener<HttpResult<Object>>() {
                    @Override
                    public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> objectHttpResult) {
                        startColdTime();
                        Toast.makeText(context, "验证码发送成功", Toast.LENGTH_SHORT).show();
                    }
                    
                    @Override
                    public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> objectHttpResult, Throwable throwable) {
                        return false;
                    }
                });
                break;
            case R.id.imageView_hide:
                // The eye icon's tag records the mode: null means the password is masked and true
                // means it is shown. Each click flips the tag, the icon and the input type
                // together.
                if (imageViewHide.getTag() == null) {
                    imageViewHide.setImageResource(R.drawable.ic_password_show);
                    editTextPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imageViewHide.setTag(true);
                } else {
                    imageViewHide.setImageResource(R.drawable.ic_password_hide);
                    editTextPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imageViewHide.setTag(null);
                }
                // Changing the input type can move the cursor, so a focused field gets its cursor
                // put back at the end of the text.
                if (editTextPassword.hasFocus()){
                    editable = editTextPassword.getText();
                    Selection.setSelection(editable, editable.length());
                }
                break;
            case R.id.textView_deal:
                goActivity(DealActivity.class);
                break;
            case R.id.textView_policy:
                goActivity(PolicyActivity.class);
                break;
            case R.id.button_reg:
                // The fields are checked in the order number, code, password. The first empty one
                // shows its prompt and stops the submit.
                if (TextUtils.isEmpty(editTextMobile.getText().toString())) {
                    Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(editTextVerificationCode.getText().toString())) {
                    Toast.makeText(context, "请输入手机验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(editTextPassword.getText().toString())) {
                    Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                RegisterRequestBean registerBean = new RegisterRequestBean();
                registerBean.setMobile(editTextMobile.getText().toString());
                registerBean.setVerificationCode(editTextVerificationCode.getText().toString());
                registerBean.setPassword(editTextPassword.getText().toString());
                RetrofitClient.getInstance().Register(context, new HttpRequest<RegisterRequestBean>(registerBean), new OnHttpResultListener<HttpResult<RegisterBean>>() {
                    @Override
                    public void onResponse(Call<HttpResult<RegisterBean>> call, HttpResult<RegisterBean> registerBeanHttpResult) {
                        // The tip message decides how the screen closes. With text, a dialog shows
                        // it and goLogin runs when the dialog is dismissed. With a null or empty
                        // tip (TextUtils.isEmpty covers both), a toast is shown and goLogin runs
                        // at once.
                        RegisterBean registerBean = registerBeanHttpResult.getData();
                        if (!TextUtils.isEmpty(registerBean.getTipMsg())) {
                            AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                            dialog.setTitle("提示");
                            dialog.setMessage(registerBean.getTipMsg());
                            // The button has no listener of its own. Pressing it dismisses the
                            // dialog, which fires the dismiss listener below, and backing out of
                            // the dialog does the same.
                            dialog.setPositiveButton("去登录", null);
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    goLogin();
                                }
                            });
                            dialog.show();
                        } else {
                            Toast.makeText(context, "注册成功，请登录", Toast.LENGTH_SHORT).show();
                            goLogin();
                        }
                    }
                    
                    @Override
                    public boolean onFailure(Call<HttpResult<RegisterBean>> call, HttpResult<RegisterBean> registerBeanHttpResult, Throwable throwable) {
                        return false;
                    }
                });
                break;
        }
    }

    /**
     * Returns RESULT_OK with the entered number under the extra key userName, then closes. The
     * caller receives it only if it started this screen for a result.
     */
    private void goLogin() {
        setResult(RESULT_OK, new Intent().putExtra("userName", editTextMobile.getText().toString()));
        finish();
    }

    private void startColdTime() {
        // A second send's answer while counting starts no second countdown.
        if (timeC > 0) return;
        // Example: the view shows 60s at once, then 59s one second later, and so on down to 0. At
        // 0 the resend text returns and both views are enabled again.
        timeC = 60;
        coldTiming();
    }

    /**
     * Shows the current count. While the count is above zero, it posts one runnable on the code
     * view to run a second later; that runnable lowers timeC and calls back here, so only one tick
     * is pending at a time.
     */
    private void coldTiming() {
        setColdTime(timeC);
        if (timeC > 0) {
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
     * The parameter shadows the field of the same name; the only caller passes the field. A
     * positive count locks the code button and the number field, so the number cannot change while
     * a code is pending; zero restores both.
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
