/*
 * Follows a newly registered member who has no city. The main screen starts the city chooser,
 * whose list loads three cities. Back only shows a prompt, and cancelling the confirm dialog keeps
 * the chooser open. Confirming binds the city, finishes the chooser and saves the city name. A
 * rebuilt main screen then starts no chooser and shows the city, and a later login restores the
 * city id. tapCity clicks a row and then one button of the dialog it raises.
 */
package com.beldetec.goldbird.activity;

import static com.beldetec.goldbird.StubBackend.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.utils.SharedPreferencesUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main tabs ask a member with no city for one, and Home then shows it. */
@RunWith(RobolectricTestRunner.class)
public class ChooseCityActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.get();
    }

    private static void tapCity(ListView list, int position, int button) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // The dialog is read straight after the item click, with no looper idle in between.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button));
    }

    @Test
    public void aChosenCityIsBoundAndShownOnHome() throws Exception {
        StubBackend.register("13712000008", "city123");
        StubBackend.logIn("13712000008", "city123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent toChoose = StubBackend.started(ChooseCityActivity.class);
        assertNotNull(toChoose);
        ChooseCityActivity choose = Robolectric.buildActivity(ChooseCityActivity.class, toChoose).setup().get();
        ListView list = choose.findViewById(R.id.listView);
        StubBackend.idleUntil(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());

        // No city yet: back stays, and cancel binds nothing.
        choose.onBackPressed();
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        tapCity(list, 1, DialogInterface.BUTTON_NEGATIVE);
        // The chooser not finishing shows that neither back nor cancel closed it while no city is
        // bound.
        assertFalse(choose.isFinishing());

        tapCity(list, 1, DialogInterface.BUTTON_POSITIVE);
        StubBackend.idleUntil(choose::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("上海市", SharedPreferencesUtil.getCityName());

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With the city saved, the rebuilt main screen starts no chooser.
        assertNull(StubBackend.started(ChooseCityActivity.class));
        assertEquals("上海市", ((TextView) main.findViewById(R.id.textView_city)).getText().toString());

        // The server keeps the city: the next login brings it back.
        SharedPreferencesUtil.setCityId(0);
        StubBackend.logIn("13712000008", "city123");
        assertEquals(2, SharedPreferencesUtil.getCityId());
    }
}
