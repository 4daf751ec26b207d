package com.beldetec.goldbird.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.baidu.mapapi.map.MapView;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.StubBackend;
import com.beldetec.goldbird.activity.chat.ChatWithDrugstoreActivity;
import com.beldetec.goldbird.intent.ChatIntent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Nearby drugstores around the location fix, in the list and as markers on the map. */
@RunWith(RobolectricTestRunner.class)
public class DrugstoreActivityTest {

    private static final String MOBILE = "13718000001";

    private static boolean registered;

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.get();
    }

    @Test
    public void storesNearTheFixAreListedNearestFirstAndMarkedOnTheMap() throws Exception {
        // Standing at 仁和药店: it comes first, 康宁大药房 second, 百草堂药店 (15 km off) not at all.
        logIn();
        Intent open = StubBackend.openFromHome(R.id.linearLayout_drugstore);
        assertEquals(DrugstoreActivity.class.getName(), open.getComponent().getClassName());
        DrugstoreActivity screen = openAt(open, "39.9289,116.416");
        ListView list = screen.findViewById(R.id.listView);

        assertEquals(2, list.getAdapter().getCount());
        assertEquals("仁和药店", StubBackend.rowText(list, 0, R.id.textView_drugstoreName));
        assertEquals("0.0", StubBackend.rowText(list, 0, R.id.textView_distance));
        assertEquals("康宁大药房", StubBackend.rowText(list, 1, R.id.textView_drugstoreName));
        assertEquals("2.13", StubBackend.rowText(list, 1, R.id.textView_distance));

        // The map centres on the fix, so 仁和药店's marker sits in the middle: a tap there opens its chat.
        MapView map = (MapView) ((ViewGroup) screen.findViewById(R.id.frameLayout_map)).getChildAt(0);
        touch(map, map.getWidth() / 2f, map.getHeight() / 2f, map.getWidth() / 2f, map.getHeight() / 2f);
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatWithDrugstoreActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("仁和药店", ((ChatIntent) chat.getSerializableExtra("obj")).getUserName());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void draggingTheMapAsksAgainAroundItsNewCentre() throws Exception {
        logIn();
        DrugstoreActivity screen = openAt(null, "39.9289,116.416");
        ListView list = screen.findViewById(R.id.listView);
        // The fix and the map's move onto it each ask once; let both answers land.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        // Drag the map so that its centre lands on 百草堂药店 (40.05, 116.3), 15 km north-west.
        MapView map = (MapView) ((ViewGroup) screen.findViewById(R.id.frameLayout_map)).getChildAt(0);
        double pixelsPerDegree = 256.0 * Math.pow(2, 16) / 360.0 * screen.getResources().getDisplayMetrics().density;
        float dx = (float) ((116.416 - 116.3) * pixelsPerDegree);
        float dy = (float) ((40.05 - 39.9289) * pixelsPerDegree);
        touch(map, 0, 0, dx, dy);
        StubBackend.idleUntil(() -> "百草堂药店".equals(StubBackend.rowText(list, 0, R.id.textView_drugstoreName)));

        assertEquals(1, list.getAdapter().getCount());
        assertEquals("百草堂药店", StubBackend.rowText(list, 0, R.id.textView_drugstoreName));
        assertEquals("0.0", StubBackend.rowText(list, 0, R.id.textView_distance));
    }

    @Test
    public void withoutAFixTheMapHidesAndNothingIsAsked() {
        DrugstoreActivity screen = Robolectric.buildActivity(DrugstoreActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("获取位置信息失败，请重试", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.frameLayout_map).getVisibility());
        assertEquals(null, ((ListView) screen.findViewById(R.id.listView)).getAdapter());
    }

    /** The nearby stores opened by that intent (null: none) on a device standing at that fix, once their list has come. */
    public static DrugstoreActivity openAt(Intent open, String fix) throws InterruptedException {
        System.setProperty("location.fix", fix);
        try {
            DrugstoreActivity screen = Robolectric.buildActivity(DrugstoreActivity.class, open).setup().get();
            ListView list = screen.findViewById(R.id.listView);
            StubBackend.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
            return screen;
        } finally {
            System.clearProperty("location.fix");
        }
    }

    private static void logIn() throws Exception {
        if (registered) {
            StubBackend.logIn(MOBILE, "pw123456");
        } else {
            StubBackend.logInNewMember(MOBILE);
            registered = true;
        }
    }

    /** A finger put down at (x0, y0), moved to (x1, y1) and lifted: a tap where they are the same. */
    private static void touch(View view, float x0, float y0, float x1, float y1) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x1, y1, 0));
    }
}
