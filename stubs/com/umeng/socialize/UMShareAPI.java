// Umeng share SDK stand-in: only a test's own signIn signs an account in.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static UMShareAPI instance;
    private final Map<SHARE_MEDIA, Map<String, String>> profiles = new EnumMap<>(SHARE_MEDIA.class);

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void signIn(SHARE_MEDIA platform, Map<String, String> profile) {
        profiles.put(platform, profile);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        start("deleteOauth", platform, listener);
        listener.onComplete(platform, 1, new HashMap<String, String>());
    }

    /**
     * Answers at once from profiles stored by signIn and ignores the activity; the Umeng SDK asks
     * the platform for them and calls back later.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        start("getPlatformInfo", platform, listener);
        Map<String, String> profile = profiles.get(platform);
        if (profile == null || platform == SHARE_MEDIA.WEIXIN && PlatformConfig.weixinId == null) {
            listener.onError(platform, 2, new IllegalStateException("not signed in, or no app keys"));
        } else {
            listener.onComplete(platform, 2, new HashMap<>(profile));
        }
    }

    private void start(String call, SHARE_MEDIA platform, UMAuthListener listener) {
        if (Config.DEBUG) {
            Log.d("UMShareAPI", call + " " + platform);
        }
        listener.onStart(platform);
    }
}
