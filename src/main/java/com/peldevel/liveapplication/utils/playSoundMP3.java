/*
 * Plays a looping audio file from the app's assets through a single MediaPlayer created in the
 * constructor. Calls must go in order: playSound prepares the player, startSound plays it, and
 * stopSound releases it. A released player cannot be started again.
 */
package com.peldevel.liveapplication.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

public class playSoundMP3 {

    private MediaPlayer mediaPlayer;

    private Context mContext;
    //音乐在Assets目录下的名称
    private String path;

    public playSoundMP3(Context context, String path){

        //在本类中，context代表想要执行本类的Activity
        //path代表音频文件在Assets目录下的路径
        this.mContext = context;
        this.path = path;
        mediaPlayer = new MediaPlayer();

    }

    public void playSound(){

        //播音方法（仅仅是准备工作）
        try {
            AssetFileDescriptor assetFileDescriptor = mContext.getAssets().openFd(path);
            try {
                mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),assetFileDescriptor.getStartOffset(),assetFileDescriptor.getLength());
            } finally {
                // The asset descriptor is closed once setDataSource has returned or thrown.
                assetFileDescriptor.close();
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // prepare() blocks until the player is ready. An IOException from opening or preparing
            // is only printed, which leaves the player unprepared.
            mediaPlayer.prepare();
            // The volume is set once here, so a ringer change after preparing does not affect
            // playback.
            if(isSilentMode()){
                mediaPlayer.setVolume(0,0);
            }
            else{
                mediaPlayer.setVolume(1,1);
            }
            mediaPlayer.setLooping(true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void startSound(){

        mediaPlayer.start();

    }

    public void stopSound(){

        mediaPlayer.release();

    }

    private boolean isSilentMode(){

        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        // Any ringer mode other than normal, vibrate included, counts as silent.
        if(audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL){
            return true;
        }else{
            return false;
        }
    }

}
