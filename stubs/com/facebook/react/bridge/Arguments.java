// React Native stand-in.
package com.facebook.react.bridge;

public class Arguments {
    public static WritableMap createMap() {
        // React Native returns a native-backed map here.
        return new WritableMap();
    }
}
