/*
 * Gives fragments the same skeleton as the activity base: onCreateView inflates getContentId,
 * binds ButterKnife views against that root, runs initView, and loads data there or on resume as
 * isBackRefresh decides. The context is captured in onAttach and the application in onCreate, so
 * both are set before any view code runs. The title, action and launch helpers work on
 * fragmentRootView and reuse BaseActivity's extra keys. The Unbinder kept from onCreateView is
 * released in onDestroyView.
 */
package com.beldetec.goldbird;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.beldetec.goldbird.utils.MPermissionUtil;

import java.io.Serializable;

public abstract class BaseFragment extends Fragment {
    /**
     * Assigned in onAttach; hideKeyboard uses it.
     */
    public Context context = null;
    /**
     * Set in onCreateView. setTitle, setActionText and setActionImage search it, so they must not
     * be called before the view exists.
     */
    public View fragmentRootView = null;
    public BaseApplication baseApplication = null;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate comes after onAttach, so getActivity returns the host activity here.
        baseApplication = (BaseApplication) getActivity().getApplication();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        fragmentRootView = inflater.inflate(getContentId(), container, false);
        unbinder = ButterKnife.bind(this, fragmentRootView);
        initView();
        // With isBackRefresh false, initData runs each time the view is created, including when a
        // return through the back stack rebuilds it.
        if (!isBackRefresh()) {
            initData();
        }
        return fragmentRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume always loads and clears the flag. Later resumes load only while
        // isVisible is true (added, not hidden, view attached), so a hidden tab fragment skips the
        // reload when its activity resumes.
        if (isBackRefresh()) {
            if (isFirstCreate()) {
                initData();
                setIsFirst(false);
            } else if (isVisible()) {
                initData();
            }
        }
    }

    /**第一次创建*/
    private boolean isFirstCreate = true;

    public boolean isFirstCreate() {
        return isFirstCreate;
    }

    public void setIsFirst(boolean isFirst) {
        this.isFirstCreate = isFirst;
    }

    /**
     * Whether data is loaded in onResume instead of onCreateView
     *
     * @return
     */
    public abstract boolean isBackRefresh();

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

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissionUtil receives the result first, as in BaseActivity, and then the Fragment
        // default runs.
        MPermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        // Searches only this fragment's root view, so it finds the fragment's own title bar and
        // not one in the host activity.
        TextView textView = fragmentRootView.findViewById(R.id.textView_title);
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
        TextView textView = fragmentRootView.findViewById(R.id.textView_action);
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
        ImageView image = fragmentRootView.findViewById(R.id.imageView_action);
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
        // getActivity is the intent's source context, so these helpers work only while the
        // fragment is attached.
        intent.setClass(getActivity(), cls);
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
        intent.setClass(getActivity(), cls);
        // Uses BaseActivity's key constants, so the target screen reads the same names whichever
        // base launched it.
        intent.putExtra(BaseActivity.INTENT_INDEX, index);
        startActivity(intent);
    }

    /**
     * 页面跳转
     *
     * @param cls
     * @param object
     */
    public void goActivity(Class<?> cls, Serializable object) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        intent.putExtra(BaseActivity.INTENT_OBJ, object);
        startActivity(intent);
    }

    /**
     * 页面跳转
     *
     * @param cls
     * @param object
     * @param requestCode
     */
    public void goActivityForResult(Class<?> cls, Serializable object, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        intent.putExtra(BaseActivity.INTENT_OBJ, object);
        // Started from the fragment, so the result returns to this fragment's onActivityResult
        // with requestCode.
        startActivityForResult(intent, requestCode);
    }

    /**
     * 页面跳转
     *
     * @param cls
     * @param requestCode
     */
    public void goActivityForResult(Class<?> cls, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 页面跳转（Fragment）
     *
     * @param target
     * @param cls
     * @param requestCode
     */
    public void goActivityForResult(Fragment target, Class<?> cls, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        // The result goes to target's onActivityResult and not to this fragment's, so one fragment
        // can launch a screen on behalf of another.
        target.startActivityForResult(intent, requestCode);
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings once the view is gone; the bound fields must not be used again
        // until onCreateView runs.
        unbinder.unbind();
    }
}
