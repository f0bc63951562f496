/*
 * Shows one splash ad over the whole screen and closes as soon as that ad is done or can't be had.
 * It makes a bare FrameLayout its entire content, asks the ad SDK for a splash ad through
 * TTAdManagerHolder, and puts the returned view in that frame. A load error, a load timeout, a
 * skip and the ad's time running out all end in finish().
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

public class SplashActivity extends Activity {

    /**
     * Milliseconds handed to loadSplashAd as its timeout, so 3 s before onTimeout can come.
     */
    private static final int AD_TIME_OUT = 3000;

    private FrameLayout mSplashContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSplashContainer = new FrameLayout(this);
        setContentView(mSplashContainer);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Config.SplashId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        TTAdManagerHolder.get().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            public void onError(int code, String message) {
                Log.d(Config.LogTag, "开屏广告加载失败: " + code + "," + message);
                // Nothing new is started on any path here, so finishing returns the user to
                // whichever activity started this one.
                finish();
            }

            public void onTimeout() {
                Log.d(Config.LogTag, "开屏广告加载超时");
                finish();
            }

            public void onSplashAdLoad(TTSplashAd ad) {
                mSplashContainer.addView(ad.getSplashView());
                // Only skip and time-over are handled, and both close the splash.
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    public void onAdSkip() {
                        finish();
                    }

                    public void onAdTimeOver() {
                        finish();
                    }
                });
            }
        }, AD_TIME_OUT);
    }
}
