package org.lanbenex.giftlibrary.widget;

/**
 * One gift (or banner) to show in a gift layout. Setters return the model so callers can chain
 * them. Gifts with the same giftId and sendUserId count as one combo.
 */
public class GiftModel {

    private String giftId;
    private String giftName;
    private int giftCount;
    private String giftPic;
    private String sendUserId;
    private String sendUserName;
    private String sendUserPic;
    private long sendGiftTime;
    /**
     * true when the gift continues a combo that was already shown hitCombo times.
     */
    private boolean currentStart;
    private int hitCombo;
    /**
     * Step added to the combo number per hit; 0 counts one by one.
     */
    private int jumpCombo;
    /**
     * Banner for the anchor's own room (its arrow is hidden).
     */
    private boolean zhibu;
    /**
     * Reported to the banner's click listener.
     */
    private boolean onClick;
    /**
     * Set when the gift also plays the full-screen SVGA animation.
     */
    private boolean bigGift;

    public String getGiftId() {
        return giftId;
    }

    public GiftModel setGiftId(String giftId) {
        this.giftId = giftId;
        return this;
    }

    public String getGiftName() {
        return giftName;
    }

    public GiftModel setGiftName(String giftName) {
        this.giftName = giftName;
        return this;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public GiftModel setGiftCount(int giftCount) {
        this.giftCount = giftCount;
        return this;
    }

    public String getGiftPic() {
        return giftPic;
    }

    public GiftModel setGiftPic(String giftPic) {
        this.giftPic = giftPic;
        return this;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public GiftModel setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
        return this;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public GiftModel setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
        return this;
    }

    public String getSendUserPic() {
        return sendUserPic;
    }

    public GiftModel setSendUserPic(String sendUserPic) {
        this.sendUserPic = sendUserPic;
        return this;
    }

    public long getSendGiftTime() {
        return sendGiftTime;
    }

    public GiftModel setSendGiftTime(long sendGiftTime) {
        this.sendGiftTime = sendGiftTime;
        return this;
    }

    public boolean isCurrentStart() {
        return currentStart;
    }

    public GiftModel setCurrentStart(boolean currentStart) {
        this.currentStart = currentStart;
        return this;
    }

    public int getHitCombo() {
        return hitCombo;
    }

    public int getJumpCombo() {
        return jumpCombo;
    }

    public boolean isZhibu() {
        return zhibu;
    }

    public GiftModel setZhibu(boolean zhibu) {
        this.zhibu = zhibu;
        return this;
    }

    public boolean isOnClick() {
        return onClick;
    }

    public GiftModel setOnClick(boolean onClick) {
        this.onClick = onClick;
        return this;
    }

    public GiftModel setBigGift(boolean bigGift) {
        this.bigGift = bigGift;
        return this;
    }
}
