/*
 * Checks under Robolectric that setting up MainActivity yields a context holding both native
 * modules, with that activity as its current one. The static helpers serve the other tests too:
 * start reaches the host's context through the activity's application, and lastEvent gives the
 * newest message under the ReactNativeJS tag, where emitted events are logged, or null if there is
 * none.
 */
package com.daltarex.b2cplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.daltarex.b2cplatform.NativeModules.Ping.PingModule;
import com.daltarex.b2cplatform.NativeModules.UMShare.UMShareModule;
import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static ReactContext start(MainActivity main) {
        // The cast fails with ClassCastException if the application does not implement
        // ReactApplication.
        return ((ReactApplication) main.getApplication()).getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    }

    static String lastEvent() {
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("ReactNativeJS");
        return events.isEmpty() ? null : events.get(events.size() - 1).msg;
    }

    @Test
    public void startRegistersTheNativeModules() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ReactContext context = start(main);
        assertEquals("Ping", context.getNativeModule(PingModule.class).getName());
        assertEquals("UMShare", context.getNativeModule(UMShareModule.class).getName());
        // This is set only by resume, which setup() runs after create and start.
        assertSame(main, context.getCurrentActivity());
    }
}
