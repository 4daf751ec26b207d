/*
 * Collects a phone number, a verification code sent to that number and a password, then binds them
 * to the WeChat or Alipay credentials carried in the launching intent's "obj" extra. All taps go
 * through onViewClicked. The code button requests a code and, on success, starts a 60-second
 * countdown that locks the button and the number field; the register button checks the three
 * fields and picks the bind request by the intent's what value. A successful bind stores the
 * returned tokens and user details in shared preferences, sets the push alias, marks the user
 * logged in and opens the main screen. timeC is the countdown state shared by startColdTime,
 * coldTiming and the posted ticks.
 */
package com.beldetec.goldbird.activity.account;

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

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.activity.DealActivity;
import com.beldetec.goldbird.activity.MainActivity;
import com.beldetec.goldbird.activity.PolicyActivity;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.user.LoginBean;
import com.beldetec.goldbird.http.bean.user.UserInfoBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.user.BindAliUserRequestBean;
import com.beldetec.goldbird.http.request_bean.user.BindWechatUserRequestBean;
import com.beldetec.goldbird.http.request_bean.user.SendVerificationCodeRequestBean;
import com.beldetec.goldbird.intent.BindingIntent;
import com.beldetec.goldbird.utils.SharedPreferencesUtil;

import retrofit2.Call;

public class BindingPhoneActivity extends BaseActivity {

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

  /**
   * Seconds left before a code may be requested again; 0 means no countdown is running, which
   * startColdTime checks.
   */
  private int timeC = 0;

  private BindingIntent bindingIntent = null;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public void initView() {
    // Read once here; the register branch of onViewClicked relies on it, so the launcher must put
    // a BindingIntent under "obj".
    bindingIntent = (BindingIntent) getIntent().getSerializableExtra("obj");
  }

  @Override public void initData() {

  }

  @Override public boolean isBackRefresh() {
    return false;
  }

  @Override public int getContentId() {
    return R.layout.activity_binding_phone;
  }

  @OnClick({R.id.imageView_close, R.id.textView_verificationCode, R.id.imageView_hide, R.id.textView_deal, R.id.textView_policy, R.id.button_reg})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.imageView_close:
        finish();
        break;
      case R.id.textView_verificationCode:
        // Only emptiness is checked here; the number's format is not checked.
        if (TextUtils.isEmpty(editTextMobile.getText().toString())) {
          Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show();
          return;
        }

        SendVerificationCodeRequestBean sendVerificationCodeRequestBean = new SendVerificationCodeRequestBean();
        sendVerificationCodeRequestBean.setMobile(editTextMobile.getText().toString());
        RetrofitClient.getInstance().SendVerificationCode(context, new HttpRequest<>(sendVerificationCodeRequestBean), new OnHttpResultListener<HttpResult<Object>>() {
          @Override public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> result) {
            // The countdown starts only after the request succeeds, so a failed send leaves the
            // button usable.
            startColdTime();
            Toast.makeText(context, "验证码发送成功", Toast.LENGTH_SHORT).show();
          }

          @Override public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> result, Throwable t) {
            return false;
          }
        });
        break;
      case R.id.imageView_hide:
        // The tag doubles as the visibility flag, with null meaning hidden and true meaning shown;
        // e.g. the first tap shows the password and sets the tag, and the second tap hides it
        // again.
        if (imageViewHide.getTag() == null) {
          imageViewHide.setImageResource(R.drawable.ic_password_show);
          editTextPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
          imageViewHide.setTag(true);
        } else {
          imageViewHide.setImageResource(R.drawable.ic_password_hide);
          editTextPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
          imageViewHide.setTag(null);
        }
        // Puts the cursor at the end of the text after the type change, but only while the field
        // has focus.
        if (editTextPassword.hasFocus()) {
          Editable editable = editTextPassword.getText();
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
        // Checks stop at the first empty field, so only one toast shows per tap.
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

        // A value other than "wechat" or "alipay" matches no case, so the tap does nothing once
        // the checks pass.
        switch (bindingIntent.getWhat()) {
          case "wechat":
            BindWechatUserRequestBean bindWechatUserRequestBean = new BindWechatUserRequestBean();
            // The WeChat token and open id from the intent travel with the user's number, code and
            // password.
            bindWechatUserRequestBean.setWxToken(bindingIntent.getWxToken());
            bindWechatUserRequestBean.setOpenId(bindingIntent.getOpenId());
            bindWechatUserRequestBean.setMobile(editTextMobile.getText().toString());
            bindWechatUserRequestBean.setVerificationCode(editTextVerificationCode.getText().toString());
            bindWechatUserRequestBean.setPassword(editTextPassword.getText().toString());
            RetrofitClient.getInstance().BindWechatUser(context, new HttpRequest<>(bindWechatUserRequestBean), new OnHttpResultListener<HttpResult<LoginBean>>() {
              @Override public void onResponse(Call<HttpResult<LoginBean>> call, HttpResult<LoginBean> result) {
                // On success the login result is persisted: the tokens first, then the member's
                // city, user id and mobile.
                LoginBean loginBean = result.getData();
                SharedPreferencesUtil.setAccessToken(loginBean.getDevToken());
                SharedPreferencesUtil.setRongToken(loginBean.getRongYunToken());

                UserInfoBean userInfoBean = loginBean.getMember();
                SharedPreferencesUtil.setCityId(userInfoBean.getCityId());
                SharedPreferencesUtil.setCityName(userInfoBean.getCityName());
                SharedPreferencesUtil.setUserId(userInfoBean.getUserId());
                SharedPreferencesUtil.setMobile(userInfoBean.getMobile());
                // The push alias is "user_" plus the account, e.g. account 1001 gives the alias
                // user_1001; the sequence argument is 0.
                JPushInterface.setAlias(context, 0, "user_" + userInfoBean.getAccount());
                SharedPreferencesUtil.setIsLogin(true);
                Toast.makeText(context, "绑定成功", Toast.LENGTH_SHORT).show();
                // finish removes this screen from the back stack after the main screen is opened.
                goActivity(MainActivity.class);
                finish();
              }

              @Override public boolean onFailure(Call<HttpResult<LoginBean>> call, HttpResult<LoginBean> result, Throwable t) {
                return false;
              }
            });
            break;
          case "alipay":
            BindAliUserRequestBean bindAliUserRequestBean = new BindAliUserRequestBean();
            // Alipay differs only in the request bean and the endpoint; its success handling
            // matches the WeChat branch line for line.
            bindAliUserRequestBean.setAlipayOpenId(bindingIntent.getAlipayOpenId());
            bindAliUserRequestBean.setAuthCode(bindingIntent.getAuthCode());
            bindAliUserRequestBean.setMobile(editTextMobile.getText().toString());
            bindAliUserRequestBean.setVerificationCode(editTextVerificationCode.getText().toString());
            bindAliUserRequestBean.setPassword(editTextPassword.getText().toString());
            RetrofitClient.getInstance().BindAliUser(context, new HttpRequest<>(bindAliUserRequestBean), new OnHttpResultListener<HttpResult<LoginBean>>() {
              @Override public void onResponse(Call<HttpResult<LoginBean>> call, HttpResult<LoginBean> result) {
                LoginBean loginBean = result.getData();
                SharedPreferencesUtil.setAccessToken(loginBean.getDevToken());
                SharedPreferencesUtil.setRongToken(loginBean.getRongYunToken());

                UserInfoBean userInfoBean = loginBean.getMember();
                SharedPreferencesUtil.setCityId(userInfoBean.getCityId());
                SharedPreferencesUtil.setCityName(userInfoBean.getCityName());
                SharedPreferencesUtil.setUserId(userInfoBean.getUserId());
                SharedPreferencesUtil.setMobile(userInfoBean.getMobile());
                JPushInterface.setAlias(context, 0, "user_" + userInfoBean.getAccount());
                SharedPreferencesUtil.setIsLogin(true);
                Toast.makeText(context, "绑定成功", Toast.LENGTH_SHORT).show();
                goActivity(MainActivity.class);
                finish();
              }

              @Override public boolean onFailure(Call<HttpResult<LoginBean>> call, HttpResult<LoginBean> result, Throwable t) {
                return false;
              }
            });
            break;
        }
        break;
    }
  }

  private void startColdTime() {
    // A second send's answer while counting starts no second countdown.
    if (timeC > 0) return;
    // Sixty ticks of one second each; e.g. the button reads 60s at once and returns to its resend
    // text when timeC reaches 0, sixty seconds later.
    timeC = 60;
    coldTiming();
  }

  // Counts down once per second until the verification code may be resent
  private void coldTiming() {
    // Refreshes the label before scheduling, so the tick that reaches 0 restores the button and
    // schedules nothing further.
    setColdTime(timeC);
    if (timeC > 0) {
      // Posting on the view runs each tick on the main thread, where the text views may be
      // changed.
      textViewVerificationCode.postDelayed(new Runnable() {
        @Override public void run() {
          // A closed screen ends its countdown.
          if (isFinishing()) return;
          timeC--;
          coldTiming();
        }
      }, 1000);
    }
  }

  private void setColdTime(int t) {
    // While counting, clicks on the code button are ignored and the number can't be edited, so the
    // number stays the one the code was sent to until the countdown ends.
    if (t > 0) {
      textViewVerificationCode.setText(t + "s");
      textViewVerificationCode.setClickable(false);
      editTextMobile.setEnabled(false);
    } else {
      // At 0 the button shows its resend text and both controls work again.
      textViewVerificationCode.setText("重发验证码");
      textViewVerificationCode.setClickable(true);
      editTextMobile.setEnabled(true);
    }
  }
}
