// Stand-in for GSYVideoPlayer's GSYVideoProgressListener: progress in percent, buffered percent,
// position and duration in ms.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
