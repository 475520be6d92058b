/*
 * Serializable wrapper around a single boolean that says whether a dialog should be shown.
 */
package com.peldevel.liveapplication.JavaBean;

import java.io.Serializable;

public class isShowDialog implements Serializable{
    private boolean isSHow;

    public isShowDialog(boolean isSHow) {
        this.isSHow = isSHow;
    }

    public boolean isSHow() {
        return isSHow;
    }

    public void setSHow(boolean SHow) {
        isSHow = SHow;
    }
}
