/*
 * Flat holder of three int values, certification, phone and realPerson, with getters and no
 * nesting; each reads 0 when unset.
 */
package com.peldevel.liveapplication.GetDataBean;

public class javafirst {
    private int certification;
    private int phone;
    private int realPerson;

    public int getCertification() {
        return certification;
    }

    public int getPhone() {
        return phone;
    }

    public int getRealPerson() {
        return realPerson;
    }
}
