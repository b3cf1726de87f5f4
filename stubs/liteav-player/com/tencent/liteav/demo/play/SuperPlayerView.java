// Stand-in for the LiteAV super player's SuperPlayerView: a plain view that plays nothing. A
// played model is a simulated run of "stub.player.duration" seconds (system property, default
// 15) that reports each second through onVideoDuringPlay and its end through onVideoEndPlay.
// Play modes: 1 window, 2 full screen (landscape), 3 floating (no overlay is shown); play states:
// 1 playing, 2 paused, 4 ended, 0 nothing loaded.
package com.tencent.liteav.demo.play;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class SuperPlayerView extends FrameLayout {
    private static final int PLAYMODE_WINDOW = 1;
    private static final int PLAYMODE_FULLSCREEN = 2;
    private static final int PLAYMODE_FLOAT = 3;
    private static final int PLAYSTATE_NONE = 0;
    private static final int PLAYSTATE_PLAYING = 1;
    private static final int PLAYSTATE_PAUSE = 2;
    private static final int PLAYSTATE_END = 4;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnSuperPlayerViewCallback callback;
    private TextView status;
    private ImageView playButton;
    private int playMode = PLAYMODE_WINDOW;
    private int playState = PLAYSTATE_NONE;
    private String fileId;
    private int progress;
    private int duration;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            progress++;
            updateViews();
            if (progress < duration) {
                handler.postDelayed(this, 1000);
            } else {
                running = false;
            }
            if (callback != null) {
                callback.onVideoDuringPlay(progress);
            }
            if (progress >= duration) {
                playState = PLAYSTATE_END;
                updateViews();
                if (callback != null) {
                    callback.onVideoEndPlay();
                }
            }
        }
    };

    public SuperPlayerView(Context context) {
        super(context);
        init(context);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SuperPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();

        void onVideoDuringPlay(int progress);

        void onVideoEndPlay();
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        status = new TextView(context);
        status.setTextColor(Color.WHITE);
        addView(status, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        ImageView back = new ImageView(context);
        back.setImageResource(android.R.drawable.ic_menu_revert);
        back.setOnClickListener(v -> {
            if (playMode == PLAYMODE_FULLSCREEN) {
                requestPlayMode(PLAYMODE_WINDOW);
            } else if (callback != null) {
                callback.onClickSmallReturnBtn();
            }
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        playButton = new ImageView(context);
        playButton.setOnClickListener(v -> {
            if (playState == PLAYSTATE_PLAYING) {
                onPause();
                updatePlayState(PLAYSTATE_PAUSE);
            } else if (playState == PLAYSTATE_PAUSE) {
                onResume();
                updatePlayState(PLAYSTATE_PLAYING);
            } else if (playState == PLAYSTATE_END) {
                start();
            }
        });
        addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START));
        ImageView fullscreen = new ImageView(context);
        fullscreen.setImageResource(android.R.drawable.ic_menu_zoom);
        fullscreen.setOnClickListener(v -> requestPlayMode(playMode == PLAYMODE_FULLSCREEN ? PLAYMODE_WINDOW
                : PLAYMODE_FULLSCREEN));
        addView(fullscreen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
        updateViews();
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        this.callback = callback;
    }

    /**
     * Only videoId.fileId is read here, and any non-empty file id starts a simulated run. The real
     * player sends model.appId together with the file id and videoId.pSign to the VOD service to
     * look up the video; this stub ignores appId and pSign.
     */
    public void playWithModel(SuperPlayerModel model) {
        resetPlayer();
        fileId = model.videoId != null ? model.videoId.fileId : null;
        if (TextUtils.isEmpty(fileId)) {
            updateViews();
            return;
        }
        start();
    }

    private void start() {
        duration = Math.max(1, Integer.getInteger("stub.player.duration", 15));
        progress = 0;
        playState = PLAYSTATE_PLAYING;
        onResume();
        updateViews();
    }

    /** Goes on with a loaded run that has not ended; the reported play state is left as it is. */
    public void onResume() {
        if (!running && fileId != null && progress < duration) {
            running = true;
            handler.postDelayed(tick, 1000);
        }
    }

    /** Halts the run; the reported play state is left as it is. */
    public void onPause() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public void release() {
        onPause();
    }

    public void resetPlayer() {
        onPause();
        fileId = null;
        progress = 0;
        duration = 0;
        playState = PLAYSTATE_NONE;
        updateViews();
    }

    public int getPlayMode() {
        return playMode;
    }

    public int getPlayState() {
        return playState;
    }

    public void updatePlayState(int playState) {
        this.playState = playState;
        updateViews();
    }

    public void requestPlayMode(int mode) {
        if (mode == playMode) {
            return;
        }
        int old = playMode;
        playMode = mode;
        Activity activity = activity();
        if (old == PLAYMODE_FULLSCREEN) {
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            if (callback != null) {
                callback.onStopFullScreenPlay();
            }
        }
        if (mode == PLAYMODE_FULLSCREEN) {
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            if (callback != null) {
                callback.onStartFullScreenPlay();
            }
        } else if (mode == PLAYMODE_FLOAT && callback != null) {
            callback.onStartFloatWindowPlay();
        }
    }

    private void updateViews() {
        playButton.setImageResource(playState == PLAYSTATE_PLAYING ? android.R.drawable.ic_media_pause
                : android.R.drawable.ic_media_play);
        status.setText(fileId == null ? "" : fileId + "  " + progress + " / " + duration + " s");
    }

    private Activity activity() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
