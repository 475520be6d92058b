/*
 * Shows one gift at a time and counts its combo number up to a target. setGift fixes the target,
 * and startAnimation hands the view to a PiaoICustormAnim, whose callbacks call initLayoutState
 * and then comboEndAnim back here. comboEndAnim does one of two things. It posts a restart
 * message, which steps the shown number and pops it again, or it arms a GIFT_DISMISS_TIME dismiss
 * runnable plus a poll every INTERVAL ms. If setGiftCount raises the target while the strip waits,
 * the poll restarts the loop; if the dismiss runs first, the listener is told. isShowing and isEnd
 * are set by the owner to track which strips are free.
 */
package org.lanbenex.giftlibrary.widget;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import org.lanbenex.giftlibrary.R;
import org.lanbenex.giftlibrary.util.glide.GlideCircleTransform;
import org.lanbenex.giftlibrary.util.glide.GlideLoader;

/**
 * One gift strip with combo counting: the sender's avatar and name, the gift's text and picture,
 * and the combo number (R.id.animation_num), which the animation strategy pops on each hit. The
 * twin of PiaoNotificationFrameLayout; both handlers use the looper of the thread that builds the
 * view. Its content is built here, since no layout file describes it.
 */
public class PiaoGiftFrameLayout extends FrameLayout implements Handler.Callback {
    /**
     * How long the strip stays after its last hit; a hit of the same gift in that time continues
     * the combo.
     */
    public static final int GIFT_DISMISS_TIME = 3000;
    /**
     * The only message handleMessage acts on; it is sent on mHandler, so stopCheckGiftCount, which
     * clears comboHandler, never drops it.
     */
    private static final int RESTART_GIFT_ANIMATION_CODE = 1002;
    private static final int INTERVAL = 100;
    /**
     * Both handlers route to handleMessage. mHandler carries the restart message and the dismiss
     * runnable, comboHandler only the poll, so the poll can be cancelled on its own.
     */
    private Handler mHandler = new Handler(this);
    private Handler comboHandler = new Handler(this);

    private GiftModel mGift;

    private Context mContext;
    /**
     * Target count; mCombo is the number shown, mJumpCombo the step per hit.
     */
    private int mGiftCount;
    private int mCombo = 0;
    private int mJumpCombo = 0;
    private boolean isShowing = false;
    private boolean isEnd = true;
    private boolean isHideMode = false;

    /**
     * Pending dismiss runnable, kept so a new hit can cancel it.
     */
    private Runnable mCurrentAnimRunnable;
    private LeftGiftAnimationStatusListener mGiftAnimationListener;
    private Runnable runnable;

    /**
     * Stored by startAnimation and used by comboAnimation, so startAnimation must run before any
     * combo step.
     */
    private PiaoICustormAnim anim;

    private View rootView;
    private ImageView userHeadImg;
    private TextView userNameText;
    private TextView giftNameText;
    private ImageView giftImg;
    private StrokeTextView comboText;

    public PiaoGiftFrameLayout(Context context) {
        this(context, null);
    }

    public PiaoGiftFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    /**
     * Converts dp to pixels, rounded; at density 1.5, dp(36) gives 54.5, which truncates to 54.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Builds a rounded translucent pill: avatar, name above gift text, gift picture, combo number.
     * The number gets id animation_num so CustormAnim can find it with findViewById on rootView.
     */
    private void initView() {
        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0x66000000);
        background.setCornerRadius(dp(20));
        content.setBackground(background);
        content.setPadding(dp(2), dp(2), dp(8), dp(2));

        userHeadImg = new ImageView(mContext);
        content.addView(userHeadImg, new LinearLayout.LayoutParams(dp(36), dp(36)));

        LinearLayout texts = new LinearLayout(mContext);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(dp(6), 0, dp(6), 0);
        userNameText = new TextView(mContext);
        userNameText.setTextColor(Color.WHITE);
        userNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        userNameText.setSingleLine(true);
        texts.addView(userNameText);
        giftNameText = new TextView(mContext);
        giftNameText.setTextColor(0xFFFFD200);
        giftNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        giftNameText.setSingleLine(true);
        texts.addView(giftNameText);
        content.addView(texts);

        giftImg = new ImageView(mContext);
        content.addView(giftImg, new LinearLayout.LayoutParams(dp(40), dp(40)));

        comboText = new StrokeTextView(mContext);
        comboText.setId(R.id.animation_num);
        comboText.setTextColor(0xFFFF8A00);
        comboText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        comboText.getPaint().setFakeBoldText(true);
        LinearLayout.LayoutParams comboParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        comboParams.leftMargin = dp(6);
        content.addView(comboText, comboParams);

        rootView = content;
        addView(rootView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setHideMode(boolean isHideMode) {
        this.isHideMode = isHideMode;
    }

    /**
     * GONE only when hide mode is on and isGone is true; otherwise INVISIBLE, which keeps the
     * strip's space.
     */
    public void setGiftViewEndVisibility(boolean isGone) {
        if (isHideMode && isGone) {
            setVisibility(GONE);
        } else {
            setVisibility(INVISIBLE);
        }
    }

    /**
     * Returns false on null so the caller does not start the animation; the show and end flags are
     * left unchanged.
     */
    public boolean setGift(GiftModel gift) {
        if (gift == null) {
            return false;
        }
        mGift = gift;
        // A continuing gift adds the hits already shown to the target.
        if (mGift.isCurrentStart()) {
            // Example: hitCombo 5 and count 3 give a target of 8; initLayoutState then starts the
            // number at x5 and it counts up to x8.
            mGiftCount = gift.getGiftCount() + mGift.getHitCombo();
        } else {
            mGiftCount = gift.getGiftCount();
        }
        mJumpCombo = mGift.getJumpCombo();
        //初始化礼物内容
        if (!TextUtils.isEmpty(mGift.getGiftId())) {
            // Names are written only for a gift with a non-empty id.
            userNameText.setText(mGift.getSendUserName());
            giftNameText.setText(mGift.getGiftName());
        }
        // Cleared so the number of the previous gift is not seen during the fly-in.
        comboText.setText("");
        return true;
    }

    @Override
    public boolean handleMessage(Message msg) {
        //礼物连击：数字更新后重新晃动
        if (msg.what == RESTART_GIFT_ANIMATION_CODE) {
            // Each restart adds one step. With jump 0, target 3 shows x1, x2, x3. With jump 10,
            // target 25 shows x10, x20, x30, then stops because 30 is not below 25.
            if (mJumpCombo > 0) {
                mCombo += mJumpCombo;
            } else {
                mCombo++;
            }
            comboText.setText("x" + mCombo);
            comboAnimation(false);
            // The pop runs asynchronously; cancelling the pending dismiss and the poll keeps the
            // strip from leaving mid-combo, and comboEndAnim rearms them once the pop ends.
            removeDismissGiftCallback();
        }
        // Returns true for every message; other codes are ignored.
        return true;
    }

    private void dismissGiftLayout() {
        // Cancels the poll and timer before notifying, so no restart can fire while the strip
        // leaves.
        removeDismissGiftCallback();

        if (mGiftAnimationListener != null) {
            mGiftAnimationListener.dismiss(this);
        }
    }

    private void removeDismissGiftCallback() {
        stopCheckGiftCount();
        if (mCurrentAnimRunnable != null) {
            mHandler.removeCallbacks(mCurrentAnimRunnable);
            mCurrentAnimRunnable = null;
        }
    }

    public void setGiftAnimationListener(LeftGiftAnimationStatusListener listener) {
        mGiftAnimationListener = listener;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setCurrentShowStatus(boolean showing) {
        // The shown number resets on both show and hide, so each gift starts from 0 unless
        // initLayoutState loads its hitCombo.
        mCombo = 0;
        isShowing = showing;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void CurrentEndStatus(boolean id) {
        isEnd = id;
    }

    public String getCurrentSendUserId() {
        if (mGift != null) {
            return mGift.getSendUserId();
        } else {
            return null;
        }
    }

    public String getCurrentGiftId() {
        if (mGift != null) {
            return mGift.getGiftId();
        } else {
            return null;
        }
    }

    public synchronized void setGiftCount(int count) {
        // Adds to the target and writes the running total back into the model; a waiting strip's
        // poll notices it within INTERVAL ms.
        mGiftCount += count;
        mGift.setGiftCount(mGiftCount);
    }

    public synchronized void setSendGiftTime(long giftTime) {
        mGift.setSendGiftTime(giftTime);
    }

    private class GiftNumAnimaRunnable implements Runnable {

        @Override
        public void run() {
            dismissGiftLayout();
        }
    }

    /**
     * Polls every INTERVAL ms while the strip waits to be dismissed. Once the count is above the
     * combo it posts a restart, which in turn stops this polling.
     */
    private void checkGiftCountSubscribe() {
        runnable = new Runnable() {
            @Override
            public void run() {
                // Restarts only while the target is ahead of the shown number; the poll keeps
                // reposting itself until stopCheckGiftCount clears comboHandler.
                if (mGiftCount > mCombo) {
                    mHandler.sendEmptyMessage(RESTART_GIFT_ANIMATION_CODE);
                }
                comboHandler.postDelayed(runnable, INTERVAL);
            }
        };
        comboHandler.postDelayed(runnable, INTERVAL);
    }

    public void stopCheckGiftCount() {
        comboHandler.removeCallbacksAndMessages(null);
    }

    public void clearHandler() {
        // After this both handlers are null, so comboEndAnim does nothing and no further restart
        // or dismiss is scheduled.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        mGiftAnimationListener = null;

        if (comboHandler != null) {
            comboHandler.removeCallbacksAndMessages(null);
            comboHandler = null;
        }

        resetGift();
    }

    public void resetGift() {
        // Resets fields only, hide mode included; views and visibility are left as they are.
        runnable = null;
        mCurrentAnimRunnable = null;
        mGift = null;
        mGiftCount = 0;
        mCombo = 0;
        mJumpCombo = 0;
        isShowing = false;
        isEnd = true;
        isHideMode = false;
    }

    /**
     * Called when the fly-in starts; mGift must already be set by setGift.
     */
    public void initLayoutState() {
        setVisibility(VISIBLE);
        isShowing = true;
        isEnd = false;
        //初始化礼物数量
        if (mGift.isCurrentStart()) {
            mCombo = mGift.getHitCombo();
            comboText.setText("x" + mCombo);
        }
        //初始化送礼人头像和礼物图片
        if (mContext != null) {
            // An empty picture URL skips loading.
            if (!TextUtils.isEmpty(mGift.getSendUserPic())) {
                Glide.with(mContext).load(mGift.getSendUserPic())
                        .apply(RequestOptions.bitmapTransform(new GlideCircleTransform(mContext, 1, Color.WHITE)))
                        .into(userHeadImg);
            }
            if (!TextUtils.isEmpty(mGift.getGiftPic())) {
                GlideLoader.init().load(mGift.getGiftPic()).applyDefault().into(mContext, giftImg);
            }
        }
    }

    public interface LeftGiftAnimationStatusListener {
        void dismiss(PiaoGiftFrameLayout parent);
    }

    public void comboEndAnim() {
        if (mHandler != null) {
            // Runs after the arrival and after every pop: either steps again at once or waits
            // GIFT_DISMISS_TIME while polling for new units.
            if (mGiftCount > mCombo) {
                mHandler.sendEmptyMessage(RESTART_GIFT_ANIMATION_CODE);
            } else {
                mCurrentAnimRunnable = new GiftNumAnimaRunnable();
                mHandler.postDelayed(mCurrentAnimRunnable, GIFT_DISMISS_TIME);
                checkGiftCountSubscribe();
            }
        }
    }

    public AnimatorSet startAnimation(PiaoICustormAnim anim) {
        this.anim = anim;
        return anim.startAnim(this, rootView);
    }

    public void comboAnimation(boolean isEnd) {
        anim.comboAnim(this, rootView, isEnd);
    }

    /**
     * Uses the anim passed in, not the one stored by startAnimation.
     */
    public AnimatorSet endAnmation(PiaoICustormAnim anim) {
        return anim.endAnim(this, rootView);
    }
}
