/*
 * Activity base for list screens with pull-to-refresh. It follows the same create sequence as
 * BaseActivity but loads through refreshData instead of initData. Because the class implements the
 * swipe-refresh, item-click and load-more listener interfaces, a subclass can register itself as
 * the listener of its refresh layout and list. The subclass also supplies refreshData,
 * refreshMore, initData(boolean) and the layout hooks. The title bar, launch and progress-dialog
 * helpers behave as in BaseActivity.
 */
package com.beldetec.goldbird;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.beldetec.goldbird.utils.MPermissionUtil;
import com.beldetec.goldbird.view.OnAdapterViewMoreListener;

import java.io.Serializable;

/**
 * Declares three listener interfaces but implements none of their methods, so each concrete
 * subclass must provide them.
 */
public abstract class BaseRefreshActivity extends FragmentActivity implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, OnAdapterViewMoreListener {
    public Context context = null;
    public ProgressDialog progressDialog = null;
    public BaseApplication baseApplication = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        baseApplication = (BaseApplication) this.getApplication();
        setContentView(getContentId());
        ButterKnife.bind(this);
        initView();
        // Data loads through refreshData here. This base never calls initData(boolean), so when it
        // runs and with which isClear is up to the subclass.
        if (!isBackRefresh()) {
            refreshData();
        }
    }

    /**第一次创建*/
    private boolean isFirstCreate = true;
    @Override
    public void onResume() {
        super.onResume();
        // Both branches call refreshData, so a back-refresh list reloads on every resume; the
        // first pass also clears isFirstCreate.
        if(isBackRefresh()) {
            if (isFirstCreate()) {
                refreshData();
                setIsFirst(false);
            } else {
                refreshData();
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
     * 设置内容ID
     */
    public abstract int getContentId();

    /**
     * Whether data is loaded in onResume instead of onCreate
     *
     * @return
     */
    public abstract boolean isBackRefresh();

    /**
     * 初始化数据
     *
     * @param isClear
     */
    public abstract void initData(boolean isClear);

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        MPermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void setTitle(String title) {
        TextView titleTv = findViewById(R.id.textView_title);
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    public void setActionText(String action) {
        TextView textView = findViewById(R.id.textView_action);
        if (textView != null) {
            textView.setText(action);
            textView.setVisibility(View.VISIBLE);
        }
    }

    public void setActionImage(int resid) {
        ImageView image = findViewById(R.id.imageView_action);
        if (image != null) {
            image.setImageResource(resid);
            image.setVisibility(View.VISIBLE);
        }
    }

    public void goActivity(Class<?> cls) {
        Intent intent = new Intent();
        intent.setClass(BaseRefreshActivity.this, cls);
        startActivity(intent);
    }

    public void goActivity(Class<?> cls, int index) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        // The literal keys "index", "obj" and "obj_other" equal BaseActivity.INTENT_INDEX,
        // INTENT_OBJ and INTENT_OBJ_OTHER, so receivers can read them with those constants.
        intent.putExtra("index", index);
        startActivity(intent);
    }

    public void goActivity(Class<?> cls, Serializable serializable) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        intent.putExtra("obj", serializable);
        startActivity(intent);
    }

    public void goActivity(Class<?> cls, Serializable serializable, Serializable serializable_other) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        intent.putExtra("obj", serializable);
        intent.putExtra("obj_other", serializable_other);
        startActivity(intent);
    }

    public void goActivityForResult(Class<?> cls, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(BaseRefreshActivity.this, cls);
        // The result returns to this activity's onActivityResult with requestCode.
        startActivityForResult(intent, requestCode);
    }


    public void goActivityForResult(Class<?> cls, int requestCode, Serializable serializable) {
        Intent intent = new Intent();
        intent.setClass(BaseRefreshActivity.this, cls);
        intent.putExtra("obj", serializable);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Has the signature a layout onClick attribute needs; title and action are empty hooks with
     * the same signature for subclasses to override.
     */
    public void back(View v) {
        finish();
    }

    public void title(View v) {

    }

    public void action(View v) {

    }

    /**
     * Same dialog as in BaseActivity, built on the first call: the back key cancels it but a tap
     * outside does not, and later calls only change its message.
     */
    public void showProgressDialog(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(true);
        }
        progressDialog.setMessage(msg);
        if (!progressDialog.isShowing())
            progressDialog.show();
    }


    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Called from onCreate or onResume as isBackRefresh decides; refreshMore is the subclass's
     * other loading hook.
     */
    public abstract void refreshData();

    public abstract void refreshMore();
}
