// Ping++ SDK stand-in.
package com.pingplusplus.android.a;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pingplusplus.android.j;

public class f extends WebViewClient {
    public f(j page, WebView webView) {
    }
}
