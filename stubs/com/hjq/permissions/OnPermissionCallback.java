// Stand-in for the XXPermissions library (com.hjq.permissions): told which permissions were granted and which denied.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** allGranted: every requested permission is in permissions. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** doNotAskAgain: at least one of them was denied for good (the system won't ask again). */
    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
