/*
 * A row of table YINSI_BEAN: an autoincremented key and the boolean isSelect. isSelect is false on
 * a new object until setIsSelect is called, and YinsiBeanDao stores it as 0 or 1.
 */
package com.peldevel.liveapplication.GreenDao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Privacy consent: one row, isSelect true once the user agreed.
 */
@Entity
public class YinsiBean {
    @Id(autoincrement = true)
    private Long id;
    private boolean isSelect;

    public YinsiBean(Long id, boolean isSelect) {
        this.id = id;
        this.isSelect = isSelect;
    }

    public YinsiBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getIsSelect() {
        return this.isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
