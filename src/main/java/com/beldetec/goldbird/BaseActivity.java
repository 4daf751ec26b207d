/*
 * Supplies the shared activity skeleton: onCreate sets the layout from getContentId, binds
 * ButterKnife views, calls initView, and then loads data either at once or on every onResume, as
 * isBackRefresh decides. Subclasses fill in those four abstract methods. They reuse the helpers
 * for the title bar, for starting other screens with extras under fixed keys, for one reusable
 * progress dialog, and for hiding the keyboard. Permission results pass through MPermissionUtil
 * before the framework's own handling.
 */
package com.beldetec.goldbird;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.beldetec.goldbird.utils.MPermissionUtil;

import java.io.Serializable;

public abstract class BaseActivity extends FragmentActivity {

    /** 登录请求码 */
    public static int REQUEST_LOGIN = 1;
    /** 注册请求码 */
    public static int REQUEST_REG = REQUEST_LOGIN + 1;
    /** 支付请求码 */
    public static int REQUEST_PAY = REQUEST_REG + 1;
    /** 编辑请求码 */
    public static int REQUEST_EDIT = REQUEST_PAY + 1;
    /** 区域请求码 */
    public static int REQUEST_AREA = REQUEST_EDIT + 1;
    /** 图片选择请求码 */
    public static int REQUEST_IMAGE_SELECT = REQUEST_AREA + 1;

    /**
     * Set to this activity in onCreate, so it is null until onCreate runs; hideKeyboard reads it.
     */
    public Context context = null;
    public BaseApplication baseApplication = null;
    /**
     * Created on first use by showProgressDialog and reused by every later call, so each activity
     * has at most one such dialog.
     */
    public ProgressDialog progressDialog = null;

    /**
     * Extra keys written by the goActivity helpers; the launched screen reads its arguments under
     * these names, and the fragment bases reuse these constants.
     */
    public static final String INTENT_INDEX = "index";
    public static final String INTENT_OBJ = "obj";
    public static final String INTENT_OBJ_OTHER = "obj_other";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        baseApplication = (BaseApplication) this.getApplication();
        // The layout must be set before ButterKnife.bind, which looks the views up in it, and
        // binding must come before initView so the bound fields are filled.
        setContentView(getContentId());
        ButterKnife.bind(this);
        initView();
        // With isBackRefresh true, loading is left to onResume, which runs right after onCreate,
        // so initData still runs once on first show and not twice.
        if (!isBackRefresh()) {
            initData();
        }
    }

    /**第一次创建*/
    private boolean isFirstCreate = true;

    @Override
    public void onResume() {
        super.onResume();
        // Both branches call initData, so a back-refresh screen reloads on every resume, including
        // a return from another activity; the first pass also clears isFirstCreate.
        if (isBackRefresh()) {
            if (isFirstCreate()) {
                initData();
                setIsFirst(false);
            } else {
                initData();
            }
        }

    }

    public boolean isFirstCreate() {
        return isFirstCreate;
    }

    public void setIsFirst(boolean isFirst) {
        this.isFirstCreate = isFirst;
    }

    /**
     * 初始化控件
     */
    public abstract void initView();

    /**
     * 初始化数据
     */
    public abstract void initData();


    /**
     * 设置内容ID
     */
    public abstract int getContentId();


    /**
     * Whether data is loaded in onResume instead of onCreate
     *
     * @return
     */
    public abstract boolean isBackRefresh();

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissionUtil receives the result first, and then the FragmentActivity default
        // handling runs.
        MPermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        // Searches the current layout; a layout without textView_title simply gets no title and
        // raises no error.
        TextView textView = findViewById(R.id.textView_title);
        if (textView != null) {
            textView.setText(title);
        }
    }

    /**
     * 设置右边文字
     *
     * @param action
     */
    public void setActionText(String action) {
        // Making the view visible here lets a layout keep it hidden until a screen sets text; when
        // there is no textView_action the call does nothing.
        TextView textView = findViewById(R.id.textView_action);
        if (textView != null) {
            textView.setText(action);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置右边图片
     *
     * @param resid
     */
    public void setActionImage(int resid) {
        ImageView image = findViewById(R.id.imageView_action);
        if (image != null) {
            image.setImageResource(resid);
            image.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 页面跳转（无参数）
     *
     * @param cls
     */
    public void goActivity(Class<?> cls) {
        Intent intent = new Intent();
        // Explicit intent aimed at cls, with no extras attached.
        intent.setClass(BaseActivity.this, cls);
        startActivity(intent);
    }

    /**
     * 页面跳转
     *
     * @param cls
     * @param index
     */
    public void goActivity(Class<?> cls, int index) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        intent.putExtra(INTENT_INDEX, index);
        startActivity(intent);
    }


    /**
     * 页面跳转
     *
     * @param cls
     * @param obj
     */
    public void goActivity(Class<?> cls, Serializable obj) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        // Serializable and Parcelable objects share the INTENT_OBJ key, so the receiver must read
        // it with the getter that matches the type sent.
        intent.putExtra(INTENT_OBJ, obj);
        startActivity(intent);
    }

    /**
     * 页面跳转
     *
     * @param cls
     * @param obj
     */
    public void goActivity(Class<?> cls, Parcelable obj) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        intent.putExtra(INTENT_OBJ, obj);
        startActivity(intent);
    }


    /**
     * 页面跳转
     *
     * @param cls
     * @param obj
     */
    public void goActivity(Class<?> cls, Serializable obj, Serializable obj_other) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        intent.putExtra(INTENT_OBJ, obj);
        intent.putExtra(INTENT_OBJ_OTHER, obj_other);
        startActivity(intent);
    }


    public void goActivityForResult(Class<?> cls, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(BaseActivity.this, cls);
        // The result returns to this activity's onActivityResult with requestCode, for example one
        // of the REQUEST_ codes above.
        startActivityForResult(intent, requestCode);
    }


    public void goActivityForResult(Class<?> cls, int requestCode, Serializable serializable) {
        Intent intent = new Intent();
        intent.setClass(BaseActivity.this, cls);
        intent.putExtra(INTENT_OBJ, serializable);
        startActivityForResult(intent, requestCode);
    }

    /**
     * The View parameter gives it the signature a layout onClick attribute needs; title, action
     * and n have empty bodies with the same signature for subclasses to override.
     */
    public void back(View v) {
        finish();
    }

    /**
     * 标题
     *
     * @param v
     */
    public void title(View v) {

    }

    /**
     * 执行行为
     *
     * @param v
     */
    public void action(View v) {

    }

    public void n(View v) {

    }

    /**
     * 显示等待对话框
     *
     * @param msg
     */
    public void showProgressDialog(String msg) {
        // The first call builds the dialog so the back key can cancel it but a tap outside cannot;
        // later calls only change the message, so a second call while it is showing updates the
        // text and opens no second dialog.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(true);
        }
        progressDialog.setMessage(msg);
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    @Override
    protected void onDestroy() {
        // The waiting dialog's window goes with the screen.
        dismissProgressDialog();
        super.onDestroy();
    }

    /**
     * 关闭等待对话框
     */
    public void dismissProgressDialog() {
        // Does nothing when no dialog was ever created or it is already hidden, so onDestroy can
        // call it in every case.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard(View v) {
        // Uses the window token of v, so v must be attached to a window; flag 0 hides the keyboard
        // whatever way it was opened.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

}
