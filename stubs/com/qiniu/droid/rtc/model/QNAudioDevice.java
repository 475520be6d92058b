// Stand-in for Qiniu RTC (com.qiniu.droid.rtc.model): an audio output route (no audio device is used here, so none is reported).
package com.qiniu.droid.rtc.model;

public enum QNAudioDevice {
    SPEAKER_PHONE, EARPIECE
}
