/*
 * Lets a caller replace the default enter, combo and exit animations of
 * PiaoNotificationFrameLayout, which passes itself and its inflated root view to each method.
 */
package org.lanbenex.giftlibrary.widget;

import android.animation.AnimatorSet;
import android.view.View;

public interface PiaoNotificationICustormAnim {

    AnimatorSet startAnim(PiaoNotificationFrameLayout giftFrameLayout, View view);

    AnimatorSet comboAnim(PiaoNotificationFrameLayout giftFrameLayout, View view, boolean end);

    AnimatorSet endAnim(PiaoNotificationFrameLayout giftFrameLayout, View view);
}
