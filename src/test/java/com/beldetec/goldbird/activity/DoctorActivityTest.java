/*
 * Opens the doctor list from Home as a new member and checks its two rows, then taps the second
 * one. Confirming the bind dialog narrows the list to that doctor and starts
 * ChatWithDoctorActivity with a ChatIntent under "obj" naming him. A later tap on the only row
 * opens the chat for the same user id without any dialog.
 */
package com.beldetec.goldbird.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.activity.chat.ChatWithDoctorActivity;
import com.beldetec.goldbird.intent.ChatIntent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Finding the family doctors of my city and binding one, which opens the chat with him. */
@RunWith(RobolectricTestRunner.class)
public class DoctorActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.get();
    }

    @Test
    public void bindingTheSecondDoctorOpensHisChatAndLeavesHimAloneInTheList() throws Exception {
        StubBackend.logInNewMember("13718000005");
        Intent fromHome = StubBackend.openFromHome(R.id.linearLayout_doctor);
        // Checks that the Home row targets DoctorActivity before its intent is used to build the
        // screen.
        assertEquals(DoctorActivity.class.getName(), fromHome.getComponent().getClassName());
        DoctorActivity screen = Robolectric.buildActivity(DoctorActivity.class, fromHome).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        StubBackend.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("刘医生", StubBackend.rowText(list, 0, R.id.textView_name));
        assertEquals("心内科副主任医师 市中心医院", StubBackend.rowText(list, 1, R.id.textView_hospital));

        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("与该医生沟通后会绑定该医生，是否现在绑定？", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the positive button's handler. The count then dropping to one shows the bind
        // response has been applied before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        StubBackend.idleUntil(() -> list.getAdapter().getCount() == 1);

        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatWithDoctorActivity.class.getName(), chat.getComponent().getClassName());
        ChatIntent doctor = (ChatIntent) chat.getSerializableExtra("obj");
        assertEquals("陈医生", doctor.getUserName());
        // getId and getUserId are separate fields of the ChatIntent, and the final check compares
        // user ids only.
        assertEquals(2, (int) doctor.getId());
        assertEquals("陈医生", StubBackend.rowText(list, 0, R.id.textView_name));
        // Bound now: a tap goes straight to the chat.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // No dialog is handled before this read, so for a bound doctor the tap must start the chat
        // directly.
        assertEquals(doctor.getUserId(), ((ChatIntent) shadowOf(screen).getNextStartedActivity().getSerializableExtra("obj")).getUserId());
    }
}
