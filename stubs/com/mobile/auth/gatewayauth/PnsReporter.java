// Stand-in for the one-click phone login SDK (com.mobile.auth.gatewayauth): the SDK's log switch.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    private boolean loggerEnable;

    PnsReporter() {
    }

    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }
}
