/*
 * Drives the shipping-address screens under Robolectric against the shared stub backend. Each form
 * is built from the intent that the list screen started, then filled and saved. The helper waits
 * for either outcome: the form finishes, or an alert appears. The list is reloaded by pausing and
 * resuming its controller, then counted. One test runs add, edit, choose and delete in that order,
 * and each step relies on the rows the previous step left. The other test blanks one field at a
 * time and expects a matching alert with the form still open.
 */
package com.beldetec.goldbird.activity.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.http.bean.address.GetAddressListBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Adding, editing, deleting and choosing shipping addresses. */
@RunWith(RobolectricTestRunner.class)
public class AddressListActivityTest {

    private static final String ME = "13722000004";

    @BeforeClass
    public static void startBackend() throws Exception {
        // Touches the shared stub backend once, before any test in the class runs, so the later
        // helper calls all go to the same instance.
        StubBackend.get();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Fills the add/edit screen and saves; returns it (finishing when the server took it). */
    private static AddressAddOrEditActivity save(Intent toForm, String name, String mobile, String address) throws InterruptedException {
        // setup() takes the form through create, start and resume, so its views exist before they
        // are filled.
        AddressAddOrEditActivity form = Robolectric.buildActivity(AddressAddOrEditActivity.class, toForm).setup().get();
        ((EditText) form.findViewById(R.id.editText_name)).setText(name);
        ((EditText) form.findViewById(R.id.editText_mobile)).setText(mobile);
        ((EditText) form.findViewById(R.id.editText_address)).setText(address);
        // Clears earlier toasts, so a toast read after this save can only come from this save.
        ShadowToast.reset();
        form.findViewById(R.id.button_save).performClick();
        // Waits for whichever outcome comes first. If it waited only for the finish, a refused
        // save, which shows an AlertDialog instead, would never end the wait.
        StubBackend.idleUntil(() -> form.isFinishing() || ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Runs any main-looper tasks still pending, so that a toast posted after the save has
        // actually been shown.
        shadowOf(Looper.getMainLooper()).idle();
        return form;
    }

    /** Back on the list: it reloads on resume. */
    private static ListView rows(ActivityController<AddressListActivity> list, int count) throws InterruptedException {
        // The list fetches its addresses on resume, so a pause and resume is how a reload is
        // triggered here.
        list.pause().resume();
        SwipeRefreshLayout loading = list.get().findViewById(R.id.swipeRefreshLayout);
        // The rows are counted only after the refresh spinner stops, which is when the reload has
        // finished.
        StubBackend.idleUntil(() -> !loading.isRefreshing());
        ListView rows = list.get().findViewById(R.id.listView);
        assertEquals(count, rows.getAdapter().getCount());
        return rows;
    }

    private static View row(ListView rows, int position) {
        // A null convertView makes the adapter build a fresh row from its current data each time.
        return rows.getAdapter().getView(position, null, rows);
    }

    @Test
    public void addressesAreAddedEditedChosenAndDeleted() throws Exception {
        StubBackend.member(ME);
        StubBackend.logIn(ME, "pw123456");
        ActivityController<AddressListActivity> list = Robolectric.buildActivity(AddressListActivity.class).setup();
        AddressListActivity screen = list.get();
        // Two addresses are added in order. The first one added is the one that comes back as the
        // default, as the next assertions check.
        for (String[] address : new String[][]{{"李四", "13722000004", "上海市浦东新区世纪大道2号"}, {"王五", "13722000005", "广州市天河区体育西路3号"}}) {
            screen.findViewById(R.id.button_add).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The intent started by the add button carries no address, so the form opens in add
            // mode with the 新增 title.
            AddressAddOrEditActivity form = save(shadowOf(screen).getNextStartedActivity(), address[0], address[1], address[2]);
            assertEquals("新增收货地址", text(form.getWindow().getDecorView(), R.id.textView_title));
            assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        }
        ListView rows = rows(list, 2);
        // The name and mobile are joined by spaces, and the joined text ends with a trailing
        // space.
        assertEquals("李四 13722000004 ", text(row(rows, 0), R.id.textView_name_mobile));
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.textView_default).getVisibility());
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.textView_default).getVisibility());

        // Edit the second: the form comes filled in.
        row(rows, 1).findViewById(R.id.imageView_edit).performClick();
        // The edit icon's intent opens the form in edit mode, under the 编辑 title. The count stays
        // at 2 afterwards, because the edit replaces the row rather than adding one.
        Intent toEdit = shadowOf(screen).getNextStartedActivity();
        AddressAddOrEditActivity form = save(toEdit, "王五", "13722000005", "广州市天河区体育西路8号");
        assertEquals("编辑收货地址", text(form.getWindow().getDecorView(), R.id.textView_title));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        rows = rows(list, 2);
        assertEquals("广州市天河区体育西路8号", text(row(rows, 1), R.id.textView_address));

        // Choosing it makes it the default and hands it back.
        rows.performItemClick(null, 1, 0);
        StubBackend.idleUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("广州市天河区体育西路8号", ((GetAddressListBean) shadowOf(screen).getResultIntent().getSerializableExtra("obj")).getAddress());
        ListView chosen = rows(list, 2);
        assertEquals(View.GONE, row(chosen, 0).findViewById(R.id.textView_default).getVisibility());
        assertEquals(View.VISIBLE, row(chosen, 1).findViewById(R.id.textView_default).getVisibility());

        // Delete the first, after the confirmation.
        row(chosen, 0).findViewById(R.id.imageView_delete).performClick();
        // The delete icon only opens a confirmation. Nothing is removed until the positive button
        // is pressed.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要删除该地址吗？", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The deletion refreshes the same ListView in place, so the wait is on its own adapter
        // reaching one row.
        StubBackend.idleUntil(() -> chosen.getAdapter().getCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("王五 13722000005 ", text(row(chosen, 0), R.id.textView_name_mobile));
    }

    @Test
    public void anEmptyFieldIsRefusedAndTheFormStaysOpen() throws Exception {
        StubBackend.member(ME);
        StubBackend.logIn(ME, "pw123456");
        // Each case blanks exactly one field, and its fourth entry is the alert message expected
        // for that case.
        String[][] cases = {{"", "13722000004", "上海市", "请输入收货人"}, {"李四", "", "上海市", "请输入手机号"}, {"李四", "13722000004", "", "请输入详细地址"}};
        for (String[] c : cases) {
            // An empty Intent opens the form in add mode with nothing filled in.
            AddressAddOrEditActivity form = save(new Intent(), c[0], c[1], c[2]);
            assertEquals(c[3], ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
            assertFalse(form.isFinishing());
            // Closes the alert before the next case runs.
            ShadowDialog.getLatestDialog().dismiss();
        }
    }
}
