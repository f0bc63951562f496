// Stand-in for the Pangle ad SDK's express ad, used for banners, feeds and interstitials (the SDK is
// not served): it renders, on the main looper, to a plain solid view of the slot's express size in dp.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd {

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    private final Context mContext;
    private final AdSlot mAdSlot;
    private ExpressAdInteractionListener mListener;
    private View mView;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        mContext = context;
        mAdSlot = adSlot;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        mListener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    // One ad, nothing to rotate.
    public void setSlideIntervalTime(int intervalMillis) {
    }

    /**
     * Always the browser type in this stub; in the real SDK it depends on the ad served.
     */
    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    public void render() {
        TTAdSdk.post(() -> {
            float width = mAdSlot.getExpressViewAcceptedWidth();
            float height = mAdSlot.getExpressViewAcceptedHeight();
            float density = mContext.getResources().getDisplayMetrics().density;
            mView = new View(mContext);
            mView.setBackgroundColor(Color.LTGRAY);
            mView.setLayoutParams(new ViewGroup.LayoutParams(Math.round(width * density), Math.round(height * density)));
            // Rendering never fails in this stub, so onRenderFail never comes; the real SDK can
            // report render failures through it.
            mListener.onRenderSuccess(mView, width, height);
        }, 0);
    }

    public void showInteractionExpressAd(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(mView, mView.getLayoutParams());
        if (mListener instanceof AdInteractionListener) {
            dialog.setOnDismissListener(d -> ((AdInteractionListener) mListener).onAdDismiss());
        }
        dialog.show();
        mListener.onAdShow(mView, getInteractionType());
    }
}
