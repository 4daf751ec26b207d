/*
 * Covers SetActivity, reached from MainActivity's Me tab. The password test takes ChangeActivity
 * through an empty old password, an empty new one, and a wrong old one refused in a dialog, then
 * the right one. After that, StubBackend.passwordWorks must reject the old password and accept the
 * new, and the saved password reads empty. The log-out test cancels the confirmation and then
 * accepts it. It checks the login flag, the started LoginActivity, and the chat connection as
 * reported by chatConnected. A later launch through LauncherActivity must also lead to login.
 */
package com.beldetec.goldbird.activity;

import static com.beldetec.goldbird.StubBackend.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.activity.account.ChangeActivity;
import com.beldetec.goldbird.activity.account.LoginActivity;
import com.beldetec.goldbird.utils.SharedPreferencesUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/** Changing the password and logging out, from the Me tab's settings. */
@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.get();
    }

    /** The main tabs, then Me, then settings. */
    private static SetActivity openSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.radioButton_me));
        click(main.findViewById(R.id.linearLayout_set));
        // StubBackend.started is given the class to find among the started intents, and the
        // settings screen is built from what it returns.
        return Robolectric.buildActivity(SetActivity.class, StubBackend.started(SetActivity.class)).setup().get();
    }

    private static boolean chatConnected() {
        // A one-element array lets the anonymous callback set a flag that this method can return.
        boolean[] connected = new boolean[1];
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                // Any successful conversation-list reply counts as connected; an error leaves the
                // flag false.
                connected[0] = true;
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        // Idles the main looper so a callback posted there runs before the flag is read; a
        // callback arriving later is not counted.
        shadowOf(Looper.getMainLooper()).idle();
        return connected[0];
    }

    @Test
    public void aChangedPasswordReplacesTheOldOne() throws Exception {
        StubBackend.logInNewMember("13712000009");
        SetActivity set = openSettings();
        click(set.findViewById(R.id.linearLayout_changePass));
        ChangeActivity change = Robolectric.buildActivity(ChangeActivity.class, StubBackend.started(ChangeActivity.class)).setup().get();
        EditText oldPassword = change.findViewById(R.id.editText_oldPassword);
        EditText newPassword = change.findViewById(R.id.editText_newPassword);

        // With both fields empty, the old-password check must fire first; the new-password check
        // fires only after the old password is filled in.
        click(change.findViewById(R.id.button_submit));
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        oldPassword.setText("wrong");
        click(change.findViewById(R.id.button_submit));
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        newPassword.setText("changed789");
        click(change.findViewById(R.id.button_submit));
        StubBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("原密码错误", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // The refused attempt must leave the original password working.
        assertTrue(StubBackend.passwordWorks("13712000009", "pw123456"));

        oldPassword.setText("pw123456");
        click(change.findViewById(R.id.button_submit));
        StubBackend.idleUntil(change::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        // After a successful change, the stored password reads as empty.
        assertEquals("", SharedPreferencesUtil.getUserPass());
        assertFalse(StubBackend.passwordWorks("13712000009", "pw123456"));
        assertTrue(StubBackend.passwordWorks("13712000009", "changed789"));
    }

    @Test
    public void logOutAfterConfirmingClearsTheSessionAndLeadsToLogin() throws Exception {
        StubBackend.logInNewMember("13712000010");
        SetActivity set = openSettings();
        // Chat must be connected before logging out, so the false reading later shows that logging
        // out disconnected it.
        assertTrue(chatConnected());
        click(set.findViewById(R.id.button_logout));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要退出登录吗？", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // The negative button cancels, and the login flag stays set.
        click(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(SharedPreferencesUtil.getIsLogin());

        click(set.findViewById(R.id.button_logout));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming clears the login flag and starts LoginActivity.
        assertFalse(SharedPreferencesUtil.getIsLogin());
        assertNotNull(StubBackend.started(LoginActivity.class));
        assertFalse("the chat service is disconnected", chatConnected());

        // The next start goes from the splash to login.
        SharedPreferencesUtil.setFirstRun(false);
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // Moves the main-looper clock 2.5 seconds so the launcher's delayed work runs before the
        // started intents are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertNotNull(StubBackend.started(LoginActivity.class));
    }
}
