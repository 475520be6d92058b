/*
 * Carries the summary figures of a finished live broadcast as six string fields and lets Android
 * pass them between components as a Parcelable. The object is filled either by the public
 * constructor or by CREATOR, which rebuilds it from a Parcel through the protected constructor.
 * writeToParcel and the Parcel constructor must handle the fields in the same order. Every value
 * is kept as a string, so any number formatting is up to the caller.
 */
package com.peldevel.liveapplication.JavaBean;

import android.os.Parcel;
import android.os.Parcelable;

public class PublishFinishModel implements Parcelable {
    private String watchCount;
    private String gainCoin;
    private String starCount;
    private String liveDuration;//直播时长

    private String joyRecieve;//Joy币收益
    private String giftRecieve;//礼物收益

    public PublishFinishModel(String watchCount, String gainCoin, String starCount, String liveDuration, String joyRecieve, String giftRecieve) {
        this.watchCount = watchCount;
        this.gainCoin = gainCoin;
        this.starCount = starCount;
        this.liveDuration = liveDuration;
        this.joyRecieve = joyRecieve;
        this.giftRecieve = giftRecieve;
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. A Parcel has no field
     * names, so adding, removing or reordering a field in only one of the two methods shifts every
     * later value into the wrong field. Null strings survive the round trip, because writeString
     * accepts null and readString returns it.
     */
    protected PublishFinishModel(Parcel in) {
        watchCount = in.readString();
        gainCoin = in.readString();
        starCount = in.readString();
        liveDuration = in.readString();
        joyRecieve = in.readString();
        giftRecieve = in.readString();
    }

    /**
     * Android looks up this public static final field by the name CREATOR when it unparcels the
     * object, so renaming it or making it non-static breaks unparcelling.
     */
    public static final Creator<PublishFinishModel> CREATOR = new Creator<PublishFinishModel>() {
        @Override
        public PublishFinishModel createFromParcel(Parcel in) {
            return new PublishFinishModel(in);
        }

        @Override
        public PublishFinishModel[] newArray(int size) {
            // Returns an array of the requested size with every slot null; Android fills the slots
            // itself.
            return new PublishFinishModel[size];
        }
    };

    public String getWatchCount() {
        return watchCount;
    }

    public void setWatchCount(String watchCount) {
        this.watchCount = watchCount;
    }

    public String getGainCoin() {
        return gainCoin;
    }

    public void setGainCoin(String gainCoin) {
        this.gainCoin = gainCoin;
    }

    public String getStarCount() {
        return starCount;
    }

    public void setStarCount(String starCount) {
        this.starCount = starCount;
    }

    public String getLiveDuration() {
        return liveDuration;
    }

    public void setLiveDuration(String liveDuration) {
        this.liveDuration = liveDuration;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract that the Parcel constructor reads back: watch
        // count, gain coin, star count, duration, Joy coin earnings, gift earnings.
        dest.writeString(watchCount);
        dest.writeString(gainCoin);
        dest.writeString(starCount);
        dest.writeString(liveDuration);
        dest.writeString(joyRecieve);
        dest.writeString(giftRecieve);
    }

    public String getJoyRecieve() {
        return joyRecieve;
    }

    public void setJoyRecieve(String joyRecieve) {
        this.joyRecieve = joyRecieve;
    }

    public String getGiftRecieve() {
        return giftRecieve;
    }

    public void setGiftRecieve(String giftRecieve) {
        this.giftRecieve = giftRecieve;
    }
}
