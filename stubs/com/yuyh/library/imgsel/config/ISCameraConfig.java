// Stand-in for the ImageSelector library (com.yuyh.library.imgsel): settings of a take-a-photo request (none are used).
package com.yuyh.library.imgsel.config;

import java.io.Serializable;

public class ISCameraConfig implements Serializable {
    public static class Builder {
        public ISCameraConfig build() {
            return new ISCameraConfig();
        }
    }
}
