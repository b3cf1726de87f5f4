package com.example.lejiaxueche.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The detail pages' video player. The inline player hides its title and back button (the page
 * does so); turned to landscape, full screen opens a copy made through the (Context)
 * constructor, which keeps both so the video can be closed from there.
 */
public class LandLayoutVideo extends StandardGSYVideoPlayer {

    public LandLayoutVideo(Context context) {
        super(context);
    }

    public LandLayoutVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
