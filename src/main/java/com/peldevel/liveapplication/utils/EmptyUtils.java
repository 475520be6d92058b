package com.peldevel.liveapplication.utils;

/**
 * The opposite of {@link Empty#isEmpty(Object)}.
 */
public class EmptyUtils {

    public static boolean isNotEmpty(Object obj) {
        return !Empty.isEmpty(obj);
    }
}
