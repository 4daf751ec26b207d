package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's map view: a plain View that keeps its BaiduMap and draws the
 * markers and the user's position as dots around the status target (a linear projection whose
 * scale doubles with each zoom level). A tap near a marker calls the marker-click listener; a drag
 * moves the target and reports status change start, change and finish. Kept to the members this
 * app calls.
 */
public class MapView extends View {

    private final BaiduMap map;
    private final boolean scrollGesturesEnabled;
    private final float density;
    private final int touchSlop;
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint myLocationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public MapView(Context context, BaiduMapOptions options) {
        super(context);
        BaiduMapOptions opts = options != null ? options : new BaiduMapOptions();
        MapStatus status = opts.mapStatus != null ? opts.mapStatus : new MapStatus.Builder().build();
        map = new BaiduMap(this, status);
        scrollGesturesEnabled = opts.scrollGesturesEnabled;
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        markerPaint.setColor(Color.RED);
        myLocationPaint.setColor(Color.BLUE);
        setBackgroundColor(Color.rgb(0xF2, 0xEF, 0xE9));
        setClickable(true);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** Nothing to resume: the stand-in view draws only when invalidated. */
    public void onResume() {
    }

    /** Nothing to pause: the stand-in view runs no animation or rendering thread. */
    public void onPause() {
    }

    public void onDestroy() {
        map.destroy();
    }

    /** Pixels per degree at the current zoom (256 px for the whole globe at zoom 0). */
    private double scale() {
        return 256.0 * Math.pow(2, map.status.zoom) / 360.0 * density;
    }

    private float screenX(LatLng point) {
        return (float) (getWidth() / 2.0 + (point.longitude - map.status.target.longitude) * scale());
    }

    private float screenY(LatLng point) {
        return (float) (getHeight() / 2.0 - (point.latitude - map.status.target.latitude) * scale());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = 6 * density;
        for (Marker marker : map.markers) {
            if (marker.position != null) {
                canvas.drawCircle(screenX(marker.position), screenY(marker.position), radius, markerPaint);
            }
        }
        if (map.myLocationEnabled && map.myLocationData != null) {
            LatLng me = new LatLng(map.myLocationData.latitude, map.myLocationData.longitude);
            canvas.drawCircle(screenX(me), screenY(me), radius, myLocationPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && scrollGesturesEnabled
                        && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                    map.changeStart(BaiduMap.REASON_GESTURE);
                }
                if (dragging) {
                    double dx = event.getX() - lastX;
                    double dy = event.getY() - lastY;
                    LatLng target = map.status.target;
                    LatLng moved = new LatLng(target.latitude + dy / scale(), target.longitude - dx / scale());
                    map.change(new MapStatus(moved, map.status.zoom));
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    map.changeFinish();
                } else {
                    Marker hit = markerAt(event.getX(), event.getY());
                    if (hit == null || !map.clickMarker(hit)) {
                        performClick();
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    map.changeFinish();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** The marker drawn nearest to (x, y) within a finger's reach, preferring the one drawn last. */
    private Marker markerAt(float x, float y) {
        float reach = 24 * density;
        Marker best = null;
        double bestDistance = reach;
        for (int i = map.markers.size() - 1; i >= 0; i--) {
            Marker marker = map.markers.get(i);
            if (marker.position == null) {
                continue;
            }
            double distance = Math.hypot(screenX(marker.position) - x, screenY(marker.position) - y);
            if (distance < bestDistance || (best == null && distance == bestDistance)) {
                best = marker;
                bestDistance = distance;
            }
        }
        return best;
    }
}
