/*
 * A row of table LOGIN_TYPE_BEAN: an autoincremented key plus a primitive int type, which is 0 on
 * a new object until setType is called and is stored NOT NULL.
 */
package com.peldevel.liveapplication.GreenDao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The last login type (1 SMS, 2 WeChat, 3 QQ, 5 one-click).
 */
@Entity
public class loginTypeBean {
    @Id(autoincrement = true)
    private Long id;
    private int type;

    public loginTypeBean(Long id, int type) {
        this.id = id;
        this.type = type;
    }

    public loginTypeBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
