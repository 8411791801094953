/*
 * Drives the payment module under Robolectric: createPayment with a charge string is expected to
 * launch a PaymentActivity for a result, and the tests check that activity's web page, its file
 * picker, and what the module emits once results are handed back. pay records the launch request,
 * builds the payment activity from its intent and keeps its content view as page, so it must run
 * before those fields are used. Results go back to the main activity by hand through
 * receiveResult, and lastEvent reads what reached JavaScript.
 */
package com.daltarex.b2cplatform;

import static com.daltarex.b2cplatform.MainActivityTest.lastEvent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.daltarex.b2cplatform.NativeModules.Ping.PingModule;
import com.pingplusplus.android.PaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class PingModuleTest {
    private static final String WEB_CHARGE = "{'channel':'alipay_wap','credential':{'alipay_wap':'https://pay.test/a'}}";
    private MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    private IntentForResult request;
    private PaymentActivity payment;
    private WebView page;

    private void pay(String charge) {
        MainActivityTest.start(main).getNativeModule(PingModule.class).createPayment(charge, "b2c://");
        // This is null if nothing was launched for a result, and then the next line throws.
        request = shadowOf(main).getNextStartedActivityForResult();
        payment = Robolectric.buildActivity(PaymentActivity.class, request.intent).setup().get();
        // For a charge that is not a web channel, such as "{}", no content view is set and page is
        // simply null.
        page = (WebView) shadowOf(payment).getContentView();
    }

    @Test
    public void webPageLoadsItsUrlAndClosingItCancels() {
        pay(WEB_CHARGE);
        assertEquals("https://pay.test/a", shadowOf(page).getLastLoadedUrl());
        // This overwrites request, payment and page, so the steps below act on the second page.
        pay("{'channel':'qgbc_wap','credential':{'qgbc_wap':{'url':'https://pay.test/q'}}}");
        assertEquals("https://pay.test/q", shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebChromeClient().onCloseWindow(page);
        shadowOf(main).receiveResult(request.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        assertEquals("NATIVE_EVENT_PING_ERROR {error=user_cancelled, extra=null}", lastEvent());
    }

    @Test
    public void onlyAnOkResultReachesJavaScript() {
        pay("{}");
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertNull(lastEvent());
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));
        assertEquals("NATIVE_EVENT_PING_SUCCESS {}", lastEvent());
    }

    @Test
    public void filePickerAnswersThePageWithThePickedImage() {
        pay(WEB_CHARGE);
        Uri[][] picked = new Uri[1][];
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, uris -> picked[0] = uris, null);
        IntentForResult chooser = shadowOf(payment).getNextStartedActivityForResult();
        // 2 is the request code the payment activity checks when the pick comes back.
        assertEquals(2, chooser.requestCode);
        Uri image = Uri.parse("content://images/1");
        shadowOf(payment).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(image));
        assertEquals(image, picked[0][0]);
    }
}
