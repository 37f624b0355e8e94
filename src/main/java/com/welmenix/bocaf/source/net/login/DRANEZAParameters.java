package com.welmenix.bocaf.source.net.login;

import java.util.ArrayList;
import java.util.List;

/**
 * Ordered key/value list of the OAuth request's query parameters.
 */
public class DRANEZAParameters {

    /**
     * keys and values always have the same length, and index i of one pairs with index i of the
     * other.
     */
    private final List<String> keys = new ArrayList<String>();
    private final List<String> values = new ArrayList<String>();

    /** Adds a pair; a key already present gets the new value in its old place. */
    public void add(String key, String value) {
        // This is a linear search, so each add costs O(n). A null key matches an earlier null key.
        int i = keys.indexOf(key);
        if (i >= 0) {
            values.set(i, value);
        } else {
            keys.add(key);
            values.add(value);
        }
    }

    public int size() {
        return keys.size();
    }

    public String getKey(int location) {
        return keys.get(location);
    }

    public String getValue(int location) {
        return values.get(location);
    }

    public String getValue(String key) {
        int i = keys.indexOf(key);
        // A missing key gives null, and so does a key stored with a null value.
        return i < 0 ? null : values.get(i);
    }
}
