/*
 * Runs a frame loop on an endlessly repeating ValueAnimator. Each update calls nextFrame, which
 * measures the real time since the last frame, moves every packet, drops those past the bottom and
 * adds new ones on a fixed time schedule. onDraw paints the packet list as it stands, and a finger
 * coming down removes the topmost packet under it. Nothing moves until startRain is called;
 * stopRainNow, also run when the view leaves its window, ends the loop and empties the list.
 */
package com.example.lejiaxueche.mvp.ui.widget.redPackageRain;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Red packet rain: packets keep falling from the top at random places, sizes and speeds, swinging
 * a little, until the rain is stopped. A tap on a packet takes it away and reports it to the
 * OnRedPacketClickListener. Each packet is drawn as a red envelope with a darker flap and a gold
 * coin.
 */
public class RedPacketView extends View {

    private static final float PACKET_WIDTH_DP = 48;
    private static final float PACKET_HEIGHT_DP = 64;
    /**
     * Speeds in dp per second, turned into pixels per second when a packet is made.
     */
    private static final float MIN_SPEED_DP = 220;
    private static final float MAX_SPEED_DP = 420;
    /**
     * Seconds between two new packets.
     */
    private static final float SPAWN_INTERVAL = 0.35f;
    /**
     * Longest time step of one frame, so a stalled frame does not make packets jump.
     */
    private static final float MAX_FRAME_SECONDS = 0.1f;

    private final List<RedPacket> packets = new ArrayList<>();
    private final Random random = new Random();
    private final Paint bodyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint flapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint coinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;
    /**
     * Non-null only while it rains; onTouchEvent checks this to know whether taps should hit
     * packets.
     */
    private ValueAnimator rainAnimator;
    /**
     * Time of the previous frame on the animation clock, so each step follows real time, not the
     * animator's fraction.
     */
    private long lastFrameTime;
    /**
     * Seconds left until the next packet is added.
     */
    private float untilNextPacket;
    private OnRedPacketClickListener onRedPacketClickListener;

    public RedPacketView(Context context) {
        this(context, null);
    }

    public RedPacketView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        bodyPaint.setColor(0xFFE53935);
        flapPaint.setColor(0xFFC62828);
        coinPaint.setColor(0xFFFFC200);
    }

    public void setOnRedPacketClickListener(OnRedPacketClickListener onRedPacketClickListener) {
        this.onRedPacketClickListener = onRedPacketClickListener;
    }

    /**
     * Starts the rain (again from an empty sky).
     */
    public void startRain() {
        stopRainNow();
        lastFrameTime = AnimationUtils.currentAnimationTimeMillis();
        // Zero makes the first frame with a known width add a packet at once.
        untilNextPacket = 0f;
        rainAnimator = ValueAnimator.ofFloat(0f, 1f);
        // The animated value is never read; the repeating one-second run only keeps update calls
        // coming every frame.
        rainAnimator.setDuration(1000);
        rainAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rainAnimator.setInterpolator(new LinearInterpolator());
        rainAnimator.addUpdateListener(animation -> nextFrame());
        rainAnimator.start();
    }

    /**
     * Stops the rain at once: every packet disappears.
     */
    public void stopRainNow() {
        if (rainAnimator != null) {
            rainAnimator.cancel();
            rainAnimator = null;
        }
        packets.clear();
        invalidate();
    }

    private void nextFrame() {
        long now = AnimationUtils.currentAnimationTimeMillis();
        // A 40 ms frame gives a 0.04 s step, a 500 ms stall only 0.1 s, and a clock going
        // backwards gives 0.
        float seconds = Math.min(MAX_FRAME_SECONDS, Math.max(0f, (now - lastFrameTime) / 1000f));
        lastFrameTime = now;
        // Walking backwards means removing a packet does not skip the one after it.
        for (int i = packets.size() - 1; i >= 0; i--) {
            RedPacket packet = packets.get(i);
            packet.fall(seconds);
            if (packet.isBelow(getHeight())) {
                packets.remove(i);
            }
        }
        // While the view has no width the schedule does not count down and no packets are made,
        // since newPacket places them across the width.
        if (getWidth() > 0) {
            untilNextPacket -= seconds;
            // The step is at most 0.1 s and the gap 0.35 s, so after the first frame this adds at
            // most one packet per frame: 0.05 s left and a 0.1 s step gives -0.05, one packet,
            // then 0.30 s left.
            while (untilNextPacket <= 0f) {
                packets.add(newPacket());
                untilNextPacket += SPAWN_INTERVAL;
            }
        }
        invalidate();
    }

    private RedPacket newPacket() {
        // Scale 0.8 to 1.2 makes packets 38.4 to 57.6 dp wide.
        float scale = 0.8f + random.nextFloat() * 0.4f;
        float width = PACKET_WIDTH_DP * density * scale;
        float height = PACKET_HEIGHT_DP * density * scale;
        // The left edge is chosen so the packet fits inside the width; a view narrower than a
        // packet puts it at 0.
        float x = random.nextFloat() * Math.max(0f, getWidth() - width);
        float speed = (MIN_SPEED_DP + random.nextFloat() * (MAX_SPEED_DP - MIN_SPEED_DP)) * density;
        // Swing of 5 to 20 degrees each way.
        float maxTilt = 5f + random.nextFloat() * 15f;
        // Starts at minus its height, just above the top edge, so it slides into view.
        return new RedPacket(x, -height, width, height, speed, maxTilt);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (RedPacket packet : packets) {
            canvas.save();
            // With the origin at the packet's centre, rotate turns it about its middle, and every
            // shape below is drawn around that centre.
            canvas.translate(packet.x + packet.width / 2, packet.y + packet.height / 2);
            canvas.rotate(packet.rotation);
            float w = packet.width / 2;
            float h = packet.height / 2;
            float corner = packet.width / 8;
            rect.set(-w, -h, w, h);
            canvas.drawRoundRect(rect, corner, corner, bodyPaint);
            // The flap: the top third, closed by an arc.
            rect.set(-w, -h - packet.height / 3, w, -h + packet.height / 3);
            // The lower half of an oval centred on the top edge, so the flap's curve reaches a
            // third of the way down.
            canvas.drawArc(rect, 0, 180, false, flapPaint);
            rect.set(-w, -h, w, -h + packet.height / 6);
            canvas.drawRoundRect(rect, corner, corner, flapPaint);
            // The coin sits at the flap's lowest point, with a radius of a sixth of the width.
            canvas.drawCircle(0, -h + packet.height / 3, packet.width / 6, coinPaint);
            canvas.restore();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no rain running, touches get normal View handling.
        if (rainAnimator == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The packet drawn last lies on top, so it is the one hit.
            for (int i = packets.size() - 1; i >= 0; i--) {
                RedPacket packet = packets.get(i);
                // The hit test uses the packet's upright box and ignores its tilt.
                if (packet.contains(event.getX(), event.getY())) {
                    packets.remove(i);
                    invalidate();
                    if (onRedPacketClickListener != null) {
                        onRedPacketClickListener.onRedPacketClickListener(packet);
                    }
                    break;
                }
            }
        }
        // While it rains every touch is consumed, so views below get no taps.
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends the animator so it no longer updates a view that has left its window.
        stopRainNow();
        super.onDetachedFromWindow();
    }

    public interface OnRedPacketClickListener {
        void onRedPacketClickListener(RedPacket redPacket);
    }
}
