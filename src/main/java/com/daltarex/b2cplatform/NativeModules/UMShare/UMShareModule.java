/*
 * Lets JavaScript log in through QQ or WeChat with the Umeng social SDK and hear the outcome as
 * events. Each login method posts to the UI thread, deletes the stored authorization for its
 * platform, then requests profile info. Both steps report to the shared onAuthListener, which
 * turns completion, error or cancel into one of three event names sent through
 * MainApplication.sendEvent with a platform key. enabledDebug and setWechat change process-wide
 * SDK settings through Config and PlatformConfig.
 */
package com.daltarex.b2cplatform.NativeModules.UMShare;

import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.daltarex.b2cplatform.MainApplication;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareModule extends ReactContextBaseJavaModule {
    private String EVENT_NAME_IDENT_COMPLETE = "NATIVE_EVENT_UMSHARE_COMPLETE";
    private String EVENT_NAME_IDENT_CANCEL = "NATIVE_EVENT_UMSHARE_CANCEL";
    private String EVENT_NAME_IDENT_ERROR = "NATIVE_EVENT_UMSHARE_ERROR";

    /**
     * Shared by both login flows, so QQ and WeChat outcomes arrive under the same three event
     * names and JavaScript tells them apart only by the platform value.
     */
    private UMAuthListener onAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The SDK's own result map is extended in place and forwarded, so JavaScript receives
            // the returned profile fields plus platform.
            data.put("platform", transformPlatform(platform.toString()));
            MainApplication.sendEvent(getReactApplicationContext(), EVENT_NAME_IDENT_COMPLETE, data);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Only the platform is sent; the Throwable is not passed on to JavaScript.
            Map<String, String> params = new HashMap<String, String>();
            params.put("platform", transformPlatform(platform.toString()));
            MainApplication.sendEvent(getReactApplicationContext(), EVENT_NAME_IDENT_ERROR, params);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("platform", transformPlatform(platform.toString()));
            MainApplication.sendEvent(getReactApplicationContext(), EVENT_NAME_IDENT_CANCEL, params);
        }
    };

    private UMShareAPI shareInstance;

    public UMShareModule(ReactApplicationContext context) {
        super(context);
        // The SDK handle is fetched once here and reused by every later login call.
        this.shareInstance = UMShareAPI.get(this.getReactApplicationContext());
    }

    @Override
    public String getName() {
        return "UMShare";
    }

    @ReactMethod
    public void enabledDebug() {
        // Config.DEBUG is a static flag, so turning it on affects every later SDK call in the
        // process, and nothing here turns it back off.
        Config.DEBUG = true;
    }

    @ReactMethod
    public void setWechat(String appId, String appKey) {
        PlatformConfig.setWeixin(appId, appKey);
    }

    @ReactMethod
    public void loginWithQQ() {
        // getCurrentActivity() is read when the method runs, and the SDK work is posted to that
        // activity's UI thread rather than run on the calling thread.
        getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The stored authorization is deleted first so that each login authorizes again.
                // Profile info is fetched only after deletion completes. If deletion fails or is
                // cancelled, JavaScript receives the error or cancel event.
                shareInstance.deleteOauth(getCurrentActivity(), SHARE_MEDIA.QQ, new UMAuthListener(){
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        Log.e("[onStart]", "null");
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        // Profile info reports to onAuthListener, whose completion carries the
                        // fetched data to JavaScript.
                        shareInstance.getPlatformInfo(getCurrentActivity(), SHARE_MEDIA.QQ, onAuthListener);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        Log.e("[onError]", share_media.toString());
                        // A deletion failure is forwarded to the shared listener, so JavaScript
                        // gets the same error event it would get for a failed profile fetch.
                        onAuthListener.onError(share_media, i, throwable);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                        Log.e("[onCancel]", share_media.toString());
                        onAuthListener.onCancel(share_media, i);
                    }
                });
            }
        });
    }

    @ReactMethod
    public void loginWithWechat() {
        getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same delete-then-fetch sequence as loginWithQQ, with WEIXIN as the platform.
                shareInstance.deleteOauth(getCurrentActivity(), SHARE_MEDIA.WEIXIN, new UMAuthListener(){
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        Log.e("[onStart]", "null");
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        shareInstance.getPlatformInfo(getCurrentActivity(), SHARE_MEDIA.WEIXIN, onAuthListener);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        Log.e("[onError]", share_media.toString());
                        onAuthListener.onError(share_media, i, throwable);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                        Log.e("[onCancel]", share_media.toString());
                        onAuthListener.onCancel(share_media, i);
                    }
                });
            }
        });
    }

    /**
     * Only "WEIXIN" maps to "wechat"; any other name, including the QQ platform's, returns
     * "undefined", so QQ events carry platform "undefined".
     */
    private String transformPlatform(String platform) {
        String result = "undefined";
        switch (platform) {
            case "WEIXIN":
                result = "wechat";
                break;
        }
        return result;
    }
}
