package com.peldevel.liveapplication.JavaBean;

import java.io.Serializable;

/**
 * RxBus event from a seat of the three-person live room: type 1 mic-down menu, 2 send a gift,
 * 3 show the user's card; position is the seat code ("1000" host, "1001", "1002").
 */
public class threeRxbusBean implements Serializable {

    private int type;
    private String userId;
    private String name;
    private String position;

    public threeRxbusBean(int type, String userId, String name, String position) {
        this.type = type;
        this.userId = userId;
        this.name = name;
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }
}
