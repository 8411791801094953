/*
 * Runs one login sequence: a profile is signed in for a platform, the module's login method is
 * called, and the newest event logged for JavaScript is compared. WeChat login is expected to fail
 * until setWechat supplies keys, and the order matters because the signed-in profiles and keys
 * persist between calls.
 */
package com.daltarex.b2cplatform;

import static com.daltarex.b2cplatform.MainActivityTest.lastEvent;
import static org.junit.Assert.assertEquals;

import com.daltarex.b2cplatform.NativeModules.UMShare.UMShareModule;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class UMShareModuleTest {
    @Test
    public void loginGivesTheSignedInProfileAndWechatNeedsItsKeys() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UMShareModule share = MainActivityTest.start(main).getNativeModule(UMShareModule.class);
        UMShareAPI.get(main).signIn(SHARE_MEDIA.QQ, Collections.singletonMap("nickname", "Wang"));
        share.loginWithQQ();
        assertEquals("NATIVE_EVENT_UMSHARE_COMPLETE {nickname=Wang, platform=undefined}", lastEvent());
        // Exactly one event is expected, so the QQ login emits nothing besides its result.
        assertEquals(1, ShadowLog.getLogsForTag("ReactNativeJS").size());
        UMShareAPI.get(main).signIn(SHARE_MEDIA.WEIXIN, Collections.singletonMap("nickname", "Li"));
        share.loginWithWechat();
        // This fails although a profile is signed in, since no WeChat keys are set yet.
        assertEquals("NATIVE_EVENT_UMSHARE_ERROR {platform=wechat}", lastEvent());
        share.setWechat("wx-id", "wx-key");
        share.loginWithWechat();
        assertEquals("NATIVE_EVENT_UMSHARE_COMPLETE {nickname=Li, platform=wechat}", lastEvent());
    }
}
