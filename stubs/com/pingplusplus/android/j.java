// Ping++ SDK stand-in: the web page that e extends.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.Map;

public abstract class j {
    protected PaymentWebView a;
    protected Activity b;
    protected String c;
    protected String h;
    protected ValueCallback<Uri[]> k;

    public j(Activity activity, JSONObject object) {
        this.b = activity;
        this.a = new PaymentWebView(activity);
        this.a.getSettings().setJavaScriptEnabled(true);
        this.a();
        this.a(object);
    }

    protected abstract void a();

    protected abstract void a(JSONObject object);

    protected void a(String url, Map<String, String> headers) {
        this.a.loadUrl(url, headers);
    }

    public static class PaymentWebView extends WebView {
        PaymentWebView(Context context) {
            super(context);
        }

        public class a extends WebChromeClient {
        }
    }
}
