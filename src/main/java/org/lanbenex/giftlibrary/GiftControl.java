package org.lanbenex.giftlibrary;

import android.content.Context;

import org.lanbenex.giftlibrary.widget.GiftModel;

/**
 * Controller of the ordinary gift strips: the same queue and strips as PiaoGiftControl, with
 * every gift counted into a combo with its equals (same gift id and sender).
 */
public class GiftControl extends PiaoGiftControl {

    public GiftControl(Context context) {
        super(context);
    }

    public void loadGift(GiftModel gift) {
        loadGift(gift, true);
    }
}
