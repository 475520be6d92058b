/*
 * Serializable record for one chat entry: icon, range, level, content type, name, text fields and
 * a user id. It has only the implicit no-argument constructor, so every string starts as null and
 * chatType starts at 0 until its setter is called. The class itself does not check any field or
 * tie fields together.
 */
package com.peldevel.liveapplication.JavaBean;

import java.io.Serializable;

public class chatColorBean implements Serializable{
    private String Icon;
    private String Range;
    private String Level;//等级
    private int chatType;//聊天内容类型
    private String name;
    private String someThing;
    private String comeInThing;
    private String usrid;

    public String getComeInThing() {
        return comeInThing;
    }

    public void setComeInThing(String comeInThing) {
        this.comeInThing = comeInThing;
    }

    public String getUsrid() {
        return usrid;
    }

    public void setUsrid(String usrid) {
        this.usrid = usrid;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        // The parameter differs from the field only in case, so no this qualifier is needed. Java
        // names are case-sensitive, and the same holds for Range and Level below.
        Icon = icon;
    }

    public String getRange() {
        return Range;
    }

    public void setRange(String range) {
        Range = range;
    }

    public String getLevel() {
        return Level;
    }

    public void setLevel(String level) {
        Level = level;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSomeThing() {
        return someThing;
    }

    public void setSomeThing(String someThing) {
        this.someThing = someThing;
    }
}
