// Ping++ SDK stand-in: shows web channels' pages, never answers "success".
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pingplusplus.android.a.e;

import org.json.JSONObject;

public class PaymentActivity extends Activity {
    private e page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            JSONObject charge = new JSONObject(getIntent().getStringExtra("charge"));
            charge.getJSONObject("credential");
            if (!charge.getString("channel").endsWith("_wap")) {
                answer("invalid", "channel_app_not_installed");
                return;
            }
            page = new e(this, charge);
            setContentView(page.a);
        } catch (Exception exception) {
            answer("fail", "invalid_charge");
        }
    }

    private void answer(String result, String errorMsg) {
        setResult(RESULT_OK, new Intent().putExtra("pay_result", result).putExtra("error_msg", errorMsg));
        finish();
    }

    @Override
    public void onBackPressed() {
        answer("cancel", "user_cancelled");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && page.k != null) {
            Uri picked = resultCode == RESULT_OK && data != null ? data.getData() : null;
            page.k.onReceiveValue(picked == null ? null : new Uri[]{picked});
            page.k = null;
        }
    }
}
