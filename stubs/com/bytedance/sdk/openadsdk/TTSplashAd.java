// Stand-in for the Pangle ad SDK's splash ad (the SDK is not served): a plain solid view whose time is
// over a few seconds after it is put on screen.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class TTSplashAd {

    public interface AdInteractionListener {
        void onAdSkip();

        void onAdTimeOver();
    }

    private static final long SHOW_MILLIS = 3000;

    private final View mView;
    private AdInteractionListener mListener;

    TTSplashAd(Context context) {
        mView = new View(context);
        mView.setBackgroundColor(Color.DKGRAY);
        // A view runs what is posted to it once it is attached, so the time counts from then.
        mView.postDelayed(() -> mListener.onAdTimeOver(), SHOW_MILLIS);
    }

    public View getSplashView() {
        return mView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        mListener = listener;
    }
}
