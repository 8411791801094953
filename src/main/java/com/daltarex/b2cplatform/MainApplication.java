/*
 * Hosts React Native in the Android application: the single host, created with the application and
 * returned by getReactNativeHost, registers one package whose native modules are a PingModule and
 * a UMShareModule sharing the context it is given. The static sendEvent copies a string map into a
 * bridge map and emits it as a device event.
 */
package com.daltarex.b2cplatform;

import android.app.Application;

import com.daltarex.b2cplatform.NativeModules.Ping.PingModule;
import com.daltarex.b2cplatform.NativeModules.UMShare.UMShareModule;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MainApplication extends Application implements ReactApplication {

    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        protected List<ReactPackage> getPackages() {
            // Each getPackages call builds a new anonymous package, and each createNativeModules
            // call makes a new pair of modules on the context passed in.
            return Collections.<ReactPackage>singletonList(new ReactPackage() {
                @Override
                public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
                    return Arrays.<NativeModule>asList(new PingModule(reactContext), new UMShareModule(reactContext));
                }
            });
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    /**
     * A null map throws at entrySet before anything is emitted; an empty one still emits the
     * event, with an empty payload.
     */
    public static void sendEvent(ReactContext reactContext, String eventName, Map<String, String> params) {
        WritableMap map = Arguments.createMap();
        for (Map.Entry<String, String> param : params.entrySet()) {
            map.putString(param.getKey(), param.getValue());
        }
        reactContext.emitDeviceEvent(eventName, map);
    }
}
