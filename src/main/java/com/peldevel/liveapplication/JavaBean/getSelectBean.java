package com.peldevel.liveapplication.JavaBean;

import java.io.Serializable;

/**
 * Serializable pair of a text label and a selection flag; the label reads as an empty string when
 * null, and the flag defaults to false.
 */
public class getSelectBean implements Serializable {

    private String textString;
    private boolean isSelect;

    public String getTextString() {
        return textString == null ? "" : textString;
    }

    public void setTextString(String textString) {
        this.textString = textString;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
