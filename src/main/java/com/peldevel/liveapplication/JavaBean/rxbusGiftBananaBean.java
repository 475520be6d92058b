/*
 * Serializable snapshot of balance and level progress: current and next-level experience, balance,
 * level, level URL and level text.
 */
package com.peldevel.liveapplication.JavaBean;

import java.io.Serializable;

public class rxbusGiftBananaBean implements Serializable {

    /**
     * Kept as a raw number; for example, currentExperience 40 and nextLevelExperience 100 are
     * stored as given, and no ratio or remainder is computed here.
     */
    private int nextLevelExperience;
    private String balance;
    private int currentExperience;
    private String levelUrl;
    private String levelStr;
    private String level;

    /**
     * Only the level getter maps null to an empty string; balance, levelUrl and levelStr may come
     * back null.
     */
    public String getLevel() {
        return level == null ? "" : level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getNextLevelExperience() {
        return nextLevelExperience;
    }

    public void setNextLevelExperience(int nextLevelExperience) {
        this.nextLevelExperience = nextLevelExperience;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public int getCurrentExperience() {
        return currentExperience;
    }

    public void setCurrentExperience(int currentExperience) {
        this.currentExperience = currentExperience;
    }

    public String getLevelUrl() {
        return levelUrl;
    }

    public void setLevelUrl(String levelUrl) {
        this.levelUrl = levelUrl;
    }

    public String getLevelStr() {
        return levelStr;
    }

    public void setLevelStr(String levelStr) {
        this.levelStr = levelStr;
    }
}
