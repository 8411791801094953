// Umeng share SDK stand-in.
package com.umeng.socialize;

public class Config {
    public static boolean DEBUG = false;
}
