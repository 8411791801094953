// Umeng share SDK stand-in.
package com.umeng.socialize;

public class PlatformConfig {
    static String weixinId;
    static String weixinKey;

    public static void setWeixin(String id, String key) {
        weixinId = id;
        weixinKey = key;
    }
}
