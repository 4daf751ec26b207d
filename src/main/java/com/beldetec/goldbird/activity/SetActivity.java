/*
 * Shows the settings screen with two actions: a row that opens ChangeActivity, and a logout button
 * that first asks for confirmation. Both clicks arrive through onViewClicked, which
 * SetActivity_ViewBinding binds by id.
 */
package com.beldetec.goldbird.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.activity.account.ChangeActivity;
import com.beldetec.goldbird.activity.account.LoginActivity;
import com.beldetec.goldbird.utils.SharedPreferencesUtil;

import io.rong.imkit.RongIM;

public class SetActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_set;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public void initView() {
        setTitle("设置");
    }

    @Override
    public void initData() {
    }

    /**
     * Both ids share this handler, so the switch on view id picks the action; any other id falls
     * through and does nothing.
     */
    @OnClick({R.id.linearLayout_changePass, R.id.button_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearLayout_changePass:
                goActivity(ChangeActivity.class);
                break;
            case R.id.button_logout:
                // The dialog only asks the question; the logout steps run only if the positive
                // button is pressed, and the negative button has no listener, so it just closes
                // the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("提示");
                builder.setMessage("确定要退出登录吗？");
                builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Logout order: remove the JPush alias (0 is the sequence number passed to
                        // JPush), log out of RongIM, clear the stored login flag, then open the
                        // login screen.
                        JPushInterface.deleteAlias(context, 0);
                        RongIM.getInstance().logout();
                        SharedPreferencesUtil.setIsLogin(false);
                        LoginActivity.start(context);
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.show();
                break;
        }
    }
}
