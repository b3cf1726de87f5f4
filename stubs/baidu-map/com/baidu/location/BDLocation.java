// Stand-in for the Baidu location SDK's BDLocation: one report of LocationClient. getLocType()
// is TypeNetWorkLocation when a position is given and TypeCriteriaException when none is known
// (these values are the stand-in's own).
package com.baidu.location;

public class BDLocation {
    public static final int TypeNetWorkLocation = 1;
    public static final int TypeCriteriaException = 2;
    public static final int TypeGpsLocation = 3;
    public static final int TypeOffLineLocation = 4;

    int locType = TypeCriteriaException;
    String locTypeDescription;
    double latitude;
    double longitude;
    String city;
    String cityCode;
    String addrStr;

    public int getLocType() {
        return locType;
    }

    public String getLocTypeDescription() {
        return locTypeDescription;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
