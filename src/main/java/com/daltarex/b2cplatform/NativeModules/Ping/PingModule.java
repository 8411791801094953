/*
 * Starts a Ping++ payment from JavaScript and reports how it ended back as events. createPayment
 * passes the charge string and the current activity to Pingpp.createPayment. The SDK's screen
 * later returns through the activity-result listener registered in the constructor. That listener
 * reads the pay_result extra and sends a success or error event through MainApplication.sendEvent.
 */
package com.daltarex.b2cplatform.NativeModules.Ping;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.pingplusplus.android.Pingpp;
import com.daltarex.b2cplatform.MainApplication;

import java.util.HashMap;
import java.util.Map;

public class PingModule extends ReactContextBaseJavaModule {
    private String EVENT_NAME_IDENT_SUCCESS = "NATIVE_EVENT_PING_SUCCESS";
    private String EVENT_NAME_IDENT_ERROR = "NATIVE_EVENT_PING_ERROR";

    private final ActivityEventListener mActivityEventListener = new BaseActivityEventListener() {
        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
            // Only results carrying the Pingpp payment request code are handled, and only when the
            // result code is RESULT_OK; any other result code sends no event at all.
            if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
                if (resultCode == Activity.RESULT_OK) {
                    String result = data.getExtras().getString("pay_result");
                    Map<String, String> params = new HashMap<String, String>();
                    // Any pay_result other than "success" goes to the error event, whose map
                    // carries the error_msg and extra_msg extras under the keys error and extra;
                    // the success event's map stays empty.
                    if (result.equals("success")) {
                        MainApplication.sendEvent(getReactApplicationContext(), EVENT_NAME_IDENT_SUCCESS, params);
                    } else {
                        String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                        String extraMsg = data.getExtras().getString("extra_msg");
                        params.put("error", errorMsg);
                        params.put("extra", extraMsg);
                        MainApplication.sendEvent(getReactApplicationContext(), EVENT_NAME_IDENT_ERROR, params);
                    }
                }
            }
        }
    };

    public PingModule(ReactApplicationContext context) {
        super(context);
        context.addActivityEventListener(mActivityEventListener);
    }

    @Override
    public String getName() {
        return "Ping";
    }

    @ReactMethod
    public void createPayment(String charge, String appURL) {
        Pingpp.createPayment(this.getCurrentActivity(), charge);
    }
}
