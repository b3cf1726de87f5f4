// Stand-in for the Baidu map SDK's OverlayOptions: something the stand-in map draws.
package com.baidu.mapapi.map;

import android.graphics.Canvas;

public abstract class OverlayOptions {
    abstract void draw(Canvas canvas, Projection projection);
}
