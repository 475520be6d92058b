/*
 * Checks that Empty.isEmpty treats null, empty text and empty lists, maps and sparse arrays as
 * empty, while 0, false and a sparse array with an entry are not.
 */
package com.peldevel.liveapplication.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.util.ArrayMap;
import android.util.SparseArray;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A plain Application replaces the app's own, so the app's startup code does not run for this
 * test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EmptyTest {
    @Test
    public void emptyContainersAndTextAreEmptyButZeroAndFalseAreNot() {
        assertTrue(Empty.isEmpty(null));
        assertTrue(Empty.isEmpty(""));
        assertTrue(Empty.isEmpty(new ArrayList<String>()));
        assertTrue(Empty.isEmpty(new ArrayMap<String, String>()));
        assertTrue(Empty.isEmpty(new SparseArray<String>()));
        // Zero and false are values, not empty containers or text, so they must not count as
        // empty.
        assertFalse(Empty.isEmpty(0));
        assertFalse(Empty.isEmpty(false));
        SparseArray<String> one = new SparseArray<>();
        one.put(1, "a");
        // With one entry at key 1 the sparse array has size 1, so it must read as not empty.
        assertFalse(Empty.isEmpty(one));
    }
}
