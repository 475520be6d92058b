// Stand-in for the MSA device-id SDK (com.bun.miitmdid.core): the native library entry; nothing to load here.
package com.bun.miitmdid.core;

import android.content.Context;

public final class JLibrary {
    private JLibrary() {
    }

    public static void InitEntry(Context context) {
    }
}
