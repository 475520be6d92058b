/*
 * Checks whether any object is null or empty, testing in turn for null, equality with "",
 * zero-length character sequences, arrays, collections, maps and Android sparse containers.
 * Anything else returns false, including unrecognised types such as the number 0.
 */
package com.peldevel.liveapplication.utils;

import android.os.Build;
import android.support.v4.util.SimpleArrayMap;
import android.util.LongSparseArray;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class Empty {


    public static boolean isEmpty(Object obj) {
        if (obj == null) return true;
        // Catches empty Strings. Other empty character sequences, such as an empty StringBuilder,
        // are caught on the next line.
        if (obj.equals("")) return true;
        if (obj instanceof CharSequence && obj.toString().length() == 0) return true;
        // Reflection lets one check cover both primitive and object arrays; for example, new
        // int[0] gives true.
        if (obj.getClass().isArray() && Array.getLength(obj) == 0) return true;
        if (obj instanceof Collection && ((Collection) obj).isEmpty()) return true;
        if (obj instanceof Map && ((Map) obj).isEmpty()) return true;
        if (obj instanceof SimpleArrayMap && ((SimpleArrayMap) obj).isEmpty()) return true;
        if (obj instanceof SparseArray && ((SparseArray) obj).size() == 0) return true;
        if (obj instanceof SparseBooleanArray && ((SparseBooleanArray) obj).size() == 0)
            return true;
        if (obj instanceof SparseIntArray && ((SparseIntArray) obj).size() == 0) return true;
        // SparseLongArray exists only from API 18, so its check is guarded.
        if (Build.VERSION.SDK_INT >= 18) {
            if (obj instanceof SparseLongArray && ((SparseLongArray) obj).size() == 0)
                return true;
        }

        if (obj instanceof LongSparseArray) {
            if (((LongSparseArray) obj).size() == 0) return true;
        }

        if (Build.VERSION.SDK_INT >= 16) {
            if (obj instanceof LongSparseArray && ((LongSparseArray) obj).size() == 0)
                return true;
        }

        return false;
    }

}
