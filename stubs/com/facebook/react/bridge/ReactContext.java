// React Native stand-in; no JavaScript here: events go to the log.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReactContext extends ContextWrapper {
    private final List<ActivityEventListener> mActivityEventListeners = new ArrayList<>();
    private final Map<Class<?>, NativeModule> mNativeModules = new HashMap<>();
    private Activity mCurrentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    public void addActivityEventListener(ActivityEventListener listener) {
        mActivityEventListeners.add(listener);
    }

    public void addNativeModule(NativeModule module) {
        mNativeModules.put(module.getClass(), module);
    }

    public <T extends NativeModule> T getNativeModule(Class<T> moduleClass) {
        return moduleClass.cast(mNativeModules.get(moduleClass));
    }

    /**
     * Only stores the activity; React Native also notifies lifecycle listeners of the resume.
     */
    public void onHostResume(Activity activity) {
        mCurrentActivity = activity;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (ActivityEventListener listener : mActivityEventListeners) {
            listener.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public void emitDeviceEvent(String eventName, Object data) {
        Log.i("ReactNativeJS", eventName + " " + data);
    }
}
