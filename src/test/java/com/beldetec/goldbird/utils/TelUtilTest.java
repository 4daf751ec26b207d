/*
 * Calls TelUtil.goTel with the service number from resources on a bare Activity. It checks that
 * the started intent is ACTION_DIAL with a "tel:" URI for that number.
 */
package com.beldetec.goldbird.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.beldetec.goldbird.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The service line (About screen, attachés, drugstores) opens the dialler on the number. */
@RunWith(RobolectricTestRunner.class)
public class TelUtilTest {

    @Test
    public void goTelOpensTheDiallerOnTheServiceNumber() {
        // A plain Activity is enough: goTel only needs a context that can start activities.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String tel = activity.getString(R.string.service_tel);

        TelUtil.goTel(activity, tel);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, started.getAction());
        // The number is passed as a "tel:" URI, so the dialler opens with it filled in but not yet
        // called.
        assertEquals("tel:" + tel, started.getDataString());
    }
}
