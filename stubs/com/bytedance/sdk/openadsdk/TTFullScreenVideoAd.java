// Stand-in for the Pangle ad SDK's full-screen video (the SDK is not served): showing it plays no
// video but runs its callbacks in turn on the main looper, to the end or, while
// TTAdSdk.closeVideoEarly is set, closed before the end.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd {

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener mListener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        mListener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        boolean closeEarly = TTAdSdk.closeVideoEarly;
        TTAdSdk.post(() -> {
            mListener.onAdShow();
            if (closeEarly) {
                mListener.onSkippedVideo();
            } else {
                mListener.onVideoComplete();
            }
            mListener.onAdClose();
        }, 0);
    }
}
