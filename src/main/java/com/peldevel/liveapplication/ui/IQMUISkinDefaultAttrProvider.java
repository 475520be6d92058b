/*
 * Supplies an optional map from skin attribute names to integer values, which may be null.
 */
package com.peldevel.liveapplication.ui;

import android.support.annotation.Nullable;
import android.support.v4.util.SimpleArrayMap;

public interface IQMUISkinDefaultAttrProvider {

    @Nullable
    SimpleArrayMap<String, Integer> getDefaultSkinAttrs();

}
