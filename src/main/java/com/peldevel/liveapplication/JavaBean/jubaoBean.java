package com.peldevel.liveapplication.JavaBean;

import java.io.Serializable;

/**
 * One report category in the report lists; select marks the chosen one, whose cateId is sent
 * with the report.
 */
public class jubaoBean implements Serializable {

    private String cateId;
    private String cateName;
    private boolean select;

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
