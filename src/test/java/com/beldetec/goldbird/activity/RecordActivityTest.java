/*
 * Tests RecordActivity, the health record form built from sections plus a photo flow layout.
 * Helpers open the screen and wait for the photo layout, type into fields, set NumberPickers in
 * dialogs, and tap save. save then waits until the screen finishes or an androidx AlertDialog
 * appears, and the stored record is read back through the API client. Before a camera tap that
 * should yield a picture, the tests set the takephoto.picture system property to a file path. The
 * tests cover a full save and reload, refused saves, case photos, rotation, and the birthday
 * picker.
 */
package com.beldetec.goldbird.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.member.GetHealthRecordBean;
import com.beldetec.goldbird.http.bean.user.UserInfoBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.member.GetHealthRecordRequestBean;
import com.beldetec.goldbird.utils.SharedPreferencesUtil;

import io.rong.imkit.RongIM;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/** Filling in and saving the health record, with its case and exam photos. */
@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {

    /**
     * Resolved against the working directory, so the tests must run from the project root for this
     * PNG to exist.
     */
    private static final String PICTURE = new File("stubs/server/images/doctor/1.png").getAbsolutePath();

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.get();
    }

    @After
    public void clearPicture() {
        // System properties last for the whole JVM; without this, a picture set in one test would
        // reach a camera tap that expects none in the next.
        System.clearProperty("takephoto.picture");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecordActivity open(Intent intent) throws InterruptedException {
        // A null intent gives the screen a default one.
        RecordActivity record = Robolectric.buildActivity(RecordActivity.class, intent).setup().get();
        // The photo flow layout existing is the sign, used throughout, that the sections are in
        // place.
        StubBackend.idleUntil(() -> record.findViewById(R.id.flowLayout_image) != null);
        return record;
    }

    private static void type(RecordActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(RecordActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Chooses 男 (0) or 女 (1) on the sex picker. */
    private static void pickSex(RecordActivity a, int index) {
        a.findViewById(R.id.linearLayout_sex).performClick();
        idle();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) ((ViewGroup) shadowOf(picker).getView()).getChildAt(1)).setValue(index);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Fills name, sex, ID number, weight, height and emergency contact, the set the tests treat as
     * the basic info save needs; the sex choice is always index 1.
     */
    private static void fillBasicInfo(RecordActivity a, String name, String idCard) {
        type(a, R.id.editText_name, name);
        pickSex(a, 1);
        type(a, R.id.editText_idCard, idCard);
        type(a, R.id.editText_weight, "52.5");
        type(a, R.id.editText_height, "160");
        type(a, R.id.editText_emergencyContact, "李四 13800000000");
    }

    private static void save(RecordActivity a) throws InterruptedException {
        a.findViewById(R.id.textView_action).performClick();
        // Either outcome ends the wait: a finished screen for an accepted save, an androidx
        // AlertDialog for a refused one.
        StubBackend.idleUntil(() -> a.isFinishing() || ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
    }

    private static GetHealthRecordBean storedRecord() throws Exception {
        // Reads the record from the server synchronously through execute(), so assertions check
        // what was sent rather than what the form shows.
        return RetrofitClient.getInstance().getApiService()
                .GetHealthRecord(new HttpRequest<>(new GetHealthRecordRequestBean()).getRequestParameters()).execute().body().getData();
    }

    private static void grantCameraAndStorage() {
        // Grants the camera and storage permissions on the application shadow up front, so the
        // photo options run without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Taps a photo tile and chooses preview or delete in its dialog. */
    private static void dispose(ViewGroup photos, int index, int choice) {
        photos.getChildAt(index).performClick();
        idle();
        // choice is a view id inside the tile's dialog, such as the preview or the delete option.
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        idle();
    }

    /** Server pictures come through Picasso, which batches its results for 200 ms of clock time. */
    private static void waitForPicture(ImageView view) throws InterruptedException {
        // Each round sleeps 10 ms of real time for the loading thread and moves the main-looper
        // clock 250 ms, past the 200 ms batch; 100 rounds cap the wait near one second.
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        // Fails if no drawable arrived within all the rounds.
        assertNotNull(view.getDrawable());
    }

    @Test
    public void aMemberFillsInTheRecordFromHomeSavesItAndReopeningShowsIt() throws Exception {
        StubBackend.logInNewMember("13714000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.linearLayout_record).performClick();
        idle();
        // The record screen is built from the intent Home started.
        RecordActivity record = open(shadowOf(main).getNextStartedActivity());
        assertEquals("13714000001", text(record, R.id.textView_mobile));

        grantCameraAndStorage();
        // Set before the head tap, so the take option yields this picture as the new avatar.
        System.setProperty("takephoto.picture", PICTURE);
        record.findViewById(R.id.linearLayout_head).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_textView_take).performClick();
        idle();
        // The ID 110101199001150022 carries the birth date 19900115 in characters 7 to 14, which
        // the form shows as 1990年01月15日.
        fillBasicInfo(record, "张三", "110101199001150022");
        assertEquals("女", text(record, R.id.textView_sex));
        assertEquals("1990年01月15日", text(record, R.id.textView_birthday));
        type(record, R.id.editText_medicalInsurance, "城镇职工医保");
        type(record, R.id.editText_habit, "不吸烟");
        type(record, R.id.editText_symptom, "口渴");
        type(record, R.id.editText_drugAllergyHistory, "青霉素");
        type(record, R.id.editText_insulinMorning, "8u");
        type(record, R.id.editText_oralEvening, "二甲双胍 0.5g");
        type(record, R.id.editText_diabetes, "2型糖尿病");
        type(record, R.id.editText_fbg, "6.8");
        save(record);
        // Being finished shows that save returned because the screen closed, not because a refusal
        // dialog appeared.
        assertTrue(record.isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // Opened with no intent, the screen loads the stored record; the wait watches the morning
        // insulin field, one of the fields checked below.
        RecordActivity again = open(null);
        StubBackend.idleUntil(() -> !text(again, R.id.editText_insulinMorning).isEmpty());
        // fields and shown are paired by index.
        int[] fields = {R.id.editText_name, R.id.textView_sex, R.id.textView_birthday, R.id.editText_idCard, R.id.editText_weight,
                R.id.editText_medicalInsurance, R.id.editText_habit, R.id.editText_symptom, R.id.editText_drugAllergyHistory,
                R.id.editText_insulinMorning, R.id.editText_oralEvening, R.id.editText_diabetes, R.id.editText_fbg};
        String[] shown = {"张三", "女", "1990年01月15日", "110101199001150022", "52.5", "城镇职工医保", "不吸烟", "口渴", "青霉素",
                "8u", "二甲双胍 0.5g", "2型糖尿病", "6.8"};
        for (int i = 0; i < fields.length; i++) {
            assertEquals(shown[i], text(again, fields[i]));
        }
        // The new avatar went up with the first call; chat takes the new name.
        String avatar = storedRecord().getMemberInfo().getUserPic();
        // The message argument is the stored path itself, so a failure prints it; the path must
        // sit under avatar/ and must not be the default picture.
        assertTrue(avatar, avatar.startsWith("avatar/") && !avatar.equals("avatar/default.png"));
        waitForPicture(again.findViewById(R.id.imageView_head));
        // The chat client's user info for this id must carry the newly saved name.
        assertEquals("张三", RongIM.getInstance().getUserInfo(String.valueOf(SharedPreferencesUtil.getUserId())).getName());
        idle();
    }

    @Test
    public void savingSendsNothingWhileBasicInfoIsMissingAndStopsAtARefusedStep() throws Exception {
        StubBackend.logInNewMember("13714000002");
        RecordActivity record = open(null);
        type(record, R.id.editText_habit, "久坐");

        // A 17-character ID number fills in no birthday; then an 18-character one, but no name.
        fillBasicInfo(record, "王五", "11010119900115002");
        assertEquals("", text(record, R.id.textView_birthday));
        record.findViewById(R.id.textView_action).performClick();
        assertEquals("请填写完整基本信息", ShadowToast.getTextOfLatestToast());
        // The count taken here lets the next check prove that the empty-name save adds exactly one
        // toast.
        int toasts = ShadowToast.shownToastCount();
        type(record, R.id.editText_name, "");
        type(record, R.id.editText_idCard, "110101199001150022");
        assertEquals("1990年01月15日", text(record, R.id.textView_birthday));
        record.findViewById(R.id.textView_action).performClick();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // A null progressDialog shows that the empty-name save stopped before any request began.
        assertNull(record.progressDialog);

        // A lone decimal point passes the number keyboard but not the server: the first call is
        // refused, and the later sections are not sent.
        type(record, R.id.editText_name, "王五");
        // A lone dot is accepted by the weight field but is not a number to the server.
        type(record, R.id.editText_weight, ".");
        save(record);
        assertFalse(record.isFinishing());
        assertEquals("参数 weight 不是数字",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // Both name and habit are still null on the server: the refused call stored nothing, and
        // the section holding habit was never sent.
        UserInfoBean stored = storedRecord().getMemberInfo();
        assertNull(stored.getName());
        assertNull(stored.getHabit());
        idle();
    }

    @Test
    public void casePhotosAreAddedPreviewedRemovedAndUploadedWithTheRecord() throws Exception {
        StubBackend.logInNewMember("13714000003");
        grantCameraAndStorage();
        RecordActivity record = open(null);
        record.findViewById(R.id.linearLayout_5).performClick();
        idle();
        assertEquals(View.VISIBLE, record.findViewById(R.id.content_5).getVisibility());
        ViewGroup photos = record.findViewById(R.id.flowLayout_image);

        // With no picture from the camera (cancelled), nothing is added; then one taken, one from the album.
        int[] sources = {R.id.dialog_textView_take, R.id.dialog_textView_take, R.id.dialog_textView_album};
        // The property is only set at the end of the first pass, so that camera tap gets no
        // picture and adds nothing; the next two passes add one photo each.
        for (int source : sources) {
            // The last child is always the add tile, so each pass taps it; the count of 3 below is
            // two photos plus that tile.
            photos.getChildAt(photos.getChildCount() - 1).performClick();
            idle();
            ShadowDialog.getLatestDialog().findViewById(source).performClick();
            idle();
            System.setProperty("takephoto.picture", PICTURE);
        }
        assertEquals(3, photos.getChildCount());
        for (int i = 0; i < 2; i++) {
            // Only the first two children are photos; the third is the add tile, so it is not
            // checked.
            assertNotNull(((ImageView) photos.getChildAt(i).findViewById(R.id.imageView)).getDrawable());
        }

        // Previewing tile 1 opens the viewer on the second of two photos, 2/2; moving the pager to
        // item 0 must change the counter to 1/2.
        dispose(photos, 1, R.id.dialog_textView_preview);
        ActivityController<PhotoDetailActivity> viewer =
                Robolectric.buildActivity(PhotoDetailActivity.class, shadowOf(record).getNextStartedActivity()).setup();
        TextView counter = viewer.get().findViewById(R.id.textView_index);
        assertEquals("2/2", counter.getText().toString());
        ((ViewPager) viewer.get().findViewById(R.id.viewPager)).setCurrentItem(0);
        assertEquals("1/2", counter.getText().toString());
        // Robolectric hands the extra over uncopied: close the viewer before the list changes.
        viewer.pause().stop().destroy();

        // Deleting tile 0 leaves one photo plus the add tile.
        dispose(photos, 0, R.id.dialog_textView_delete);
        assertEquals(2, photos.getChildCount());
        fillBasicInfo(record, "赵六", "110101198502280021");
        save(record);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The stored examination pictures must hold exactly the one remaining photo.
        assertEquals(1, storedRecord().getPhysicalExaminationPics().size());

        // Reopened, the uploaded photo shows from the server and can no longer be deleted here.
        RecordActivity again = open(null);
        ViewGroup shown = again.findViewById(R.id.flowLayout_image);
        // One server photo plus the add tile.
        assertEquals(2, shown.getChildCount());
        waitForPicture(shown.getChildAt(0).findViewById(R.id.imageView));
        dispose(shown, 0, R.id.dialog_textView_delete);
        // Delete on a photo that came from the server changes nothing, so the count stays 2.
        assertEquals(2, shown.getChildCount());
        dispose(shown, 0, R.id.dialog_textView_preview);
        PhotoDetailActivity photo = Robolectric.buildActivity(PhotoDetailActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        // The viewer now counts only the single photo.
        assertEquals("1/1", ((TextView) photo.findViewById(R.id.textView_index)).getText().toString());
        idle();
    }

    @Test
    public void afterARotationTheRecordComesBackEvenIfTheScreenWasLeftBeforeItsReply() throws Exception {
        StubBackend.logInNewMember("13732000001");
        ActivityController<RecordActivity> first = Robolectric.buildActivity(RecordActivity.class).setup();
        StubBackend.idleUntil(() -> first.get().findViewById(R.id.flowLayout_image) != null);
        // Rotated: the system rebuilds the five sections with their no-argument constructors, and
        // the new screen asks for the record again; it is left before the reply comes.
        Bundle saved = new Bundle();
        // saveInstanceState runs before destroy, so the bundle holds the fragment state the
        // restore rebuilds from.
        first.pause().stop().saveInstanceState(saved).destroy();
        // The new screen is driven from create with the saved bundle through to stop, so it is
        // already in the background when its record request goes out.
        ActivityController<RecordActivity> second = Robolectric.buildActivity(RecordActivity.class)
                .create(saved).start().restoreInstanceState(saved).postCreate(saved).resume().pause().stop();
        RecordActivity record = second.get();
        // Keeps the recordOne fragment the restore created; the wait ends once a different
        // fragment sits under that tag.
        Fragment rebuilt = record.getSupportFragmentManager().findFragmentByTag("recordOne");
        StubBackend.idleUntil(() -> record.getSupportFragmentManager().findFragmentByTag("recordOne") != rebuilt);
        // Brought back to the front, the screen must show the member's mobile number from the late
        // reply.
        second.start().resume();
        assertEquals("13732000001", text(record, R.id.textView_mobile));
    }

    @Test
    public void theBirthdayRowOpensADatePicker() throws Exception {
        StubBackend.logInNewMember("13732000002");
        RecordActivity record = open(null);
        record.findViewById(R.id.linearLayout_birthday).performClick();
        idle();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The date wheels are in a group that is the dialog view's second child; children 0, 1 and
        // 2 take year, month and day.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) shadowOf(picker).getView()).getChildAt(1);
        int[] date = {1985, 2, 28};
        for (int i = 0; i < date.length; i++) {
            ((NumberPicker) wheels.getChildAt(i)).setValue(date[i]);
        }
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The values 1985, 2, 28 must show as 1985年02月28日, with month and day padded to two
        // digits.
        assertEquals("1985年02月28日", text(record, R.id.textView_birthday));
    }
}
