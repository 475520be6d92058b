/*
 * Holds one boolean voice flag; unlike the neighbouring beans it does not implement Serializable.
 */
package com.peldevel.liveapplication.JavaBean;

public class closeZhiboVoice {

    private boolean isVoice;

    public closeZhiboVoice(boolean isVoice){
        this.isVoice = isVoice;
    }

    public boolean isVoice() {
        return isVoice;
    }

    public void setVoice(boolean voice) {
        isVoice = voice;
    }
}
