package com.peldevel.liveapplication.JavaBean;

import java.io.Serializable;

/**
 * One recharge option of the wallet grids: number is the coins bought, rmb the price shown,
 * irmb the price sent with the order; selectFlag marks the chosen option.
 */
public class RmbSelectBean implements Serializable {

    private int number;
    private String rmb;
    private int irmb;
    private boolean selectFlag;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getRmb() {
        return rmb;
    }

    public void setRmb(String rmb) {
        this.rmb = rmb;
    }

    public int getIrmb() {
        return irmb;
    }

    public void setIrmb(int irmb) {
        this.irmb = irmb;
    }

    public boolean isSelectFlag() {
        return selectFlag;
    }

    public void setSelectFlag(boolean selectFlag) {
        this.selectFlag = selectFlag;
    }
}
