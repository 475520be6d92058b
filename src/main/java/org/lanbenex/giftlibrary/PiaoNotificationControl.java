package org.lanbenex.giftlibrary;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import org.lanbenex.giftlibrary.widget.GiftModel;
import org.lanbenex.giftlibrary.widget.PiaoNotificationFrameLayout;
import org.lanbenex.giftlibrary.widget.PiaoNotificationICustormAnim;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows queued notification banners in a fixed number of PiaoNotificationFrameLayout strips
 * added to the given LinearLayout; the counterpart of PiaoGiftControl for the banners. A strip
 * that finishes takes the next banner of the queue. With combo support, a banner whose id and
 * sender match one on screen (or one still queued) adds its count to it.
 */
public class PiaoNotificationControl implements PiaoNotificationFrameLayout.LeftGiftAnimationStatusListener {

    private Context mContext;
    private LinearLayout mGiftLayoutParent;
    private final List<PiaoNotificationFrameLayout> mGiftLayoutList = new ArrayList<>();
    private final List<GiftModel> mGiftQueue = new ArrayList<>();
    private PiaoNotificationICustormAnim mCustormAnim;
    private boolean mHideMode = false;
    private PiaoNotificationFrameLayout.onListener mListener;

    public PiaoNotificationControl(Context context) {
        mContext = context;
    }

    /**
     * Adds giftLayoutNum banner strips, hidden until they show a banner.
     */
    public PiaoNotificationControl setGiftLayout(LinearLayout giftLayoutParent, int giftLayoutNum) {
        mGiftLayoutParent = giftLayoutParent;
        for (int i = 0; i < giftLayoutNum; i++) {
            PiaoNotificationFrameLayout giftFrameLayout = new PiaoNotificationFrameLayout(mContext);
            giftFrameLayout.setGiftAnimationListener(this);
            giftFrameLayout.setHideMode(mHideMode);
            giftFrameLayout.setListener(mListener);
            giftFrameLayout.setGiftViewEndVisibility(true);
            mGiftLayoutParent.addView(giftFrameLayout, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            mGiftLayoutList.add(giftFrameLayout);
        }
        return this;
    }

    /**
     * In hide mode an idle strip is GONE, so it gives up its space; otherwise it is INVISIBLE.
     */
    public PiaoNotificationControl setHideMode(boolean hideMode) {
        mHideMode = hideMode;
        for (PiaoNotificationFrameLayout giftFrameLayout : mGiftLayoutList) {
            giftFrameLayout.setHideMode(hideMode);
            if (!giftFrameLayout.isShowing()) {
                giftFrameLayout.setGiftViewEndVisibility(true);
            }
        }
        return this;
    }

    public PiaoNotificationControl setCustormAnim(PiaoNotificationICustormAnim anim) {
        mCustormAnim = anim;
        return this;
    }

    /**
     * The listener gets the clicks on every banner strip, including ones already on screen.
     */
    public void setListener(PiaoNotificationFrameLayout.onListener listener) {
        mListener = listener;
        for (PiaoNotificationFrameLayout giftFrameLayout : mGiftLayoutList) {
            giftFrameLayout.setListener(listener);
        }
    }

    public void loadGift(GiftModel gift, boolean supportCombo) {
        if (supportCombo) {
            for (PiaoNotificationFrameLayout giftFrameLayout : mGiftLayoutList) {
                // A strip on screen that has not started leaving takes the new units.
                if (giftFrameLayout.isShowing() && !giftFrameLayout.isEnd()
                        && isSameCombo(gift, giftFrameLayout.getCurrentGiftId(), giftFrameLayout.getCurrentSendUserId())) {
                    giftFrameLayout.setGiftCount(gift.getGiftCount());
                    giftFrameLayout.setSendGiftTime(gift.getSendGiftTime());
                    return;
                }
            }
            for (GiftModel queued : mGiftQueue) {
                if (isSameCombo(gift, queued.getGiftId(), queued.getSendUserId())) {
                    queued.setGiftCount(queued.getGiftCount() + gift.getGiftCount());
                    queued.setSendGiftTime(gift.getSendGiftTime());
                    return;
                }
            }
        }
        mGiftQueue.add(gift);
        showGift();
    }

    private boolean isSameCombo(GiftModel gift, String giftId, String sendUserId) {
        return TextUtils.equals(gift.getGiftId(), giftId) && TextUtils.equals(gift.getSendUserId(), sendUserId);
    }

    /**
     * Hands queued banners to idle strips, in order.
     */
    private void showGift() {
        for (PiaoNotificationFrameLayout giftFrameLayout : mGiftLayoutList) {
            if (mGiftQueue.isEmpty()) {
                return;
            }
            if (!giftFrameLayout.isShowing() && giftFrameLayout.isEnd()) {
                GiftModel gift = mGiftQueue.remove(0);
                if (giftFrameLayout.setGift(gift)) {
                    giftFrameLayout.setCurrentShowStatus(true);
                    giftFrameLayout.CurrentEndStatus(false);
                    giftFrameLayout.startAnimation(mCustormAnim);
                }
            }
        }
    }

    /**
     * A banner is done: it leaves, then its strip takes the next queued banner.
     */
    @Override
    public void dismiss(final PiaoNotificationFrameLayout giftFrameLayout) {
        giftFrameLayout.CurrentEndStatus(true);
        AnimatorSet endSet = giftFrameLayout.endAnmation(mCustormAnim);
        endSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                giftFrameLayout.setGiftViewEndVisibility(mGiftQueue.isEmpty());
                giftFrameLayout.setCurrentShowStatus(false);
                showGift();
            }
        });
    }
}
