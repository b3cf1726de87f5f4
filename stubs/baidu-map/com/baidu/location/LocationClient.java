// Stand-in for the Baidu location SDK's LocationClient. It takes no device fix: start() reports,
// on the main thread, the last-known position set in the system property "stub.location" as
// "latitude,longitude[,city[,cityCode[,address]]]" (BD-09, as the real client reports), or a
// failed BDLocation (TypeCriteriaException) when that property is unset or unreadable.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static final String LAST_KNOWN_PROPERTY = "stub.location";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = lastKnown();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    /**
     * The context is ignored here. The real client uses it to reach the SDK's location service.
     */
    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    private BDLocation lastKnown() {
        BDLocation location = new BDLocation();
        String value = System.getProperty(LAST_KNOWN_PROPERTY);
        String[] parts = value == null ? new String[0] : value.split(",", 5);
        try {
            if (parts.length < 2) {
                location.locTypeDescription = "no last-known position";
                return location;
            }
            location.latitude = Double.parseDouble(parts[0].trim());
            location.longitude = Double.parseDouble(parts[1].trim());
        } catch (NumberFormatException e) {
            location.locTypeDescription = "unreadable last-known position: " + value;
            return location;
        }
        location.locType = BDLocation.TypeNetWorkLocation;
        location.locTypeDescription = "last-known position";
        if (option.needAddress) {
            location.city = parts.length > 2 ? parts[2].trim() : null;
            location.cityCode = parts.length > 3 ? parts[3].trim() : null;
            location.addrStr = parts.length > 4 ? parts[4].trim() : null;
        }
        return location;
    }
}
