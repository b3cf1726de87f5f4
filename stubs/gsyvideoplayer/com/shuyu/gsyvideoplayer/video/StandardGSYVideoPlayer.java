// Stand-in for GSYVideoPlayer's standard player: a plain placeholder (cover image, title, back,
// start/pause, time, full-screen and, in full screen, lock buttons) over the simulated run of
// GSYVideoPlayer.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.Locale;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {
    private FrameLayout thumb;
    private TextView title;
    private ImageView back;
    private ImageView start;
    private TextView time;
    private ImageView fullscreen;
    private ImageView lock;
    private boolean locked;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        thumb = new FrameLayout(context);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(context);
        back = new ImageView(context);
        back.setImageResource(android.R.drawable.ic_menu_revert);
        back.setOnClickListener(v -> quitWindowFullscreen());
        top.addView(back);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER_VERTICAL);
        top.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        start = new ImageView(context);
        start.setOnClickListener(v -> clickStartIcon());
        addView(start, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        lock = new ImageView(context);
        lock.setImageResource(android.R.drawable.ic_lock_lock);
        lock.setOnClickListener(v -> {
            locked = !locked;
            onStateChanged();
            if (mLockClickListener != null) {
                mLockClickListener.onClick(v, locked);
            }
        });
        addView(lock, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL | Gravity.START));

        // The bottom bar holds only the time text and the full-screen button;
        // StandardGSYVideoPlayer also has a seek bar there for dragging the position, which this
        // stub lacks, so a run can only be paused or resumed.
        LinearLayout bottom = new LinearLayout(context);
        time = new TextView(context);
        time.setTextColor(Color.WHITE);
        time.setGravity(Gravity.CENTER_VERTICAL);
        bottom.addView(time, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        fullscreen = new ImageView(context);
        fullscreen.setImageResource(android.R.drawable.ic_menu_zoom);
        fullscreen.setOnClickListener(v -> {
            if (mIfCurrentIsFullscreen) {
                quitWindowFullscreen();
            } else {
                startWindowFullscreen(getContext(), false, true);
            }
        });
        bottom.addView(fullscreen);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        onStateChanged();
    }

    /** The cover shown while nothing plays. */
    public void setThumbImageView(View view) {
        thumb.removeAllViews();
        if (view != null) {
            thumb.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public TextView getTitleTextView() {
        return title;
    }

    @Override
    public ImageView getBackButton() {
        return back;
    }

    @Override
    public ImageView getFullscreenButton() {
        return fullscreen;
    }

    @Override
    protected void onStateChanged() {
        if (start == null) {
            return;
        }
        title.setText(mTitle);
        boolean playing = mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PREPARING;
        start.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        thumb.setVisibility(mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_AUTO_COMPLETE
                ? VISIBLE : INVISIBLE);
        if (mCurrentState == CURRENT_STATE_ERROR) {
            time.setText("no video");
        } else if (mCurrentState == CURRENT_STATE_PREPARING) {
            time.setText("loading");
        } else {
            time.setText(clock(mPosition) + " / " + clock(mDuration));
        }
        lock.setVisibility(mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE);
        int controls = locked ? INVISIBLE : VISIBLE;
        start.setVisibility(controls);
        ((View) time.getParent()).setVisibility(controls);
    }

    private static String clock(int ms) {
        int s = ms / 1000;
        return String.format(Locale.US, "%d:%02d", s / 60, s % 60);
    }
}
