// Stand-in for the Baidu map SDK's UiSettings. The stand-in map has no rotation, tilt or
// compass, so these switches are accepted and change nothing.
package com.baidu.mapapi.map;

public class UiSettings {
    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
    }
}
