/*
 * Marks the app as logged in with a token the stub backend rejects, then starts MainActivity. The
 * first rejected call must raise an AlertDialog with the re-login message. Confirming it must
 * clear the login flag and start LoginActivity from the application context.
 */
package com.beldetec.goldbird.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.activity.MainActivity;
import com.beldetec.goldbird.activity.account.LoginActivity;
import com.beldetec.goldbird.utils.SharedPreferencesUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/** Every screen's calls: a session the server no longer knows (errCode 2000) leads back to login. */
@RunWith(RobolectricTestRunner.class)
public class CallbackCommonTest {

    @BeforeClass
    public static void startBackend() throws IOException {
        // Runs once for the class, so the stub server is ready to answer with errCode 2000.
        StubBackend.get();
    }

    @Test
    public void anExpiredSessionAsksToLogInAgain() throws Exception {
        // These preferences put MainActivity straight into a logged-in state with the token
        // "expired".
        SharedPreferencesUtil.setFirstRun(false);
        SharedPreferencesUtil.setIsLogin(true);
        SharedPreferencesUtil.setCityId(1);
        SharedPreferencesUtil.setAccessToken("expired");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Other dialogs may appear first, so the test waits until the latest one is an
        // AlertDialog.
        StubBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("登录已失效，请重新登录", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the button, which clears the login and starts the next screen.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(SharedPreferencesUtil.getIsLogin());
        // LoginActivity is started from the application, not from MainActivity, so the
        // application's shadow is checked.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
