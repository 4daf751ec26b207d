/*
 * Splash screen that waits 2.5 seconds and then sends the user on: to the guide on first run, to
 * the main screen when logged in, otherwise to the login screen. finish afterwards removes the
 * splash from the back stack, and onDestroy cancels the wait if the screen closes early.
 */
package com.beldetec.goldbird.activity;

import android.os.Bundle;
import android.os.Handler;

import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.activity.account.LoginActivity;
import com.beldetec.goldbird.utils.SharedPreferencesUtil;

public class LauncherActivity extends BaseActivity {
    // Holds the delayed routing, which is dropped when the splash is destroyed first.
    private final Handler handler = new Handler();

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message on this handler, not one
        // specific runnable.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public int getContentId() {
        return R.layout.activity_launcher;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (SharedPreferencesUtil.isFirstRun()) {
                    goActivity(GuideActivity.class);
                } else {
                    if (SharedPreferencesUtil.getIsLogin()) {
                        goActivity(MainActivity.class);
                    } else {
                        LoginActivity.start(context);
                    }
                }
                finish();
            }
        }, 2500);
    }
}
