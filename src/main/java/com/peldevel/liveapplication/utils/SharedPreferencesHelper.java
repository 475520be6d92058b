/*
 * Wraps one named SharedPreferences file, opened in MODE_PRIVATE, with put and get helpers that
 * dispatch on the value's runtime type, plus Gson JSON storage for Filter objects. The constructor
 * obtains a single Editor, and every write reuses it. Each write (put, putString, putBean, remove,
 * clear) calls commit before returning. Entries live under string keys. The int overloads use the
 * key's decimal text, so put(5, x) and putString("5", x) address the same entry.
 */
package com.peldevel.liveapplication.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.faceunity.entity.Filter;
import com.google.gson.Gson;

import java.util.Map;

public class SharedPreferencesHelper {

    private SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences;

    public SharedPreferencesHelper(Context context, String name) {
        sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /**
     * 存数据（按数据类型）
     */
    public void put(int key, Object object) {
        // The runtime type of object picks the typed setter. Any other type, such as a Double, is
        // stored as its toString text. A null object reaches the else branch and throws
        // NullPointerException there.
        if (object instanceof String) {
            editor.putString(String.valueOf(key), (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(String.valueOf(key), (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(String.valueOf(key), (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(String.valueOf(key), (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(String.valueOf(key), (Long) object);
        } else {
            editor.putString(String.valueOf(key), object.toString());
        }
        // commit writes the change synchronously before this method returns.
        editor.commit();
    }

    /**
     * 存数据（按数据类型）
     */
    public void putString(String key, Object object) {
        // Same dispatch as put. String.valueOf leaves a String key unchanged, but turns a null key
        // into the text "null".
        if (object instanceof String) {
            editor.putString(String.valueOf(key), (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(String.valueOf(key), (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(String.valueOf(key), (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(String.valueOf(key), (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(String.valueOf(key), (Long) object);
        } else {
            editor.putString(String.valueOf(key), object.toString());
        }
        editor.commit();
    }

    /**
     * 取数据（按默认值类型）
     */
    public Object get(int key, Object defaultObject) {
        // The default's type picks the typed getter, so it must match the stored type. For
        // example, reading a stored Integer with a Long default makes getLong throw
        // ClassCastException. A default of any other type, or null, reads a String with null as
        // the fallback, so defaultObject itself is never returned in that case.
        if (defaultObject instanceof String) {
            return sharedPreferences.getString(String.valueOf(key), (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sharedPreferences.getInt(String.valueOf(key), (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sharedPreferences.getBoolean(String.valueOf(key), (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sharedPreferences.getFloat(String.valueOf(key), (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sharedPreferences.getLong(String.valueOf(key), (Long) defaultObject);
        } else {
            return sharedPreferences.getString(String.valueOf(key), null);
        }
    }

    /**
     * 取数据（按默认值类型）
     */
    public Object getString(String key, Object defaultObject) {
        // Mirrors get for String keys. A Double default, for example, yields the stored text or
        // null.
        if (defaultObject instanceof String) {
            return sharedPreferences.getString(String.valueOf(key), (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sharedPreferences.getInt(String.valueOf(key), (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sharedPreferences.getBoolean(String.valueOf(key), (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sharedPreferences.getFloat(String.valueOf(key), (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sharedPreferences.getLong(String.valueOf(key), (Long) defaultObject);
        } else {
            return sharedPreferences.getString(String.valueOf(key), null);
        }
    }

    /**
     * Stores the Filter as its Gson JSON text under key, overwriting any earlier value.
     */
    public void putBean(String key, Filter object) {
        Gson gson = new Gson();
        String s = gson.toJson(object);
        editor.putString(String.valueOf(key), s);
        editor.commit();
    }

    public Filter getGetBean(String key, Filter object) {
        Gson gson = new Gson();
        // When a default is given, the fallback is its JSON form. A missing key then returns a new
        // Filter rebuilt from those fields, not the object that was passed in.
        String s = "";
        if (object != null) {
            s = gson.toJson(object);
        }
        return gson.fromJson(sharedPreferences.getString(String.valueOf(key), s), Filter.class);
    }

    /**
     * Unlike the int overloads, remove and contain use key verbatim, so an entry written by put(5,
     * ...) is reached with "5".
     */
    public void remove(String key) {
        editor.remove(key);
        editor.commit();
    }

    public void clear() {
        editor.clear();
        editor.commit();
    }

    public Boolean contain(String key) {
        return sharedPreferences.contains(key);
    }

    /**
     * The platform contract says the returned map must not be modified.
     */
    public Map<String, ?> getAll() {
        return sharedPreferences.getAll();
    }
}
