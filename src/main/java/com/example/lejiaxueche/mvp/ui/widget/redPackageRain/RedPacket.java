package com.example.lejiaxueche.mvp.ui.widget.redPackageRain;

/**
 * One falling red packet of the rain: where it is, how big, how fast it falls and turns.
 */
public class RedPacket {

    /**
     * Left and top of the packet, in pixels of the rain view.
     */
    float x;
    float y;
    final float width;
    final float height;
    /**
     * Falling speed, pixels per second.
     */
    final float speed;
    /**
     * Tilt in degrees, swinging between -maxTilt and maxTilt.
     */
    float rotation;
    private final float maxTilt;
    private float swingTime;

    RedPacket(float x, float y, float width, float height, float speed, float maxTilt) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.speed = speed;
        this.maxTilt = maxTilt;
    }

    /**
     * Moves the packet on by the given time.
     */
    void fall(float seconds) {
        y += speed * seconds;
        swingTime += seconds;
        rotation = (float) (maxTilt * Math.sin(swingTime * Math.PI));
    }

    /**
     * Whether a tap at the point hits the packet (its upright bounds, a little enlarged so a
     * moving packet is easy to hit).
     */
    boolean contains(float px, float py) {
        float slack = width * 0.15f;
        return px >= x - slack && px <= x + width + slack && py >= y - slack && py <= y + height + slack;
    }

    boolean isBelow(int viewHeight) {
        return y > viewHeight;
    }
}
