/*
 * Extends HashMap so that it also keeps the map's values in a list, each one added at the end or
 * moved to the front on request. put, remove and clear update this list alongside the map.
 */
package com.peldevel.liveapplication.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class MyHashMap<K, V> extends HashMap<K, V> {
    private List<V> mOrderedValues;

    public MyHashMap() {
        mOrderedValues = new LinkedList<V>();
    }

    public List<V> getOrderedValues() {
        return new ArrayList<V>(mOrderedValues);
    }

    /**
     * Returns a copy without the first element equal to o, leaving the stored list unchanged.
     */
    public List<V> getOrderedValues(V o) {
        List<V> temp= new LinkedList<V>(mOrderedValues);
        temp.remove(o);
        return temp;
    }
    /**
     * Drops the key's old value and any equal value from the list first. If x is third in the
     * list, putting x again moves it to the front when insertAtFirst is true, or to the end
     * otherwise.
     */
    public V put(K key, V value, boolean insertAtFirst) {
        mOrderedValues.remove(get(key));
        mOrderedValues.remove(value); // remove dulicate
        if (insertAtFirst) {
            mOrderedValues.add(0, value);
        } else {
            mOrderedValues.add(value);
        }
        return super.put(key, value);
    }

    @Override
    public V put(K key, V value) {
        return this.put(key, value, false);
    }

    @Override
    public V remove(Object key) {
        V value = super.remove(key);
        mOrderedValues.remove(value);
        return value;
    }

    @Override
    public void clear() {
        mOrderedValues.clear();
        super.clear();
    }
}
