/*
 * Opens LoginActivity and takes the agreement sheet from its fragment manager by the tag
 * "dealAndPolicy". It checks that the two links start DealActivity and PolicyActivity and leave
 * the sheet up. It then checks that neither Agree without the tick nor back closes the sheet, and
 * that tick plus Agree does. After that, a second LoginActivity reads the stored agreement from
 * SharedPreferencesUtil and does not add the sheet again.
 */
package com.beldetec.goldbird.dialog;

import static com.beldetec.goldbird.StubBackend.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.activity.DealActivity;
import com.beldetec.goldbird.activity.PolicyActivity;
import com.beldetec.goldbird.activity.account.LoginActivity;
import com.beldetec.goldbird.utils.SharedPreferencesUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The agreement and policy sheet on the login screen. */
@RunWith(RobolectricTestRunner.class)
public class DealAndPolicyDialogFragmentTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once for the class, so the backend StubBackend provides is in place before
        // LoginActivity starts.
        StubBackend.get();
    }

    @Test
    public void closesOnlyAfterTickAndAgreeAndIsRemembered() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The sheet is looked up right after setup, so LoginActivity must add it under this tag
        // during creation.
        DialogFragment sheet = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("dealAndPolicy");
        Dialog dialog = sheet.getDialog();
        assertTrue(dialog.isShowing());

        // The links open the documents and leave the sheet in place.
        click(dialog.findViewById(R.id.dialog_textView_deal));
        // getNextStartedActivity removes the intent it returns, so the policy check below sees
        // only its own intent.
        assertEquals(DealActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        click(dialog.findViewById(R.id.dialog_textView_policy));
        assertEquals(PolicyActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // Agree without the tick does nothing; back can't close it either.
        click(dialog.findViewById(R.id.dialog_textView_agree));
        // Back is pressed on the dialog itself; it must stay showing, so it is not cancelable this
        // way.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertFalse(SharedPreferencesUtil.isAgreeDealAndPolicy());

        // Ticking the box first is what lets the next Agree click close the sheet.
        click(dialog.findViewById(R.id.dialog_checkBox));
        click(dialog.findViewById(R.id.dialog_textView_agree));
        assertFalse(dialog.isShowing());
        assertTrue(SharedPreferencesUtil.isAgreeDealAndPolicy());

        // A fresh LoginActivity in the same test shares the stored preference, so a null fragment
        // proves that the flag suppresses the sheet.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("dealAndPolicy"));
    }
}
