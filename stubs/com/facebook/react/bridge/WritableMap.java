// React Native stand-in: prints as {key=value, ...}, keys sorted.
package com.facebook.react.bridge;

import java.util.TreeMap;

public class WritableMap extends TreeMap<String, String> {
    public void putString(String key, String value) {
        put(key, value);
    }
}
