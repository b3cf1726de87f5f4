// Stand-in for the android.slc AMap helpers: location is a device service, so the fix is the last one stored here.
package android.slc.amaputils;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.SPUtils;

import io.reactivex.Observable;

/**
 * No location service runs here. startSignIn emits the last location stored with
 * {@link #storeLocation}, or fails when none was stored.
 */
public final class AMapLocationByService {

    private static final String SP_NAME = "slc_amap_location";
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_LONGITUDE = "longitude";
    private static final String KEY_ADDRESS = "address";
    private static final String PROVIDER = "stored";

    private AMapLocationByService() {
    }

    public static Observable<AMapLocation> startSignIn() {
        return Observable.fromCallable(() -> {
            SPUtils spUtils = SPUtils.getInstance(SP_NAME);
            if (!spUtils.contains(KEY_LATITUDE) || !spUtils.contains(KEY_LONGITUDE)) {
                throw new IllegalStateException("No location stored");
            }
            AMapLocation location = new AMapLocation(PROVIDER);
            location.setLatitude(Double.longBitsToDouble(spUtils.getLong(KEY_LATITUDE)));
            location.setLongitude(Double.longBitsToDouble(spUtils.getLong(KEY_LONGITUDE)));
            location.setAddress(spUtils.getString(KEY_ADDRESS, ""));
            return location;
        });
    }

    /**
     * Keeps this location as the one startSignIn gives from now on.
     */
    public static void storeLocation(AMapLocation location) {
        SPUtils.getInstance(SP_NAME).put(KEY_LATITUDE, Double.doubleToLongBits(location.getLatitude()));
        SPUtils.getInstance(SP_NAME).put(KEY_LONGITUDE, Double.doubleToLongBits(location.getLongitude()));
        SPUtils.getInstance(SP_NAME).put(KEY_ADDRESS, location.getAddress() == null ? "" : location.getAddress());
    }
}
