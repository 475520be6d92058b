/*
 * Flat holder of three strings, an avatar URL, a group name and a title, exposed through getters.
 */
package com.peldevel.liveapplication.GetDataBean;

public class javafour {
    private String avatarUrl;
    private String groupName;
    private String title;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getTitle() {
        return title;
    }
}
