/*
 * A row of table TEEN_BEAN: an autoincremented key, the boolean isTeen, and two nullable strings,
 * teenPassword and isShowDate. teenBeanDao sets all four through the full constructor when it
 * reads a row. isTeen is false on a new object, and the strings stay null until set, in which case
 * they are stored as NULL.
 */
package com.peldevel.liveapplication.GreenDao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Teen mode: one row with the switch, its password and the date the prompt was last shown.
 */
@Entity
public class teenBean {
    @Id(autoincrement = true)
    private Long id;
    private boolean isTeen;
    private String teenPassword;
    private String isShowDate;

    /**
     * The argument order matches the column order used in teenBeanDao.readEntity.
     */
    public teenBean(Long id, boolean isTeen, String teenPassword, String isShowDate) {
        this.id = id;
        this.isTeen = isTeen;
        this.teenPassword = teenPassword;
        this.isShowDate = isShowDate;
    }

    public teenBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getIsTeen() {
        return this.isTeen;
    }

    public void setIsTeen(boolean isTeen) {
        this.isTeen = isTeen;
    }

    public String getTeenPassword() {
        return this.teenPassword;
    }

    public void setTeenPassword(String teenPassword) {
        this.teenPassword = teenPassword;
    }

    public String getIsShowDate() {
        return this.isShowDate;
    }

    public void setIsShowDate(String isShowDate) {
        this.isShowDate = isShowDate;
    }
}
