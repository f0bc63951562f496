// Stand-in for the Pangle ad SDK's entry point (the SDK is not served, and no ad server is reached):
// its ads are made here and answer on the main looper, as the real SDK's callbacks come.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class TTAdSdk {

    /** Set by tests only: loads find no ad and answer onError. */
    public static boolean noFill = false;
    /** Set by tests only: a shown video is closed before its end. */
    public static boolean closeVideoEarly = false;

    private static TTAdManager sAdManager;

    public static void init(Context context, TTAdConfig config) {
        Log.i("TTAdSdk", "started for app " + config.getAppId());
        sAdManager = new TTAdManager();
    }

    public static TTAdManager getAdManager() {
        return sAdManager;
    }

    static void post(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
