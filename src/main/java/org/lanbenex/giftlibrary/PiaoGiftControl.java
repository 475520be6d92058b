package org.lanbenex.giftlibrary;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import org.lanbenex.giftlibrary.widget.GiftModel;
import org.lanbenex.giftlibrary.widget.PiaoGiftFrameLayout;
import org.lanbenex.giftlibrary.widget.PiaoICustormAnim;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows queued gifts in a fixed number of PiaoGiftFrameLayout strips added to the given
 * LinearLayout. A strip that finishes takes the next gift of the queue. With combo support, a
 * gift whose id and sender match a strip on screen (or a gift still queued) adds its count to it
 * instead of taking a strip of its own.
 */
public class PiaoGiftControl implements PiaoGiftFrameLayout.LeftGiftAnimationStatusListener {

    private Context mContext;
    private LinearLayout mGiftLayoutParent;
    private final List<PiaoGiftFrameLayout> mGiftLayoutList = new ArrayList<>();
    private final List<GiftModel> mGiftQueue = new ArrayList<>();
    /**
     * The start or end animation each strip is running, so cleanAll can stop it.
     */
    private final Map<PiaoGiftFrameLayout, AnimatorSet> mRunningAnims = new HashMap<>();
    private PiaoICustormAnim mCustormAnim;
    private boolean mHideMode = false;

    public PiaoGiftControl(Context context) {
        mContext = context;
    }

    /**
     * Adds giftLayoutNum strips, hidden until they show a gift.
     */
    public PiaoGiftControl setGiftLayout(LinearLayout giftLayoutParent, int giftLayoutNum) {
        mGiftLayoutParent = giftLayoutParent;
        for (int i = 0; i < giftLayoutNum; i++) {
            PiaoGiftFrameLayout giftFrameLayout = new PiaoGiftFrameLayout(mContext);
            giftFrameLayout.setGiftAnimationListener(this);
            giftFrameLayout.setHideMode(mHideMode);
            giftFrameLayout.setGiftViewEndVisibility(true);
            mGiftLayoutParent.addView(giftFrameLayout, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            mGiftLayoutList.add(giftFrameLayout);
        }
        return this;
    }

    /**
     * In hide mode an idle strip is GONE, so it gives up its space; otherwise it is INVISIBLE.
     */
    public PiaoGiftControl setHideMode(boolean hideMode) {
        mHideMode = hideMode;
        for (PiaoGiftFrameLayout giftFrameLayout : mGiftLayoutList) {
            giftFrameLayout.setHideMode(hideMode);
            if (!giftFrameLayout.isShowing()) {
                giftFrameLayout.setGiftViewEndVisibility(true);
            }
        }
        return this;
    }

    public PiaoGiftControl setCustormAnim(PiaoICustormAnim anim) {
        mCustormAnim = anim;
        return this;
    }

    public void loadGift(GiftModel gift, boolean supportCombo) {
        if (supportCombo) {
            for (PiaoGiftFrameLayout giftFrameLayout : mGiftLayoutList) {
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
     * Hands queued gifts to idle strips, in order.
     */
    private void showGift() {
        for (PiaoGiftFrameLayout giftFrameLayout : mGiftLayoutList) {
            if (mGiftQueue.isEmpty()) {
                return;
            }
            if (!giftFrameLayout.isShowing() && giftFrameLayout.isEnd()) {
                GiftModel gift = mGiftQueue.remove(0);
                if (giftFrameLayout.setGift(gift)) {
                    giftFrameLayout.setCurrentShowStatus(true);
                    giftFrameLayout.CurrentEndStatus(false);
                    mRunningAnims.put(giftFrameLayout, giftFrameLayout.startAnimation(mCustormAnim));
                }
            }
        }
    }

    /**
     * A strip's combo is over: it leaves, then takes the next queued gift. While leaving it takes
     * no more units.
     */
    @Override
    public void dismiss(final PiaoGiftFrameLayout giftFrameLayout) {
        giftFrameLayout.CurrentEndStatus(true);
        AnimatorSet endSet = giftFrameLayout.endAnmation(mCustormAnim);
        mRunningAnims.put(giftFrameLayout, endSet);
        endSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mRunningAnims.remove(giftFrameLayout);
                giftFrameLayout.setGiftViewEndVisibility(mGiftQueue.isEmpty());
                giftFrameLayout.setCurrentShowStatus(false);
                showGift();
            }
        });
    }

    /**
     * Drops the queue, stops the strips and takes them out of the parent layout.
     */
    public void cleanAll() {
        mGiftQueue.clear();
        for (PiaoGiftFrameLayout giftFrameLayout : mGiftLayoutList) {
            AnimatorSet running = mRunningAnims.remove(giftFrameLayout);
            if (running != null) {
                running.cancel();
            }
            giftFrameLayout.clearHandler();
            if (mGiftLayoutParent != null) {
                mGiftLayoutParent.removeView(giftFrameLayout);
            }
        }
        mGiftLayoutList.clear();
        mRunningAnims.clear();
    }
}
