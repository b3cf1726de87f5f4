package com.example.lejiaxueche.mvp.ui.adapter.map;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * One-shot Baidu location: start() asks for the current position (BD-09 with city and address)
 * and reports it once to the XbdLocation set, as a success or as a failure with the SDK's type
 * and description, then stops the client.
 */
public class MapPositioning {
    private LocationClient locationClient;
    private XbdLocation mLocation;

    public MapPositioning(Context context) {
        locationClient = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        option.setOpenGps(true);
        // 0: a single report rather than periodic ones.
        option.setScanSpan(0);
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                locationClient.stop();
                if (mLocation == null) {
                    return;
                }
                int locType = bdLocation.getLocType();
                if (locType == BDLocation.TypeNetWorkLocation
                        || locType == BDLocation.TypeGpsLocation
                        || locType == BDLocation.TypeOffLineLocation) {
                    mLocation.locSuccess(bdLocation);
                } else {
                    mLocation.locFailure(bdLocation.getLocType(), bdLocation.getLocTypeDescription());
                }
            }
        });
    }

    public void setmLocation(XbdLocation mLocation) {
        this.mLocation = mLocation;
    }

    public void start() {
        locationClient.start();
    }

    public interface XbdLocation {
        void locSuccess(BDLocation bdLocation);

        void locFailure(int locType, String locDetail);
    }
}
