/*
 * Tests the doctor's patient list against the stub backend. It makes two patients bound to doctor
 * 2, one with a high reading and one with a low one. The test then checks letter order, reading
 * colours and the count footer, and how the letter index moves the selection. Finally it opens one
 * patient's record from the list.
 */
package com.beldetec.goldbird.activity.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.activity.RecordActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Doctor side: the doctor's patients by letter, and one patient's record. */
@RunWith(RobolectricTestRunner.class)
public class MemberListForDoctorActivityTest {

    /** 陈医生 (13900000012) in the catalogue. */
    private static final int DOCTOR_ID = 2;

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.get();
    }

    @Test
    public void aDoctorBrowsesPatientsByLetterAndOpensOnesRecord() throws Exception {
        // 9.0 is a high reading and 2.5 a low one; Amy sorts under A, ahead of 邓 under D.
        Patients.make("13724000006", "邓二四", false, DOCTOR_ID, "9.0");
        Patients.make("13724000007", "Amy二四", false, DOCTOR_ID, "2.5");
        StubBackend.logIn("13900000012", "123456");
        ListView list = Patients.search(MemberListForDoctorActivity.class, Patients.chatWithMe(DOCTOR_ID, "陈医生"), "二四", 2);
        Activity screen = (Activity) list.getContext();

        View amy = Patients.row(list, 0);
        View deng = Patients.row(list, 1);
        assertEquals("A Amy二四", ((TextView) amy.findViewById(R.id.textView_index)).getText() + " "
                + ((TextView) amy.findViewById(R.id.textView_name)).getText());
        assertEquals("D 邓二四", ((TextView) deng.findViewById(R.id.textView_index)).getText() + " "
                + ((TextView) deng.findViewById(R.id.textView_name)).getText());
        // On this list the reading's colour is on textView_num: blue for Amy's low reading, red
        // for 邓's high one.
        assertEquals(screen.getColor(R.color.blue), ((TextView) amy.findViewById(R.id.textView_num)).getCurrentTextColor());
        assertEquals(screen.getColor(R.color.red), ((TextView) deng.findViewById(R.id.textView_num)).getCurrentTextColor());
        // Position 2, after the two patients, is the count footer.
        assertEquals("2位患者", ((TextView) Patients.row(list, 2).findViewById(R.id.textView_friends_count)).getText().toString());

        // A letter that no patient has leaves the list where it is.
        screen.findViewById(R.id.textView_D).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // D selects position 1, 邓's row; B then finds no patient, so position 1 stays selected.
        assertEquals(1, list.getSelectedItemPosition());
        screen.findViewById(R.id.textView_B).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getSelectedItemPosition());

        shadowOf(list).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent toRecord = shadowOf(screen).getNextStartedActivity();
        RecordActivity record = Robolectric.buildActivity(RecordActivity.class, toRecord).setup().get();
        // The record loads asynchronously, so the test waits until the name field exists and has
        // text.
        StubBackend.idleUntil(() -> record.findViewById(R.id.editText_name) != null
                && ((EditText) record.findViewById(R.id.editText_name)).length() > 0);
        assertEquals("邓二四", ((EditText) record.findViewById(R.id.editText_name)).getText().toString());
        assertEquals(View.VISIBLE, record.findViewById(R.id.linearLayout_chart_history).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
