/*
 * Builds the about screen with Robolectric and checks its version text. It then clicks the service
 * row, idles the main looper so any posted work runs, and reads the next started activity to check
 * for a dial intent.
 */
package com.beldetec.goldbird.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.beldetec.goldbird.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The about screen shows the app's version, and its service row dials the service number. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTheVersionAndDialsCustomerService() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("1.0", ((TextView) about.findViewById(R.id.textView_version)).getText().toString());

        about.findViewById(R.id.linearLayout_service).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The expected number comes from the same string resource, so this check still holds if
        // that resource changes.
        assertEquals("tel:" + about.getString(R.string.service_tel), dial.getDataString());
    }
}
