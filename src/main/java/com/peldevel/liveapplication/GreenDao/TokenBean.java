/*
 * A row of table TOKEN_BEAN: one nullable token string under an autoincremented key. id stays null
 * until TokenBeanDao inserts the object and writes the new row id back.
 */
package com.peldevel.liveapplication.GreenDao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The session token handed to in-app web pages.
 */
@Entity
public class TokenBean {
    @Id(autoincrement = true)
    private Long id;
    private String token;

    /**
     * Used by TokenBeanDao.readEntity to build an object from a cursor row.
     */
    public TokenBean(Long id, String token) {
        this.id = id;
        this.token = token;
    }

    public TokenBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
