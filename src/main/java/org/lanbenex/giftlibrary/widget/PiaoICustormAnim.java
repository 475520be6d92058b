package org.lanbenex.giftlibrary.widget;

import android.animation.AnimatorSet;
import android.view.View;

/**
 * Supplies the start, combo and end animations of a PiaoGiftFrameLayout; view is the layout's
 * content view.
 */
public interface PiaoICustormAnim {

    AnimatorSet startAnim(PiaoGiftFrameLayout giftFrameLayout, View view);

    AnimatorSet comboAnim(PiaoGiftFrameLayout giftFrameLayout, View view, boolean end);

    AnimatorSet endAnim(PiaoGiftFrameLayout giftFrameLayout, View view);
}
