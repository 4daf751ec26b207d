package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK client: a device stand-in. start() reads one fix from the
 * system property "location.fix" ("latitude,longitude" in decimal degrees) and delivers it on
 * the main looper to every registered listener: type 61 (GPS fix) with those coordinates, or type
 * 62 (no fix) at 0/0 when the property is unset or unparsable. Kept to the members this app calls.
 */
public class LocationClient {

    static final String FIX_PROPERTY = "location.fix";
    static final int TYPE_GPS_LOCATION = 61;
    static final int TYPE_CRITERIA_EXCEPTION = 62;

    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private Runnable pending;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /** Requests one fix; the result arrives on the main looper after this call returns. */
    public void start() {
        stop();
        final BDLocation location = readFix();
        pending = new Runnable() {
            @Override
            public void run() {
                if (pending != this) {
                    return;
                }
                pending = null;
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        };
        handler.post(pending);
    }

    /** Drops a fix that has not been delivered yet. */
    public void stop() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }

    private static BDLocation readFix() {
        String value = System.getProperty(FIX_PROPERTY);
        if (value != null) {
            String[] parts = value.split(",");
            if (parts.length == 2) {
                try {
                    double latitude = Double.parseDouble(parts[0].trim());
                    double longitude = Double.parseDouble(parts[1].trim());
                    if (Math.abs(latitude) <= 90 && Math.abs(longitude) <= 180) {
                        return new BDLocation(TYPE_GPS_LOCATION, latitude, longitude);
                    }
                } catch (NumberFormatException e) {
                    // falls through to "no fix"
                }
            }
        }
        return new BDLocation(TYPE_CRITERIA_EXCEPTION, 0, 0);
    }
}
