// Stand-in for GSYVideoPlayer's base player view. It decodes nothing: "playing" is a simulated
// run of "stub.player.duration" seconds (system property, default 15) that fires the callbacks a
// real run would (prepared, progress each second, auto-complete), and full screen is a copy of
// the player laid over the activity's content.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public abstract class GSYVideoPlayer extends FrameLayout {
    protected static final int CURRENT_STATE_NORMAL = 0;
    protected static final int CURRENT_STATE_PREPARING = 1;
    protected static final int CURRENT_STATE_PLAYING = 2;
    protected static final int CURRENT_STATE_PAUSE = 3;
    protected static final int CURRENT_STATE_AUTO_COMPLETE = 4;
    protected static final int CURRENT_STATE_ERROR = 5;
    private static final int PREPARE_DELAY_MS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl;
    protected String mTitle;
    protected int mPosition;
    protected int mDuration;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mNeedLockFull;
    protected VideoAllCallBack mVideoAllCallBack;
    protected GSYVideoProgressListener mGSYVideoProgressListener;
    protected LockClickListener mLockClickListener;
    private boolean completeHidePlayer;
    private boolean pausedByCall;
    private boolean isPrepared;
    private GSYVideoPlayer fullWindowPlayer;
    private GSYVideoPlayer sourcePlayer;

    private final Runnable prepared = new Runnable() {
        @Override
        public void run() {
            isPrepared = true;
            setState(CURRENT_STATE_PLAYING);
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPrepared(mUrl, mTitle, GSYVideoPlayer.this);
            }
            handler.postDelayed(tick, 1000);
        }
    };

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            mPosition = Math.min(mDuration, mPosition + 1000);
            if (mGSYVideoProgressListener != null) {
                mGSYVideoProgressListener.onProgress(mPosition * 100 / mDuration, 100, mPosition, mDuration);
            }
            if (mPosition < mDuration) {
                setState(CURRENT_STATE_PLAYING);
                handler.postDelayed(this, 1000);
                return;
            }
            setState(CURRENT_STATE_AUTO_COMPLETE);
            if (completeHidePlayer) {
                setVisibility(INVISIBLE);
            }
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onAutoComplete(mUrl, mTitle, GSYVideoPlayer.this);
            }
        }
    };

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract TextView getTitleTextView();

    public abstract ImageView getBackButton();

    public abstract ImageView getFullscreenButton();

    /** Shows the current state, position and duration. */
    protected abstract void onStateChanged();

    /**
     * cacheWithPlay is ignored in this stub, whereas in GSYVideoPlayer it turns on caching the
     * stream while it plays; here any url, even an empty one, gives true and only fails later,
     * when startPlayLogic sets the error state.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        stopRun();
        mUrl = url;
        mTitle = title;
        mPosition = 0;
        isPrepared = false;
        setState(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    public void setLockClickListener(LockClickListener listener) {
        mLockClickListener = listener;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    /** When set, the player hides itself (keeping its space) once a run completes. */
    public void setCompleteHidePlayer(boolean completeHidePlayer) {
        this.completeHidePlayer = completeHidePlayer;
    }

    /** Starts a run from the beginning: prepared after a short delay, then playing. */
    public void startPlayLogic() {
        stopRun();
        mPosition = 0;
        isPrepared = false;
        setVisibility(VISIBLE);
        if (TextUtils.isEmpty(mUrl)) {
            setState(CURRENT_STATE_ERROR);
            return;
        }
        mDuration = Math.max(1, Integer.getInteger("stub.player.duration", 15)) * 1000;
        resumeRun();
    }

    /** What the start button does: start (telling the callback), pause or resume. */
    protected void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            stopRun();
            setState(CURRENT_STATE_PAUSE);
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            resumeRun();
        } else if (mCurrentState != CURRENT_STATE_PREPARING) {
            if (TextUtils.isEmpty(mUrl)) {
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onClickStartError(mUrl, mTitle, this);
                }
                return;
            }
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartIcon(mUrl, mTitle, this);
            }
            startPlayLogic();
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PREPARING) {
            stopRun();
            setState(CURRENT_STATE_PAUSE);
            pausedByCall = true;
        }
    }

    /**
     * The seek flag is ignored in this stub, since the position is never lost; GSYVideoPlayer
     * seeks back to the saved position when it is true before starting again.
     */
    public void onVideoResume(boolean seek) {
        if (pausedByCall && mCurrentState == CURRENT_STATE_PAUSE) {
            resumeRun();
        }
        pausedByCall = false;
    }

    public void release() {
        stopRun();
        mPosition = 0;
        isPrepared = false;
        setState(CURRENT_STATE_NORMAL);
    }

    public GSYVideoPlayer getFullWindowPlayer() {
        return fullWindowPlayer;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    /**
     * Lays a copy of this player (made through its (Context) constructor) over the activity's
     * content and hands the run over to it.
     */
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The actionBar flag is ignored in this stub, whereas GSYVideoPlayer hides the action bar
        // when it is true; only statusBar has an effect here, through FLAG_FULLSCREEN, which
        // quitWindowFullscreen clears whichever way it was set.
        Activity activity = activityOf(context);
        GSYVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class).newInstance(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass() + " needs a (Context) constructor", e);
        }
        full.mIfCurrentIsFullscreen = true;
        full.sourcePlayer = this;
        full.takeOver(this);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        fullWindowPlayer = full;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, full);
        }
        return full;
    }

    /** On the full-window copy: hands the run back to the inline player and removes the copy. */
    public void quitWindowFullscreen() {
        if (sourcePlayer == null) {
            return;
        }
        GSYVideoPlayer source = sourcePlayer;
        source.takeOver(this);
        source.fullWindowPlayer = null;
        sourcePlayer = null;
        ((ViewGroup) getParent()).removeView(this);
        activityOf(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (source.mVideoAllCallBack != null) {
            source.mVideoAllCallBack.onQuitFullscreen(source.mUrl, source.mTitle, source);
        }
    }

    /** Landscape opens the full-window player, portrait closes it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (fullWindowPlayer == null && !mIfCurrentIsFullscreen) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else if (fullWindowPlayer != null) {
            fullWindowPlayer.quitWindowFullscreen();
        }
    }

    /** Copies the run of another player (url, title, listeners, position, state) and goes on with it. */
    private void takeOver(GSYVideoPlayer other) {
        boolean running = other.mCurrentState == CURRENT_STATE_PLAYING || other.mCurrentState == CURRENT_STATE_PREPARING;
        other.stopRun();
        mUrl = other.mUrl;
        mTitle = other.mTitle;
        mVideoAllCallBack = other.mVideoAllCallBack;
        mGSYVideoProgressListener = other.mGSYVideoProgressListener;
        mLockClickListener = other.mLockClickListener;
        mNeedLockFull = other.mNeedLockFull;
        mPosition = other.mPosition;
        mDuration = other.mDuration;
        isPrepared = other.isPrepared;
        setState(other.mCurrentState);
        if (running) {
            resumeRun();
        }
    }

    /** Goes on with the run: prepared first if it was not yet, else the next second. */
    private void resumeRun() {
        if (isPrepared) {
            setState(CURRENT_STATE_PLAYING);
            handler.postDelayed(tick, 1000);
        } else {
            setState(CURRENT_STATE_PREPARING);
            handler.postDelayed(prepared, PREPARE_DELAY_MS);
        }
    }

    private void stopRun() {
        handler.removeCallbacks(prepared);
        handler.removeCallbacks(tick);
    }

    private void setState(int state) {
        mCurrentState = state;
        onStateChanged();
    }

    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
