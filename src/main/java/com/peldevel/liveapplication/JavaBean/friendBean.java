/*
 * Serializable record for one friend entry: avatar URL, name, sex and age text, level, location,
 * follow flag, content text, a list of strings, time, and chat and heart counts. Every String
 * getter returns an empty string instead of null, and getnList returns an empty list, so views can
 * bind fields without null checks.
 */
package com.peldevel.liveapplication.JavaBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class friendBean implements Serializable {
    private String headUrl;
    private String name;
    private String sexAndAge;
    /**
     * Level, chat and heart counts are all kept as strings, so they are shown as given and not
     * parsed.
     */
    private String level;//等级
    private String location;//地址
    /**
     * False until setGuanzhu is called.
     */
    private boolean isGuanzhu;
    private String contextText;
    private List<String> nList;
    private String time;
    private String chatNum;
    private String heartNum;

    public String getHeadUrl() {
        return headUrl == null ? "" : headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSexAndAge() {
        return sexAndAge == null ? "" : sexAndAge;
    }

    public void setSexAndAge(String sexAndAge) {
        this.sexAndAge = sexAndAge;
    }

    public String getLevel() {
        return level == null ? "" : level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLocation() {
        return location == null ? "" : location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public boolean isGuanzhu() {
        return isGuanzhu;
    }

    public void setGuanzhu(boolean guanzhu) {
        isGuanzhu = guanzhu;
    }

    public String getContextText() {
        return contextText == null ? "" : contextText;
    }

    public void setContextText(String contextText) {
        this.contextText = contextText;
    }

    /**
     * A null list yields a new empty ArrayList that is not saved back. For example,
     * getnList().add("x") on a fresh bean changes only that temporary list, and the next getnList
     * call still returns an empty list; set a list with setnList first to add to it.
     */
    public List<String> getnList() {
        return nList == null ? new ArrayList<String>() :nList;
    }

    public void setnList(List<String> nList) {
        this.nList = nList;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getChatNum() {
        return chatNum == null ? "" : chatNum;
    }

    public void setChatNum(String chatNum) {
        this.chatNum = chatNum;
    }

    public String getHeartNum() {
        return heartNum == null ? "" : heartNum;
    }

    public void setHeartNum(String heartNum) {
        this.heartNum = heartNum;
    }
}
