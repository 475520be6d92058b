/*
 * Shows a one-line scrolling gift notification that slides in, replays a combo effect until a
 * count is reached, then asks its listener to remove it. A caller hands in a GiftModel through
 * setGift, runs startAnimation, and may raise the target later through setGiftCount. The two
 * handlers share this class as their callback, so every RESTART_GIFT_ANIMATION_CODE message
 * reaches handleMessage. That method moves mCombo toward mGiftCount and calls comboAnimation
 * again, which leads back to comboEndAnim. The cycle ends when mCombo is no longer below
 * mGiftCount; then a dismiss runnable fires and a 1 ms poll keeps watching for new gifts.
 * clearHandler and resetGift tear down this shared state.
 */
package org.lanbenex.giftlibrary.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.lanbenex.giftlibrary.R;
import org.lanbenex.giftlibrary.util.GiftAnimationUtil;
import org.lanbenex.giftlibrary.util.glide.GlideLoader;

public class PiaoNotificationFrameLayout extends FrameLayout implements Handler.Callback {
    private static final String TAG = "GiftFrameLayout";
    /**
     * The dismiss runnable is posted with this delay, so with 0 the dismiss runs on the next pass
     * of the looper once the combo target is met.
     */
    public static  final int GIFT_DISMISS_TIME = 0;
    private static final int RESTART_GIFT_ANIMATION_CODE = 1002;
    /**
     * Delay in milliseconds between polls of mGiftCount against mCombo in checkGiftCountSubscribe.
     */
    private static final int INTERVAL = 1;
    private Handler mHandler = new Handler(this);
    /**
     * Kept apart from mHandler so that stopCheckGiftCount can clear every pending poll without
     * dropping restart messages or the dismiss runnable.
     */
    private Handler comboHandler = new Handler(this);
    private LayoutInflater mInflater;

    /**
     * Slot position set by the owner; resetGift sets it to -1.
     */
    private int mIndex = 1;
    private GiftModel mGift;

    private Context mContext;
    private int mGiftCount;
    private int mCombo = 0;
    /**
     * Step added to mCombo per restart; when it is 0 or less, each restart adds 1 instead.
     */
    private int mJumpCombo = 0;
    private boolean isShowing = false;
    private boolean isEnd = true;
    private boolean isHideMode = false;

    private Runnable mCurrentAnimRunnable;
    private LeftGiftAnimationStatusListener mGiftAnimationListener;
    private Runnable runnable;

    private PiaoNotificationICustormAnim anim;

    private View rootView;
    TextView notificationText;
    RelativeLayout comePiaoPingNotification;
    ImageView piaoRightImg;
    ImageView imgGift;
    ImageView anim_light;

    private onListener listener;

    public void setListener(onListener listener) {
        this.listener = listener;
    }

    public interface onListener {
        /**
         * setGift's click handler passes the gift id, isOnClick() and isZhibu() in this order.
         */
        void OnListener(String currentSenduserID, boolean isvisible, boolean isAchorOrUser);
    }

    public PiaoNotificationFrameLayout(Context context) {
        this(context, null);
    }

    public PiaoNotificationFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = LayoutInflater.from(context);
        mContext = context;
        initView();
    }

    private void initView() {
        rootView = mInflater.inflate(R.layout.piaoping_notification_layout, null);
        notificationText = (TextView) rootView.findViewById(R.id.notificationText);
        // Marquee scrolling only runs while the TextView is selected and on a single line, and -1
        // repeats it without limit.
        notificationText.setFocusable(true);
        notificationText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        notificationText.setSingleLine(true);
        notificationText.setHorizontallyScrolling(true);
        notificationText.setMarqueeRepeatLimit(-1);
        notificationText.setSelected(true);

        comePiaoPingNotification=(RelativeLayout)rootView.findViewById(R.id.comePiaoPingNotification);
        imgGift=(ImageView)rootView.findViewById(R.id.imgGift);
        anim_light=(ImageView)rootView.findViewById(R.id.light);

        piaoRightImg= (ImageView) rootView.findViewById(R.id.piaoRightImg);

        addView(rootView);
    }

    /**
     * A zero-length alpha animation from 1 to 0 makes the layout transparent at once while it
     * keeps its size in layout.
     */
    public void firstHideLayout() {
        PropertyValuesHolder alphaHodler = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(this, alphaHodler);
        animator.setStartDelay(0);
        animator.setDuration(0);
        animator.start();
    }

    public void setHideMode(boolean isHideMode) {
        this.isHideMode = isHideMode;
    }

    public void hideView(){
        anim_light.setVisibility(INVISIBLE);
    }

    /**
     * GONE happens only when hide mode is on and isGone is true. Every other case gives INVISIBLE,
     * which keeps the space.
     */
    public void setGiftViewEndVisibility(boolean isGone) {
        if(isHideMode&&isGone) {
            setVisibility(GONE);
        }else {
            setVisibility(INVISIBLE);
        }
    }

    /**
     * Returns false and keeps the previous gift when gift is null. When the gift is already
     * started, the target count is giftCount plus hitCombo, because initLayoutState starts mCombo
     * at hitCombo. For example, 3 plus 10 gives 13, so three restarts remain.
     */
    public boolean setGift(GiftModel gift) {
        if (gift == null) {
            return false;
        }
        mGift = gift;
        if(mGift.isCurrentStart()){
            mGiftCount = gift.getGiftCount()+mGift.getHitCombo();
        }else{
            mGiftCount = gift.getGiftCount();
        }
        mJumpCombo = mGift.getJumpCombo();
        //初始化礼物内容
        if(!TextUtils.isEmpty(mGift.getGiftId())) {
            notificationText.setText(mGift.getGiftName());
        }
        if(mGift.isZhibu()){
            piaoRightImg.setVisibility(View.GONE);
        }else {
            piaoRightImg.setVisibility(View.VISIBLE);
        }
        // The click handler reads mGift when it fires, not when it is set, so it reports whichever
        // gift is current at click time.
        comePiaoPingNotification.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.OnListener(mGift.getGiftId(),mGift.isOnClick(),mGift.isZhibu());
                }
            }
        });
        return true;
    }

    public GiftModel getGift() {
        return mGift;
    }

    @Override
    public boolean handleMessage(Message msg) {
        //弹幕礼物重新晃动
        if (msg.what == RESTART_GIFT_ANIMATION_CODE) {
            // Example: with mGiftCount 5 and jump 2, mCombo goes 0, 2, 4, 6. It can pass the
            // target, and comboEndAnim then stops restarting because 6 is not greater than 5.
            if(mJumpCombo>0){
                mCombo+=mJumpCombo;
            }else {
                mCombo++;
            }
            removeDismissGiftCallback();
            // With no custom animation this passes true, so the light effect and comboEndAnim run
            // again. A custom animation gets false and drives the combo itself.
            comboAnimation(anim == null);
        }
        return true;
    }

    /**
     * Stops polling and drops the pending dismiss runnable first, so a second dismiss is not
     * queued before the listener removes this view.
     */
    private void dismissGiftLayout() {
        removeDismissGiftCallback();

        if(mGiftAnimationListener != null){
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

    public void setIndex(int index) {
        mIndex = index;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setGiftAnimationListener(LeftGiftAnimationStatusListener listener){
        mGiftAnimationListener = listener;
    }

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * Resets mCombo to 0 on every show-state change, so a later combo cycle counts from zero
     * unless initLayoutState restores hitCombo.
     */
    public void setCurrentShowStatus(boolean showing) {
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

    /**
     * Adds count as a delta to the running total and writes the total back to the gift. mGift must
     * be set first. The running poll sees the larger total and starts restarting the combo again.
     */
    public synchronized void setGiftCount(int count) {
        Log.d(TAG, "setGiftCount: "+count);
        mGiftCount += count;
        mGift.setGiftCount(mGiftCount);
    }

    public int getGiftCount(){
        return mGiftCount;
    }

    public synchronized void setSendGiftTime(long giftTime) {
        mGift.setSendGiftTime(giftTime);
    }

    public long getSendGiftTime() {
        return mGift.getSendGiftTime();
    }

    public boolean isCurrentStart() {
        return mGift.isCurrentStart();
    }
    public void setCurrentStart(boolean flag){
        mGift.setCurrentStart(flag);
    }

    public int getCombo(){
        return mCombo;
    }

    public int getJumpCombo(){
        return mJumpCombo;
    }

    private class GiftNumAnimaRunnable implements Runnable {

        @Override
        public void run() {
            dismissGiftLayout();
        }

    }

    /**
     * Reschedules itself every INTERVAL ms on comboHandler and sends a restart whenever new gifts
     * have raised mGiftCount above mCombo. Only stopCheckGiftCount or clearHandler stop it.
     */
    private void checkGiftCountSubscribe() {
        runnable = new Runnable() {
            @Override
            public void run() {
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

    /**
     * After this call mHandler is null, so comboEndAnim turns into a no-op. Listeners and gift
     * state are cleared through resetGift.
     */
    public void clearHandler() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        mGiftAnimationListener = null;

        if(comboHandler != null) {
            comboHandler.removeCallbacksAndMessages(null);
            comboHandler = null;
        }

        resetGift();
    }

    public void resetGift() {
        runnable = null;
        mCurrentAnimRunnable = null;
        mGift = null;
        mIndex = -1;
        mGiftCount = 0;
        mCombo = 0;
        mJumpCombo = 0;
        isShowing = false;
        isEnd = true;
        isHideMode = false;
    }

    /**
     * Requires mGift to be set and getGiftPic() to be non-null. For an already-started gift,
     * mCombo resumes at the hit combo, which balances the larger mGiftCount from setGift.
     */
    public void initLayoutState() {
        setVisibility(VISIBLE);
        isShowing = true;
        isEnd = false;
        //初始化礼物数量
        if(mGift.isCurrentStart()){
            mCombo = mGift.getHitCombo();
        }
        //初始化礼物图片
        if (!mGift.getGiftPic().equals("")) {
            if(mContext != null)
                GlideLoader.init().load(mGift.getGiftPic()).applyDefault().into(mContext,imgGift);
        }
    }

    public interface LeftGiftAnimationStatusListener {
        void dismiss(PiaoNotificationFrameLayout parent);
    }

    /**
     * Either restarts at once while gifts remain, or posts the dismiss runnable and starts
     * polling, so that gifts arriving after the target was reached can still revive the combo.
     */
    public void comboEndAnim() {
        if(mHandler != null){
            if (mGiftCount > mCombo) {
                mHandler.sendEmptyMessage(RESTART_GIFT_ANIMATION_CODE);
            } else {
                mCurrentAnimRunnable = new GiftNumAnimaRunnable();
                mHandler.postDelayed(mCurrentAnimRunnable, GIFT_DISMISS_TIME);
                checkGiftCountSubscribe();
            }
        }
    }

    /**
     * Stores anim so that later combo and restart calls follow the same path. Without it, the
     * layout state is set up when the banner fly-in starts, and the first combo cycle begins when
     * the image fly-in ends.
     */
    public AnimatorSet startAnimation(PiaoNotificationICustormAnim anim) {
        this.anim = anim;
        if(anim != null){
            return anim.startAnim(this,rootView);
        } else {
            ObjectAnimator flyin = GiftAnimationUtil.createFlyFromLtoR(comePiaoPingNotification,-getWidth(), 0, 0, new AccelerateInterpolator());
            flyin.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    if(mContext != null)
                        initLayoutState();
                }
            });
            ObjectAnimator scalex=GiftAnimationUtil.createFlyFromLtoR(imgGift, -getWidth(), 0, 0, new DecelerateInterpolator());
            scalex.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    comboAnimation(true);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                }
            });
            return GiftAnimationUtil.startAnimation(flyin,scalex);
        }
    }

    /**
     * With no custom animation and isEnd false, nothing happens; only an end call plays the light
     * drawable and advances the combo.
     */
    public void comboAnimation(boolean isEnd) {
        if(anim == null){
            if(isEnd){
                GiftAnimationUtil.startAnimationDrawable(anim_light);
                comboEndAnim();
            }
        } else {
            anim.comboAnim(this,rootView,isEnd);
        }
    }

    /**
     * The default path builds two fade animators on this layout and combines them through
     * GiftAnimationUtil. A custom anim supplies the whole exit instead.
     */
    public AnimatorSet endAnmation(PiaoNotificationICustormAnim anim) {
        if(anim == null) {
            ObjectAnimator dismiss = GiftAnimationUtil.createFadeAnimator(this, 0.0f, -100, 0, 0);
            dismiss.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                }
            });
            ObjectAnimator leftUp = GiftAnimationUtil.createFadeAnimator(this, 100, 0.0f, 0, 0);
            return GiftAnimationUtil.startAnimation(dismiss, leftUp);
        } else {
            return anim.endAnim(this,rootView);
        }
    }
}
