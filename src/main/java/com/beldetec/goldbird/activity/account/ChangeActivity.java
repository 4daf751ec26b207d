/*
 * Sends the current and new password to the server once both fields hold text; on success it
 * clears the stored login password, shows a toast and closes the screen.
 */
package com.beldetec.goldbird.activity.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.user.ChangePasswordRequestBean;
import com.beldetec.goldbird.utils.SharedPreferencesUtil;

import retrofit2.Call;

/**
 * Change-password screen: the current password and a new one. On success the stored login
 * password follows the new one and the screen closes.
 */
public class ChangeActivity extends BaseActivity {
    @BindView(R.id.editText_oldPassword)
    EditText editTextOldPassword;
    @BindView(R.id.editText_newPassword)
    EditText editTextNewPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("修改密码");
    }

    @Override
    public void initData() {
    }

    @Override
    public int getContentId() {
        return R.layout.activity_change;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @OnClick(R.id.button_submit)
    public void onViewClicked(View view) {
        // Only the submit button is bound to this method, so one case is enough.
        switch (view.getId()) {
            case R.id.button_submit:
                // The fields are checked in order, old then new, and only for being empty; the
                // first empty one shows its toast and the submit stops there.
                if (TextUtils.isEmpty(editTextOldPassword.getText().toString())) {
                    Toast.makeText(context, "请输入原密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(editTextNewPassword.getText().toString())) {
                    Toast.makeText(context, "请输入新密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The new password is read once into a final local before the request is built.
                final String newPassword = editTextNewPassword.getText().toString();
                ChangePasswordRequestBean changePasswordRequestBean = new ChangePasswordRequestBean();
                changePasswordRequestBean.setOldPassword(editTextOldPassword.getText().toString());
                changePasswordRequestBean.setNewPassword(newPassword);
                // The request wraps both passwords in an HttpRequest, and the server's answer
                // decides which callback below runs.
                RetrofitClient.getInstance().ChangePassword(context, new HttpRequest<ChangePasswordRequestBean>(changePasswordRequestBean), new OnHttpResultListener<HttpResult<Object>>() {
                    @Override
                    public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> objectHttpResult) {
                        // No password is kept on the device, as on LoginActivity.
                        SharedPreferencesUtil.setUserPass(null);
                        Toast.makeText(context, "修改密码成功", Toast.LENGTH_SHORT).show();
                        // Closing comes after the toast, so the user returns to the previous
                        // screen.
                        finish();
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> objectHttpResult, Throwable throwable) {
                        // On failure the screen stays open with both fields as typed, so the user
                        // can correct them and submit again.
                        return false;
                    }
                });
                break;
        }
    }
}
