// Stand-in for the FaceUnity demo module (com.faceunity.entity): a beauty filter entry, stored as JSON by the app.
package com.faceunity.entity;

public class Filter {
    private String name;

    public Filter(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
