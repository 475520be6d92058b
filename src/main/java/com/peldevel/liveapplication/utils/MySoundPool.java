package com.peldevel.liveapplication.utils;

import android.app.Application;
import android.media.AudioAttributes;
import android.media.SoundPool;

/**
 * Holds a short sound (the chat message sound) loaded into a SoundPool.
 */
public class MySoundPool {

    private SoundPool mSoundPool;
    private Application mApplication;
    private int mSoundId;

    public MySoundPool(Application application) {
        this.mApplication = application;
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        mSoundPool = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(attributes).build();
    }

    /**
     * Loads the raw sound resource.
     */
    public void InitSound(int rawId) {
        mSoundId = mSoundPool.load(mApplication, rawId, 1);
    }

    /**
     * Frees the pool.
     */
    public void setRealse() {
        mSoundPool.unload(mSoundId);
        mSoundPool.release();
    }
}
