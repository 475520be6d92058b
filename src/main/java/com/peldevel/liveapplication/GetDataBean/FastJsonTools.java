package com.peldevel.liveapplication.GetDataBean;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the backend's JSON into the response beans. The field names of each bean are the JSON keys.
 */
public class FastJsonTools {

    /**
     * Parses one object. Returns null when the text does not parse (or is empty), so a caller can
     * test the result before reading it.
     */
    public static <T> T getBean(String jsonString, Class<T> cls) {
        T t = null;
        try {
            t = new Gson().fromJson(jsonString, cls);
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Parses a JSON array into a list of cls. Returns an empty list when the text does not parse
     * (or is empty or "null").
     */
    public static <T> List<T> getBeans(String jsonString, Class<T> cls) {
        List<T> list = new ArrayList<T>();
        try {
            List<T> parsed = new Gson().fromJson(jsonString, TypeToken.getParameterized(List.class, cls).getType());
            if (parsed != null) {
                list = parsed;
            }
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        return list;
    }
}
