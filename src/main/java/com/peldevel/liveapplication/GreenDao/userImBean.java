/*
 * Holds one stored pair of user id and user sig as a greenDAO entity; userImBeanDao maps its three
 * fields to columns, and the two constructors let the DAO build it from a row or let callers fill
 * it by setters.
 */
package com.peldevel.liveapplication.GreenDao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The IM credentials of the signed-in user.
 */
@Entity
public class userImBean {
    @Id(autoincrement = true)
    private Long id;
    private String userId;
    private String userSig;

    public userImBean(Long id, String userId, String userSig) {
        this.id = id;
        this.userId = userId;
        this.userSig = userSig;
    }

    public userImBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserSig() {
        return this.userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }
}
