/*
 * Holds one static SoundPool for the right and wrong answer sounds. init loads both clips, and
 * play starts a clip by its SoundPool sample ID.
 */
package com.example.lejiaxueche.app.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.example.lejiaxueche.R;

public class SoundPlayUtils {

    public static SoundPlayUtils soundPlayUtils = null;
    static Context mContext;

    public static SoundPool mSoundPlayer = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);

    public static SoundPlayUtils init(Context context) {
        if (soundPlayUtils == null) {
            soundPlayUtils = new SoundPlayUtils();
        }
        mContext = context;
            // Loading is asynchronous and happens on every init, so each call adds another copy of
            // both clips to the pool.
            mSoundPlayer.load(context, R.raw.right, 1);
            mSoundPlayer.load(context, R.raw.wrong, 1);
        return soundPlayUtils;
    }

    public static void play(int soundID) {
            // Plays at full volume on both channels, with the lowest priority, no loop and normal
            // rate.
            mSoundPlayer.play(soundID, 1, 1, 0, 0, 1);
    }

}
