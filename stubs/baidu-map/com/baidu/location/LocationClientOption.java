// Stand-in for the Baidu location SDK's LocationClientOption: the options the stand-in client
// heeds (repeat interval, whether to fill in city and address); the rest is accepted.
package com.baidu.location;

public class LocationClientOption {
    int scanSpan;
    boolean needAddress;

    public void setCoorType(String coorType) {
    }

    public void setOpenGps(boolean openGps) {
    }

    /** Reports repeat every scanSpan ms while started when it is 1000 or more, else come once. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }
}
