/*
 * Home shell with a bottom radio group whose four buttons switch between home, friends, message
 * and me fragments inside R.id.content. initView sets the tab listener and requests permissions;
 * initData checks login and the stored city, then checks the home tab, which through
 * onCheckedChanged builds the first fragment, and connects to RongIM. Fragments are created once,
 * tagged with their button id as text, and later hidden and shown rather than replaced.
 */
package com.beldetec.goldbird.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.activity.account.LoginActivity;
import com.beldetec.goldbird.fragment.FriendsFragment;
import com.beldetec.goldbird.fragment.HomeFragment;
import com.beldetec.goldbird.fragment.MeFragment;
import com.beldetec.goldbird.fragment.MessageFragment;
import com.beldetec.goldbird.utils.BackUtil;
import com.beldetec.goldbird.utils.MPermissionUtil;
import com.beldetec.goldbird.utils.SharedPreferencesUtil;

import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    /**
     * The checked button id, or -1 before any tab has been chosen; onCheckedChanged uses it to
     * ignore a repeat of the same id.
     */
    private int currentCheckedId = -1;

    @Override
    public boolean isBackRefresh() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        radioGroup.setOnCheckedChangeListener(this);
        // Six permissions are requested together with request code 0; a grant needs no action,
        // while a denial opens the tips dialog.
        MPermissionUtil.requestPermissionsResult(this, 0, new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
        }, new MPermissionUtil.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
            }

            @Override
            public void onPermissionDenied() {
                MPermissionUtil.showTipsDialog(context, null);
            }
        });
    }

    @Override
    public void initData() {
        if (SharedPreferencesUtil.getIsLogin()) {
            int cityId = SharedPreferencesUtil.getCityId();
            // A city id of 0 counts as no city chosen, so the user is sent to ChooseCityActivity
            // before any tab or chat login.
            if (cityId != 0) {
                // Only the first selection is forced, so a later initData keeps the tab the user
                // picked. radioGroup.check fires onCheckedChanged, so initView must have set the
                // listener before this line for the home fragment to appear.
                if (currentCheckedId == -1) {
                    radioGroup.check(R.id.radioButton_home);
                }
                loginRongIM();
            } else {
                goActivity(ChooseCityActivity.class);
            }
        } else {
            LoginActivity.start(context);
        }

        // Registers the app with the WeChat SDK on each initData run, using the same app id for
        // the API object and for the registration.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Reselecting the current id returns early, so no transaction is built.
        if (currentCheckedId == id) return;
        currentCheckedId = id;
        changeFragment(id);
    }

    private void changeFragment(int id) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        List<Fragment> fragments = fragmentManager.getFragments();
        // Every tagged fragment that is visible and whose tag differs from the target id is
        // hidden; untagged fragments are left alone. For example, switching from home to friends
        // hides the fragment tagged with the home button's id.
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.getTag() != null && !fragment.getTag().equals(String.valueOf(id))) {
                if (fragment.isVisible()) {
                    transaction.hide(fragment);
                }
            }
        }
        String tag = String.valueOf(id);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        // No fragment has this tag yet: one is created for each of the four known ids, while any
        // other id leaves fragment null and nothing is committed.
        if (fragment == null) {
            switch (id) {
                case R.id.radioButton_home: {
                    fragment = new HomeFragment();
                    break;
                }
                case R.id.radioButton_friends: {
                    fragment = new FriendsFragment();
                    break;
                }
                case R.id.radioButton_message: {
                    fragment = new MessageFragment();
                    break;
                }
                case R.id.radioButton_me: {
                    fragment = new MeFragment();
                    break;
                }
            }
            if (fragment != null && !fragment.isAdded()) {
                transaction.add(R.id.content, fragment, tag);
                transaction.commit();
            }
        } else {
            // An existing fragment is shown only if it is hidden; when it is already visible, no
            // commit is made.
            if (!fragment.isVisible()) {
                transaction.show(fragment);
                transaction.commit();
            }
        }
    }

    private void loginRongIM() {
        // Connects only when a chat token is stored; the callbacks only log the result.
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getRongToken())) {
            RongIM.connect(SharedPreferencesUtil.getRongToken(), new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    Log.d("MainActivity RongIM ", "-- TokenIncorrect");
                }

                @Override
                public void onSuccess(String s) {
                    Log.d("MainActivity RongIM ", "-- onSuccess" + s);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.d("MainActivity RongIM ", "-- " + errorCode.getValue());
                }
            });
        }
    }

    /**
     * Back is handed to BackUtil.pressHome instead of the default handling, which would finish
     * this activity.
     */
    @Override
    public void onBackPressed() {
        BackUtil.pressHome(this);
    }
}
