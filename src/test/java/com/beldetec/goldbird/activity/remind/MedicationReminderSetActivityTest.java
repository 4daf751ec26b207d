/*
 * Drives the medication settings flow against StubBackend: the settings list is opened from the
 * reminders screen, the add form is filled through picker dialogs, and each save is checked both
 * on screen and by reading the stored reminders back through the API client. Picker dialogs are
 * taken as the latest shown dialog, and their number wheels are turned in view-tree order. The
 * settings controller is kept in a field so later steps can pause and resume the same screen,
 * which reloads its list. Other tests check the form's refusals in order and open the edit form
 * straight from a hand-built reminder.
 */
package com.beldetec.goldbird.activity.remind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.reminder.GetMedicationReminderBean;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

/** Adding a reminder through the pickers, editing it and deleting one, from the settings list. */
@RunWith(RobolectricTestRunner.class)
public class MedicationReminderSetActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void wheels(View view, List<NumberPicker> into) {
        // Depth-first, so the wheels come out in the order the dialog lays them out; a picker's
        // own children are not searched.
        if (view instanceof NumberPicker) {
            into.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** Turns the open picker's wheels to the values, in their order, and confirms. */
    private static void pick(int... values) {
        // The picker is a platform dialog, unlike the androidx alerts that save waits for, so the
        // cast is to the platform class.
        android.app.AlertDialog picker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> list = new ArrayList<>();
        wheels(picker.getWindow().getDecorView(), list);
        // Values go to the first wheels in order. With fewer values, the later wheels keep their
        // values; more values than wheels throws.
        for (int i = 0; i < values.length; i++) {
            list.get(i).setValue(values[i]);
        }
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the confirm click's effects on the form run before the next step.
        idle();
    }

    private static List<GetMedicationReminderBean> stored() throws Exception {
        // Reads the current login's stored reminders directly, independent of any screen.
        return RetrofitClient.getInstance().getApiService().GetMedicationReminder().execute().body().getData();
    }

    /**
     * Set by openSettings; backToSettings works on this same controller, so openSettings must run
     * first.
     */
    private ActivityController<MedicationReminderSetActivity> settingsScreen;

    /** From the reminders screen's "服药设置" to the settings list. */
    private MedicationReminderSetActivity openSettings() {
        MedicationReminderActivity reminders = Robolectric.buildActivity(MedicationReminderActivity.class).setup().get();
        StubBackend.click(reminders.findViewById(R.id.textView_action));
        settingsScreen = Robolectric.buildActivity(MedicationReminderSetActivity.class, shadowOf(reminders).getNextStartedActivity()).setup();
        return settingsScreen.get();
    }

    /** Back on the settings list, which reloads on resume. */
    private void backToSettings() {
        // Pausing and then resuming plays the return from the form, and the resume starts the
        // reload that showsDrugs waits for.
        settingsScreen.pause().resume();
    }

    private static MedicationReminderAddOrUpdateActivity openNew(MedicationReminderSetActivity settings) {
        // The settings screen's action text starts the add form, and the intent it started is what
        // builds the form.
        StubBackend.click(settings.findViewById(R.id.textView_action));
        return Robolectric.buildActivity(MedicationReminderAddOrUpdateActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
    }

    /** The drug names the settings list shows, once its reload has come in. */
    private static void showsDrugs(MedicationReminderSetActivity settings, String... names) throws Exception {
        ListView list = settings.findViewById(R.id.listView);
        List<String> expected = Arrays.asList(names);
        List<String> shown = new ArrayList<>();
        // Each poll rebuilds the shown names from scratch so that rows from an earlier list don't
        // pile up; even an empty expected list needs the adapter to exist.
        StubBackend.idleUntil(() -> {
            shown.clear();
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                shown.add(text(list.getAdapter().getView(i, null, list), R.id.textView_drugName));
            }
            return list.getAdapter() != null && shown.equals(expected);
        });
        // Repeated after the wait so that a mismatch is reported with both lists.
        assertEquals(expected, shown);
    }

    private static void save(MedicationReminderAddOrUpdateActivity form) throws Exception {
        StubBackend.click(form.findViewById(R.id.button_save));
        // Either outcome ends the wait: the form finishing on success, or an androidx alert when
        // the save is refused.
        StubBackend.idleUntil(() -> form.isFinishing() || ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    /** A reminder of the given drug, 10 days from the 1st of this month, at 08:00 and 20:30. */
    private static void addThroughTheForm(MedicationReminderSetActivity settings, String drugName) throws Exception {
        MedicationReminderAddOrUpdateActivity form = openNew(settings);
        assertEquals("新增服药", text(form.getWindow().getDecorView(), R.id.textView_title));
        ((EditText) form.findViewById(R.id.editText_drugName)).setText(drugName);
        StubBackend.click(form.findViewById(R.id.linearLayout_medicationCycle));
        // Cycle wheel value 9 is saved as a 10-day cycle, as the stored check in the test below
        // confirms.
        pick(9);
        StubBackend.click(form.findViewById(R.id.linearLayout_time));
        // Dose-count value 1 gives two dose-time rows, children 0 and 1, which are set next; the
        // edit form later reads this back as 2次.
        pick(1);
        ViewGroup times = form.findViewById(R.id.linearLayout_times);
        times.getChildAt(0).performClick();
        pick(8, 0);
        times.getChildAt(1).performClick();
        pick(20, 30);
        StubBackend.click(form.findViewById(R.id.linearLayout_startTime));
        Calendar today = Calendar.getInstance();
        // The month wheel takes 1 to 12, hence the + 1 on Calendar's zero-based month; day 1 is
        // the start date that the test reads back later.
        pick(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, 1);
        save(form);
        assertTrue(form.isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void remindersAreAddedThroughThePickersThenOneEditedAndTheOtherDeleted() throws Exception {
        StubBackend.logInNewMember("13717000011");
        MedicationReminderSetActivity settings = openSettings();
        // A new member starts with an empty list, and the adapter must still appear before
        // anything is added.
        showsDrugs(settings);
        addThroughTheForm(settings, "二甲双胍");
        addThroughTheForm(settings, "阿卡波糖");
        backToSettings();
        showsDrugs(settings, "二甲双胍", "阿卡波糖");

        // Index 0 is the first reminder added, matching the settings list's order.
        GetMedicationReminderBean saved = stored().get(0);
        assertEquals(10, saved.getMedicationCycle());
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(saved.getStartTime());
        assertEquals(1, start.get(Calendar.DATE));
        // Sent as an array of times, they come back as an object of dose number to time.
        Map<?, ?> doses = new Gson().fromJson(saved.getTime(), Map.class);
        assertEquals(2, doses.size());
        Calendar second = Calendar.getInstance();
        // Keys are dose numbers as strings, so "2" is the second dose, set to 20:30; the values
        // are epoch milliseconds as text.
        second.setTimeInMillis(Long.parseLong((String) doses.get("2")));
        assertEquals(20, second.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, second.get(Calendar.MINUTE));
        ListView list = settings.findViewById(R.id.listView);

        // Row 0's edit control opens the form prefilled from that reminder, titled 编辑 instead of
        // the new-reminder title.
        list.getAdapter().getView(0, null, list).findViewById(R.id.linearLayout_edit).performClick();
        MedicationReminderAddOrUpdateActivity form = Robolectric.buildActivity(MedicationReminderAddOrUpdateActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        View screen = form.getWindow().getDecorView();
        assertEquals("编辑", text(screen, R.id.textView_title));
        assertEquals("二甲双胍", text(screen, R.id.editText_drugName));
        assertEquals("2次", text(screen, R.id.textView_time_count));
        assertEquals("20:30", text(((ViewGroup) form.findViewById(R.id.linearLayout_times)).getChildAt(1), R.id.textView_time_content));
        ((EditText) form.findViewById(R.id.editText_drugName)).setText("二甲双胍缓释片");
        save(form);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        GetMedicationReminderBean edited = stored().get(0);
        assertEquals("二甲双胍缓释片", edited.getDrugName());
        // Renaming must leave the two stored dose times as they were, neither dropped nor
        // duplicated.
        assertEquals(2, new Gson().fromJson(edited.getTime(), Map.class).size());
        backToSettings();
        showsDrugs(settings, "二甲双胍缓释片", "阿卡波糖");

        // Row 1 is the second reminder, and its delete asks first through an androidx alert.
        list.getAdapter().getView(1, null, list).findViewById(R.id.linearLayout_delete).performClick();
        idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要删除吗？", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The deletion counts as done only once its toast appears after the confirmed request.
        StubBackend.idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        showsDrugs(settings, "二甲双胍缓释片");
        assertEquals(1, stored().size());
    }

    /**
     * Returns the refusal alert's message and dismisses the alert so the form can be saved again.
     */
    private static String refusal(MedicationReminderAddOrUpdateActivity form) throws Exception {
        save(form);
        Dialog alert = ShadowDialog.getLatestDialog();
        String message = ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
        alert.dismiss();
        return message;
    }

    @Test
    public void aDoseWithoutATimeAndMissingFieldsAreRefused() throws Exception {
        StubBackend.logInNewMember("13717000012");
        MedicationReminderAddOrUpdateActivity form = openNew(openSettings());

        // Refusals come one field at a time, in form order: name, then cycle, then dose count.
        assertEquals("请输入药品名称", refusal(form));
        ((EditText) form.findViewById(R.id.editText_drugName)).setText("二甲双胍");
        assertEquals("请设置服药周期", refusal(form));
        StubBackend.click(form.findViewById(R.id.linearLayout_medicationCycle));
        pick(6);
        assertEquals("请设置服药时间", refusal(form));

        StubBackend.click(form.findViewById(R.id.linearLayout_time));
        // With a dose count picked but no dose time chosen, this refusal comes as a toast instead
        // of an alert.
        pick(0);
        // A plain click rather than save, because save waits for a finish or an alert and this
        // refusal is neither.
        StubBackend.click(form.findViewById(R.id.button_save));
        assertEquals("请选择服药时间", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // None of the refused saves stored anything.
        assertTrue(stored().isEmpty());
    }

    @Test
    public void aReminderWithoutStoredTimesOpensWithItsDosageInformationStartAndSwitch() {
        GetMedicationReminderBean saved = new GetMedicationReminderBean();
        saved.setId(1);
        saved.setDrugName("二甲双胍");
        saved.setDosage("1片");
        saved.setMedicalInformation("饭后服用");
        saved.setMedicationCycle(7);
        saved.setStartTime(new GregorianCalendar(2024, Calendar.MARCH, 1).getTimeInMillis());
        saved.setRemind(1);
        // An empty time string: the form must still open and fill in the other fields.
        saved.setTime("");
        MedicationReminderAddOrUpdateActivity form = Robolectric.buildActivity(MedicationReminderAddOrUpdateActivity.class,
                new Intent().putExtra("obj", saved)).setup().get();
        View screen = form.getWindow().getDecorView();
        assertEquals("1片", text(screen, R.id.editText_dosage));
        assertEquals("饭后服用", text(screen, R.id.editText_medicalInformation));
        // The start date is shown as year-month-day, zero-padded.
        assertEquals("2024-03-01", text(screen, R.id.textView_startTime));
        // remind = 1 shows the switch's on drawable.
        assertEquals(R.drawable.bg_on, shadowOf(((ImageView) form.findViewById(R.id.imageView_remind)).getDrawable()).getCreatedFromResId());
    }
}
