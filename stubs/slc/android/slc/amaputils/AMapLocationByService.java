// Stand-in for the android.slc AMap helpers: one fix from AMap's location client.
package android.slc.amaputils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.blankj.utilcode.util.Utils;

import io.reactivex.Observable;

/** startSignIn asks AMap's location client for one fix and emits it, or fails with the client's error. */
public final class AMapLocationByService {

    private AMapLocationByService() {
    }

    public static Observable<AMapLocation> startSignIn() {
        return Observable.create(emitter -> {
            AMapLocationClient client = new AMapLocationClient(Utils.getApp());
            client.setLocationListener(location -> {
                if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    emitter.onNext(location);
                    emitter.onComplete();
                } else {
                    emitter.tryOnError(new IllegalStateException(location.getErrorInfo()));
                }
            });
            emitter.setCancellable(client::onDestroy);
            client.startLocation();
        });
    }
}
