/*
 * Connects the Cocos2d-x JavaScript game layer to an Android ad SDK and an analytics agent through
 * static methods. init must run first. It stores the activity and creates the ad loader. It adds
 * three invisible overlay containers to the activity's content view (a bottom banner, a
 * top-gravity feed and a bottom feed-banner), reads the screen size and starts loading the reward,
 * banner, feed, feed-banner and full-screen ads. The show and hide methods post to the UI thread
 * to change container visibility, and each hide also requests a fresh ad. Video results go back to
 * JavaScript on the GL thread, and all state sits in static fields shared by the SDK callbacks, so
 * each slot holds one loaded ad at a time.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class WDNativePlatform {

    /**
     * The activity stored by init. Every UI-thread post, GL-thread post and ad display goes
     * through it, so it stays null until init has run.
     */
    public static AppActivity app;

    private static WDNativePlatform instance = null;
    /**
     * Created in init from the SDK holder and used by every load method, so no load may start
     * before init.
     */
    private static TTAdNative mTTAdNative;
    /**
     * Set when showAd finds no reward video ready. The next successful reward load then shows its
     * ad at once and clears the flag.
     */
    static boolean adLoadError = false;
    /**
     * Plays the same role for the full-screen video as adLoadError does for the reward video, set
     * by showFullVideo and cleared by loadFullScreenAd's load callback.
     */
    static boolean fullScreenAdLoadError = false;
    /**
     * Becomes 1 once the current reward video has played to the end and is 0 otherwise. onAdClose
     * sends it to JavaScript as "1" or "0" and then resets it, so a video closed early reports
     * "0".
     */
    private static int mAdCompleted = 0;
    /**
     * The loaded reward video waiting to be shown. It is cleared to null as soon as it is shown,
     * so the same ad is not shown twice.
     */
    private static TTRewardVideoAd mttRewardVideoAd;
    /**
     * The loaded full-screen video waiting to be shown. Like the reward field, it is nulled once
     * shown.
     */
    private static TTFullScreenVideoAd mttFullVideoAd;
    /**
     * Shared by every download listener in the class. The first active-download callback sets it
     * and onIdle clears it in the reward and full-screen listeners, so their "downloading" log
     * prints once per download.
     */
    private static boolean mHasShowDownloadActive = false;
    /**
     * Default pixel sizes that init replaces with the real screen metrics. loadBannerAd uses the
     * width as the banner's express width, and feed placement uses both values.
     */
    public static float mPhoneWidth = 720;
    public static float mPhoneHeight = 1280;
    /**
     * The express-view size requested for the feed, feed-banner and interaction slots. It does not
     * depend on the screen size.
     */
    private static float mExpressViewWidth = 360;
    private static float mExpressViewHeight = 200;

    /**
     * A full-width container at the bottom that holds at most one rendered banner view. It starts
     * invisible.
     */
    public static LinearLayout mBannerContainer;
    public static LinearLayout mExpressBannerContainer;
    /**
     * The feed ad container. Its vertical position is set with setY each time a feed ad renders.
     */
    public static FrameLayout mExpressContainer;
    /**
     * Holds the current banner express ad. loadInteractionExpressAd also writes its ad here.
     */
    private static TTNativeExpressAd mTTAd;
    private static TTNativeExpressAd mNativeExpressAd;
    private static TTNativeExpressAd mNativeExpressAdBanner;
    /**
     * The feed visibility requested by showFeedAd and hideFeedAd. onRenderSuccess checks it, so an
     * ad that finishes rendering after a hide stays hidden.
     */
    private static boolean mShowNativeExpressAd = false;
    /**
     * The feed-banner visibility requested by the show and hide calls. bindExpressAdBannerListener
     * checks it after each render.
     */
    private static boolean mShowNativeExpressAdBanner = false;
    private static TTNativeExpressAd mTTExpressAd;
    private static TTNativeExpressAd mTTExpressAdBanner;
    /**
     * A value at or below 0 makes bindExpressAdListener place the feed container against the
     * bottom of the screen.
     */
    private static float mCurNativeExpressAdCenterPosY;


    /**
     * Creates one shared instance on the first call. Every other member is static and needs no
     * instance.
     */
    public static WDNativePlatform getInstance(){
        if (instance == null) {
            instance = new WDNativePlatform();
        }
        return instance;
    }

    /**
     * Must run before any other method. It adds views to the activity's content view, so it needs
     * the activity's UI thread.
     */
    public static void init(AppActivity app) {
        Log.e(Config.LogTag, "初始化===========================================");
        WDNativePlatform.app = app;

        // The loader must exist before the load calls at the end of this method.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(WDNativePlatform.app.getApplicationContext());

        // The banner container spans the screen width at the bottom and stays hidden until
        // showBannerAd. The rendered banner view is centred horizontally inside it.
        mBannerContainer = new LinearLayout(WDNativePlatform.app.getApplicationContext());
        mBannerContainer.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        bannerParams.gravity = Gravity.BOTTOM;
        WDNativePlatform.app.addContentView(mBannerContainer, bannerParams);
        mBannerContainer.setVisibility(View.INVISIBLE);
        mBannerContainer.setHorizontalGravity(Gravity.CENTER);

        //原生信息流广告
        mExpressContainer = new FrameLayout(WDNativePlatform.app.getApplicationContext());
        // The feed container wraps its content and sits at the top. onRenderSuccess later moves it
        // down with setY.
        FrameLayout.LayoutParams expressParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        expressParams.gravity = Gravity.TOP;
        WDNativePlatform.app.addContentView(mExpressContainer, expressParams);
        mExpressContainer.setVisibility(View.INVISIBLE);
        // The screen size is read before any load. loadBannerAd can then ask for a banner as wide
        // as the screen, and feed placement uses real pixels.
        mPhoneWidth = getPhoneWidth();
        mPhoneHeight = getPhoneHeight();

        // The feed-banner container wraps its content at the bottom and is centred. Unlike the
        // feed container, its position is never changed with setY.
        mExpressBannerContainer = new LinearLayout(WDNativePlatform.app.getApplicationContext());
        mExpressBannerContainer.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams expressBannerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        expressBannerParams.gravity = Gravity.BOTTOM;
        WDNativePlatform.app.addContentView(mExpressBannerContainer, expressBannerParams);
        mExpressBannerContainer.setVisibility(View.INVISIBLE);
        mExpressBannerContainer.setHorizontalGravity(Gravity.CENTER);

        // Loads start only after every container exists, because the error and render callbacks
        // clear or fill those containers. The interaction ad is not preloaded here.
        loadAd();
        loadBannerAd();
        loadNativeExpressAd();
        loadNativeExpressAdBanner();
        loadFullScreenAd();
    }

    /**
     * Does nothing, and its arguments are ignored, as are those of the other empty entry points
     * below.
     */
    public static void login(String s, String s2) {

    }

    public static void register() {

    }

    public static void customEvent(String eventID){
        // The event uses the static app, so init must run first.
        MobclickAgent.onEvent(app, eventID);
    }

    public static void loginSuccess(String uuid) {
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    /**
     * If a reward video is ready, it is shown on the UI thread and its result arrives later from
     * onAdClose. Otherwise JavaScript gets "error" at once, adLoadError is set and a load starts.
     * When that load succeeds, the video shows itself without another showAd call.
     */
    public static void showAd() {
        Log.d("TT", "-------------------------------------------------------------------");
        if (mttRewardVideoAd != null) {
            Log.d("TT", "----------------------showAd-------------");
            app.runOnUiThread(new Runnable() {
                public void run() {
                    // A second showAd queued before the first ran finds the ad already shown.
                    if (mttRewardVideoAd == null) {
                        return;
                    }
                    mttRewardVideoAd.showRewardVideoAd(app);
                    // Dropping the reference stops the ad from being shown again. The next ad
                    // comes from the loadAd call in onAdClose.
                    mttRewardVideoAd = null;
                }
            });
        } else {
            callJS("error");
            // With this flag set, JavaScript can first receive "error" and later "0" or "1" when
            // the auto-shown video closes.
            adLoadError = true;
            loadAd();
        }
    }

    /**
     * Works like showAd but uses the full-screen slot and the GAME_GIFT_BONUS scene. Its failure
     * is reported through callJS, the same channel the reward video uses, while the close result
     * goes through callFullScreenJS.
     */
    public static void showFullVideo() {
        if (mttFullVideoAd != null) {
            app.runOnUiThread(new Runnable() {
                public void run() {
                    if (mttFullVideoAd == null) {
                        return;
                    }
                    mttFullVideoAd.showFullScreenVideoAd(app, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    mttFullVideoAd = null;
                }
            });

        } else {
            Log.d("TT", "请先加载广告");
            callJS("error");
            fullScreenAdLoadError = true;
            loadFullScreenAd();
        }
    }

    /**
     * Only makes the container visible. The banner view itself is added by bindAdListener when a
     * banner renders, so the container shows nothing until then.
     */
    public static void showBannerAd() {
        app.runOnUiThread(new Runnable() {
            public void run() {
                mBannerContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Hiding also requests a new banner. When that banner renders, its view replaces the
     * container's content, and the container stays invisible until the next showBannerAd.
     */
    public static void hideBannerAd() {
        app.runOnUiThread(new Runnable() {
            public void run() {
                mBannerContainer.setVisibility(View.INVISIBLE);
                loadBannerAd();
            }
        });
    }

    /**
     * The flag is set along with the visibility, so a feed ad that renders later also stays
     * visible.
     */
    public static void showFeedAd() {
        app.runOnUiThread(new Runnable() {
            public void run() {
                mShowNativeExpressAd = true;
                mExpressContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The flag is cleared before the reload, so the newly rendered ad keeps the container hidden.
     */
    public static void hideFeedAd() {
        app.runOnUiThread(new Runnable() {
            public void run() {
                mShowNativeExpressAd = false;
                mExpressContainer.setVisibility(View.INVISIBLE);
                loadNativeExpressAd();
            }
        });
    }

    /**
     * Starts SplashActivity on top of the game activity from the UI thread. What appears there is
     * up to that activity.
     */
    public static void showSplashAd() {
        Log.d(Config.LogTag, "显示开屏: ");
        app.runOnUiThread(new Runnable() {
            public void run() {
                Intent i = new Intent(app, SplashActivity.class);
                app.startActivity(i);
            }
        });
    }

    /**
     * Sets the flag before showing the container, so a feed-banner ad that renders later stays
     * visible.
     */
    public static void showFeedBannerAd() {
        Log.d(Config.LogTag, "显示原生信息流Banner广告: ");
        app.runOnUiThread(new Runnable() {
            public void run() {
                mShowNativeExpressAdBanner = true;
                mExpressBannerContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Clears the flag, hides the container and loads a replacement ad, which will render into the
     * hidden container.
     */
    public static void hideFeedBannerAd() {
        Log.d(Config.LogTag, "隐藏原生信息流Banner广告: ");
        app.runOnUiThread(new Runnable() {
            public void run() {
                mShowNativeExpressAdBanner = false;
                mExpressBannerContainer.setVisibility(View.INVISIBLE);
                loadNativeExpressAdBanner();
            }
        });
    }

    /**
     * Evaluates window.wdNativeVideoResult(param) on the GL thread, where the JavaScript engine
     * runs. The param is placed between single quotes as it is, and the callers pass only "error",
     * "0" or "1".
     */
    private static void callJS(String param) {
        app.runOnGLThread(new Runnable() {
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.wdNativeVideoResult('" + param + "')");
            }
        });
    }

    /**
     * Evaluates window.wdFullScreenAdResult(param) on the GL thread. The only caller, the
     * full-screen onAdClose, passes "1".
     */
    private static void callFullScreenJS(String param) {
        app.runOnGLThread(new Runnable() {
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.wdFullScreenAdResult('" + param + "')");
            }
        });
    }

    /**
     * Requests a vertical reward video with a reward amount of 1. On success it stores the ad and
     * attaches its listeners. onError only logs, so the field stays null after a show until a
     * later load succeeds.
     */
    private static void loadAd() {
        Log.d("TT", "----------------------loadAd-------------");
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Config.RewardId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") // 奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setUserID("userid")//用户id
                .setMediaExtra("")  //附加参数
                .setOrientation(TTAdConstant.VERTICAL)//期望视频的播放方向
                .build();
        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            public void onError(int i, String s) {
                Log.d("TT", "----------------------mi-------------" + s);
            }

            public void onRewardVideoCached() {
                Log.d("TT", "----------------------mi-------------rewardVideoAd video cached");
            }

            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.d("TT", "----------------------mi-------------rewardVideoAd loaded");
                // The ad is stored before its listeners are attached, so a showAd posted in the
                // meantime may show it.
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    public void onAdShow() {
                        Log.d("TT", "----------------------mi-------------rewardVideoAd show");
                    }

                    public void onAdVideoBarClick() {
                        Log.d("TT", "----------------------mi-------------rewardVideoAd bar click");
                    }

                    // Reports the result, resets the completion flag and loads the next video. The
                    // reset comes after the report so a "1" reaches JavaScript, and before the
                    // next video so that video starts at 0.
                    public void onAdClose() {
                        Log.d("TT", "----------------------mi-------------rewardVideoAd close");
                        callJS(mAdCompleted + "");
                        mAdCompleted = 0;
                        loadAd();
                    }

                    /**
                     * 视频播放完成回调
                     */
                    public void onVideoComplete() {
                        Log.d("TT", "----------------------mi-------------rewardVideoAd complete");
                        // This is the only place that sets 1. onSkippedVideo only logs, so a
                        // skipped video reports "0".
                        mAdCompleted = 1;
                    }

                    public void onVideoError() {
                        Log.d("TT", "----------------------mi-------------rewardVideoAd error");
                    }

                    /**
                     * 奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                     */
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // Reward verification is only logged. The value sent to JavaScript depends
                        // on onVideoComplete, not on this callback.
                        Log.d("TT", "----------------------mi-------------verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName);
                    }

                    public void onSkippedVideo() {
                        Log.d("TT", "----------------------mi-------------rewardVideoAd has onSkippedVideo");
                    }
                });
                // Only logs download progress. The shared flag limits the "downloading" log to
                // once until onIdle resets it.
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            Log.d("TT", "----------------------mi-------------下载中，点击下载区域暂停");
                        }
                    }

                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("TT", "----------------------mi-------------下载暂停，点击下载区域继续");
                    }

                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("TT", "----------------------mi-------------下载失败，点击下载区域重新下载");
                    }

                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("TT", "----------------------mi-------------下载完成，点击下载区域重新下载");
                    }

                    public void onInstalled(String fileName, String appName) {
                        Log.d("TT", "----------------------mi-------------安装完成，点击下载区域打开");
                    }
                });
                //之前展示时尚未加载好，加载完成后立即展示
                if (adLoadError) {
                    // The pending ad is shown directly from the load callback instead of through
                    // runOnUiThread. It is cleared so the close handler's reload provides the next
                    // one.
                    mttRewardVideoAd.showRewardVideoAd(app);
                    mttRewardVideoAd = null;
                    adLoadError = false;
                }
            }
        });
    }

    /**
     * Returns the default display's width in pixels from DisplayMetrics. The int is widened to
     * float when stored in mPhoneWidth.
     */
    private static int getPhoneWidth() {
        WindowManager wm = app.getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels; // 屏幕宽度（像素）
        Log.d("TT", "---------------------width------------:" + screenWidth);
        return screenWidth;
    }

    /**
     * Returns the default display's height in pixels. bindExpressAdListener uses it to place feed
     * ads against the bottom edge.
     */
    private static int getPhoneHeight() {
        WindowManager wm = app.getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int screenHeight = metrics.heightPixels; //屏幕高度（像素）
        Log.d("TT", "---------------------height------------:" + screenHeight);
        return screenHeight;
    }

    private static void loadBannerAd() {
        // Asks for one banner express view as wide as the screen and 120 tall. On error the
        // container is emptied, so no stale banner remains.
        AdSlot mAdSlot = new AdSlot.Builder()
                .setCodeId(Config.BANNER)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(mPhoneWidth, 120)
                .setImageAcceptedSize(640, 320).build();

        mTTAdNative.loadBannerExpressAd(mAdSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                mBannerContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list is ignored, and any banner view already in the container
                // stays.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                Log.d("TT", "onNativeExpressAdLoad");
                mTTAd = ads.get(0);
                //轮播间隔30s
                mTTAd.setSlideIntervalTime(30 * 1000);
                bindAdListener(mTTAd);
                mTTAd.render();
            }
        });
    }

    /**
     * On render success the container's content is replaced with the rendered view, so it holds at
     * most one child. A download listener is attached only to download-type ads.
     */
    private static void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.d("TT", msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                mBannerContainer.removeAllViews();
                mBannerContainer.addView(view);
            }
        });
        //如果是下载类型的广告，可以注册下载监听器
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {

            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });
    }

    private static void loadFullScreenAd() {
        Log.d("TT", "----------------------loadFullScreenAd-------------");
        // Requests a vertical full-screen video. onError only logs, so after a failure the slot
        // stays empty until showFullVideo or a close triggers another load.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Config.FullScreenId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();

        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            public void onError(int code, String message) {
                Log.d("TT", "FullScreen error msg:" + message);
            }

            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    public void onAdShow() {
                        Log.d("TT", "FullVideoAd show");
                    }

                    public void onAdVideoBarClick() {
                        Log.d("TT", "FullVideoAd bar click");
                    }

                    // Reports "1" on every close, because onVideoComplete and onSkippedVideo only
                    // log. It then loads the next video.
                    public void onAdClose() {
                        Log.d("TT", "FullVideoAd close");
                        callFullScreenJS("1");
                        loadFullScreenAd();
                    }

                    public void onVideoComplete() {
                        Log.d("TT", "FullVideoAd complete");
                    }

                    public void onSkippedVideo() {
                        Log.d("TT", "FullVideoAd skipped");
                    }
                });
                ad.setDownloadListener(new TTAppDownloadListener() {
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            Log.d("TT", "下载中，点击下载区域暂停");
                        }
                    }

                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        Log.d("TT", "下载暂停，点击下载区域继续");
                    }

                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        Log.d("TT", "下载失败，点击下载区域重新下载");
                    }

                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                        Log.d("TT", "下载完成，点击下载区域重新下载");
                    }

                    public void onInstalled(String fileName, String appName) {
                        Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                        Log.d("TT", "安装完成，点击下载区域打开");
                    }

                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }
                });
                // The pending request from showFullVideo is served as soon as this ad loads, shown
                // directly from the load callback.
                if (fullScreenAdLoadError) {
                    mttFullVideoAd.showFullScreenVideoAd(app, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    mttFullVideoAd = null;
                    fullScreenAdLoadError = false;
                }
            }

            public void onFullScreenVideoCached() {
                Log.d("TT", "FullVideoAd video cached");
            }
        });
    }

    /**
     * 原生信息流广告
     */
    private static void loadNativeExpressAd() {
        // Asks for one feed express ad at the 360x200 requested size. On error the feed container
        // is emptied.
        Log.d("TT", "----------------------加载原生信息流广告-------------");
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Config.NativeExpressId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(mExpressViewWidth, mExpressViewHeight)
                .setImageAcceptedSize(1920, 1080)
                .build();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            public void onError(int code, String message) {
                Log.d("TT", "----------------------原生信息流广告load error : " + code + "," + message);
                mExpressContainer.removeAllViews();
            }

            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list leaves the current feed view in place.
                if (ads == null || ads.size() == 0) {
                    Log.d("TT", "----------------------原生广告加载完成但是数量错误");
                    return;
                }
                Log.d("TT", "----------------------原生广告加载成功开始渲染");
                mTTExpressAd = ads.get(0);
                bindExpressAdListener(mTTExpressAd);
                mTTExpressAd.render();
            }
        });
    }

    /**
     * On render success the single view in the feed container is replaced, the container is
     * positioned vertically and its visibility follows mShowNativeExpressAd.
     */
    private static void bindExpressAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            public void onAdClicked(View view, int type) {
                Log.e("TT", "111------------点击信息流广告强行关闭");
            }

            public void onAdShow(View view, int type) {
            }

            public void onRenderFail(View view, String msg, int code) {
            }

            public void onRenderSuccess(View view, float width, float height) {
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
                if (mCurNativeExpressAdCenterPosY <= 0) {
                    // The rendered height is scaled to the screen width, then the container is
                    // pushed to the bottom. For a 1080x1920 screen and a 360x200 render: 1080 /
                    // 360 * 200 = 600, so y = 1920 - 600 = 1320.
                    mExpressContainer.setY(mPhoneHeight - mPhoneWidth / width * height);
                } else {
                    // Centres the scaled height on mCurNativeExpressAdCenterPosY: with a centre of
                    // 800 and a height of 600, y = 800 - 300 = 500. Nothing here assigns that
                    // field, so it stays 0 and the bottom branch is taken.
                    mExpressContainer.setY(mCurNativeExpressAdCenterPosY - ((mPhoneWidth / width * height) / 2));
                }
                // Visibility is taken from the flag rather than from the current state, so a hide
                // or show made while loading still holds.
                if (!mShowNativeExpressAd) {
                    mExpressContainer.setVisibility(View.INVISIBLE);
                } else {
                    mExpressContainer.setVisibility(View.VISIBLE);
                }
            }
        });
        // Both branches end the method, so feed ads get no download listener.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
    }

    /**
     * 原生广告Banner
     */
    private static void loadNativeExpressAdBanner() {
        Log.d(Config.LogTag, "----------------------加载原生信息流Banner广告-------------");
        // Uses the same 360x200 requested size as the feed slot but a different code id. The
        // result goes into the bottom feed-banner container.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Config.NativeExpressBannerId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(mExpressViewWidth, mExpressViewHeight)
                .setImageAcceptedSize(1920, 1080)
                .build();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            public void onError(int code, String message) {
                Log.d(Config.LogTag, "----------------------原生信息流Banner广告load error : " + code + "," + message);
                mExpressBannerContainer.removeAllViews();
            }

            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    Log.d(Config.LogTag, "----------------------原生广告加载完成但是数量错误");
                    return;
                }
                Log.d(Config.LogTag, "----------------------原生广告加载成功开始渲染");
                mTTExpressAdBanner = ads.get(0);
                bindExpressAdBannerListener(mTTExpressAdBanner);
                mTTExpressAdBanner.render();
            }
        });
    }

    private static void bindExpressAdBannerListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            public void onAdClicked(View view, int type) {
                Log.e(Config.LogTag, "111------------点击信息流广告强行关闭");
            }

            public void onAdShow(View view, int type) {
            }

            public void onRenderFail(View view, String msg, int code) {
            }

            // No setY is applied here. The container's bottom gravity places the view, and the
            // flag decides its visibility.
            public void onRenderSuccess(View view, float width, float height) {
                mExpressBannerContainer.removeAllViews();
                mExpressBannerContainer.addView(view);
                if (!mShowNativeExpressAdBanner) {
                    mExpressBannerContainer.setVisibility(View.INVISIBLE);
                } else {
                    mExpressBannerContainer.setVisibility(View.VISIBLE);
                }
            }
        });
        // Both branches end the method, so feed-banner ads get no download listener.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
    }

    /**
     * 原生广告插屏
     */
    private static void loadInteractionExpressAd() {
        Log.d("TT", "----------------------加载原生信息流广告-------------");
        // Loaded only on demand from showInteractionExpressAd. Load errors are ignored, and the ad
        // shows itself once it renders.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Config.InsertId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(mExpressViewWidth, mExpressViewHeight)
                .setImageAcceptedSize(1920, 1080)
                .build();
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            public void onError(int code, String message) {
            }

            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // The ad is stored in mTTAd, the same field used by the banner loader.
                mTTAd = ads.get(0);
                bindInteractionAdListener(mTTAd);
                mTTAd.render();
            }
        });
    }

    private static void bindInteractionAdListener(TTNativeExpressAd ad) {
        // AdInteractionListener adds onAdDismiss to the express callbacks. Here that callback and
        // the other lifecycle callbacks do nothing.
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            public void onAdClicked(View view, int type) {
            }

            public void onAdShow(View view, int type) {
            }

            public void onRenderFail(View view, String msg, int code) {
            }

            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "展示插屏广告");
                // The ad is shown as soon as it renders, so one showInteractionExpressAd call
                // leads to an interstitial with no further step.
                ad.showInteractionExpressAd(app);
            }

            public void onAdDismiss() {
            }
        });
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        // Attached only to download-type ads. It only updates the shared download flag.
        ad.setDownloadListener(new TTAppDownloadListener() {
            public void onIdle() {
            }

            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }
            }

            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            public void onInstalled(String fileName, String appName) {
            }
        });
    }

    /**
     * Each call starts a new load and nothing is cached, so the interstitial appears only after
     * the load and render have finished.
     */
    public static void showInteractionExpressAd() {
        loadInteractionExpressAd();
    }

}
