/*
 * Subclass of j that sets up clients on this.a and loads a URL taken from a charge's credential
 * object. a() installs f and a chrome client that handles window closing and file choosing.
 * a(JSONObject) stores the channel in h, pulls the URL into c and passes it to a(String, null).
 */
package com.pingplusplus.android.a;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.json.JSONObject;

public class e extends com.pingplusplus.android.j {
    boolean n = true;

    public e(Activity activity, JSONObject object) {
        super(activity, object);
    }

    @Override
    protected void a() {
        this.a.setWebViewClient(new f(this, this.a));
        this.a.setWebChromeClient(this.a.new a() {
            @Override
            public void onCloseWindow(WebView window) {
                super.onCloseWindow(window);
                window.destroy();
                e.this.b.onBackPressed();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true claims the file request, so the page waits until the callback
                // stored in k receives a result.
                e.this.a(filePathCallback);
                return true;
            }
        });
    }

    @Override
    protected void a(JSONObject object) {
        this.h = object.optString("channel");
        JSONObject credential = object.optJSONObject("credential");
        // the qgbc_wap channel keeps its URL inside a nested object
        if (!"qgbc_wap".equals(this.h)) {
            // Example: with channel X, c is the string under credential.X; with channel qgbc_wap,
            // c is credential.qgbc_wap.url.
            this.c = credential.optString(this.h);
        } else {
            this.c = credential.optJSONObject(this.h).optString("url");
        }

        this.a(this.c, null);
    }

    private void a(ValueCallback<Uri[]> filePathCallback) {
        this.k = filePathCallback;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, i);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        // Request code 2 lets the activity's result handling tell this chooser apart from other
        // results.
        this.b.startActivityForResult(chooserIntent, 2);
    }
}
