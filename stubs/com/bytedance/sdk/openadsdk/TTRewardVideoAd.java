// Stand-in for the Pangle ad SDK's reward video (the SDK is not served): showing it plays no video
// but runs its callbacks in turn on the main looper, to the end or, while TTAdSdk.closeVideoEarly is
// set, closed before the end with no reward.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    private final AdSlot mAdSlot;
    private RewardAdInteractionListener mListener;

    TTRewardVideoAd(AdSlot adSlot) {
        mAdSlot = adSlot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mListener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showRewardVideoAd(Activity activity) {
        boolean closeEarly = TTAdSdk.closeVideoEarly;
        TTAdSdk.post(() -> {
            mListener.onAdShow();
            if (closeEarly) {
                mListener.onSkippedVideo();
            } else {
                mListener.onVideoComplete();
                mListener.onRewardVerify(true, mAdSlot.getRewardAmount(), mAdSlot.getRewardName());
            }
            mListener.onAdClose();
        }, 0);
    }
}
