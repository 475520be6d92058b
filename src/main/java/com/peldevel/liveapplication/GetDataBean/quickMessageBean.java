/*
 * Holds data as a plain list of strings, null until filled.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class quickMessageBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
