/*
 * Builds a Gson instance that writes null fields into its output instead of leaving them out.
 */
package com.peldevel.liveapplication.ui;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonNull {
    public GsonNull(){
    }

    public Gson setNoNullGson(){
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.serializeNulls();
        return  gsonBuilder.create();
    }
}
