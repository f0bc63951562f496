/*
 * Checks WDNativePlatform's script-facing calls against the stub ad SDK, reading results from
 * logs: script sent back to the game under the bridge's tag, analytics events under
 * MobclickAgent's. Each test starts AppActivity and advances the main looper by whole seconds so
 * the stubs' delayed loads, renders and video callbacks run. It then inspects the three ad
 * containers, shown dialogs, started intents or logged script. Tests that set TTAdSdk.noFill or
 * closeVideoEarly clear them in finally, since those flags are static and would otherwise carry
 * into later tests.
 */
package org.cocos2dx.javascript;

import android.app.Dialog;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.umeng.analytics.MobclickAgent;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Robolectric keeps WDNativePlatform's statics from test to test: each test starts AppActivity anew.
@RunWith(RobolectricTestRunner.class)
public class WDNativePlatformTest {

    private static AppActivity start() {
        // setup() takes the activity through onCreate to resumed, so TTAdManagerHolder.init and
        // WDNativePlatform.init have run when this returns.
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static void idle(int seconds) {
        // Runs every posted task that falls due within the span; idle(0) runs only what is due
        // now, such as posts with no delay.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    // The game's script calls in from the GL thread, so a call's UI work waits for the main looper.
    private static void fromGameThread(Runnable calls) throws InterruptedException {
        Thread thread = new Thread(calls);
        thread.start();
        // Joining before the looper is advanced means every call is made before any of the UI work
        // they post runs.
        thread.join();
    }

    private static List<String> logs(String tag) {
        // Message text only, in the order logged, so whole lists can be compared with
        // assertEquals.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private static List<String> js() {
        return logs(Cocos2dxJavascriptJavaBridge.TAG);
    }

    private static String video(String result) {
        // Exact script expected for a reward video result; e.g. video("1") gives
        // window.wdNativeVideoResult('1').
        return "window.wdNativeVideoResult('" + result + "')";
    }

    private static String fullScreen(String result) {
        return "window.wdFullScreenAdResult('" + result + "')";
    }

    @Test
    public void startAddsThreeHiddenContainersAndStartsTheLoads() {
        AppActivity activity = start();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // All three containers hang directly off the content frame and start invisible, before any
        // ad has arrived.
        View[] containers = {WDNativePlatform.mBannerContainer, WDNativePlatform.mExpressContainer,
                WDNativePlatform.mExpressBannerContainer};
        for (View container : containers) {
            assertSame(content, container.getParent());
            assertEquals(View.INVISIBLE, container.getVisibility());
        }
        // One second covers the stub's 200 ms loads and their zero-delay renders, after which the
        // banner and feed containers each hold one rendered view.
        idle(1);
        assertEquals(1, WDNativePlatform.mBannerContainer.getChildCount());
        assertEquals(1, WDNativePlatform.mExpressContainer.getChildCount());
        // Both video loads answered at start-up, as their messages under the TT tag show.
        assertTrue(logs("TT").stream().anyMatch(msg -> msg.endsWith("rewardVideoAd loaded")));
        assertTrue(logs("TT").contains("FullVideoAd video cached"));
    }

    @Test
    public void rewardVideoPlayedToItsEndGivesOneAndBeforeLoadGivesErrorThenPlaysOnArrival() throws Exception {
        start();
        idle(1);
        // The loaded ad's callbacks are posted with no delay, so idle(0) is enough for the result
        // '1'.
        WDNativePlatform.showAd();
        idle(0);
        assertEquals(List.of(video("1")), js());
        // The ad just shown is used up and its replacement is still loading. This call answers
        // 'error' at once, yet the replacement arriving within the next second plays it and gives
        // a second '1'.
        WDNativePlatform.showAd();
        idle(0);
        assertEquals(List.of(video("1"), video("error")), js());
        idle(1);
        assertEquals(List.of(video("1"), video("error"), video("1")), js());
        // Two calls back to back from the game thread add exactly one more '1' once the looper
        // runs.
        fromGameThread(() -> {
            WDNativePlatform.showAd();
            WDNativePlatform.showAd();
        });
        idle(0);
        assertEquals(List.of(video("1"), video("error"), video("1"), video("1")), js());
    }

    @Test
    public void fullScreenVideoGivesOneOnCloseAndBeforeLoadGivesErrorThenPlaysOnArrival() throws Exception {
        start();
        idle(1);
        WDNativePlatform.showFullVideo();
        idle(0);
        assertEquals(List.of(fullScreen("1")), js());
        WDNativePlatform.showFullVideo();
        idle(0);
        // Before its next load answers, a full-screen request reports 'error' through the reward
        // video's result function, not wdFullScreenAdResult.
        assertEquals(List.of(fullScreen("1"), video("error")), js());
        idle(1);
        assertEquals(List.of(fullScreen("1"), video("error"), fullScreen("1")), js());
        fromGameThread(() -> {
            WDNativePlatform.showFullVideo();
            WDNativePlatform.showFullVideo();
        });
        idle(0);
        assertEquals(List.of(fullScreen("1"), video("error"), fullScreen("1"), fullScreen("1")), js());
    }

    @Test
    public void videosClosedEarlyTogetherEachSendTheirOwnResult() {
        // The flag is read when each video is shown, so both skip: the reward video sends '0'
        // while the full-screen one still sends '1', in the order they were shown.
        TTAdSdk.closeVideoEarly = true;
        try {
            start();
            idle(1);
            WDNativePlatform.showAd();
            WDNativePlatform.showFullVideo();
            idle(0);
            assertEquals(List.of(video("0"), fullScreen("1")), js());
        } finally {
            TTAdSdk.closeVideoEarly = false;
        }
    }

    @Test
    public void bannerShowsHidesIsReplacedByANewRenderAndEmptiedByAFailedLoad() {
        start();
        idle(1);
        // Kept to compare with the view that replaces it.
        View banner = WDNativePlatform.mBannerContainer.getChildAt(0);
        WDNativePlatform.showBannerAd();
        assertEquals(View.VISIBLE, WDNativePlatform.mBannerContainer.getVisibility());
        // Hiding takes effect at once, and within the next second the container holds a freshly
        // rendered banner in place of the old one.
        WDNativePlatform.hideBannerAd();
        assertEquals(View.INVISIBLE, WDNativePlatform.mBannerContainer.getVisibility());
        idle(1);
        assertEquals(1, WDNativePlatform.mBannerContainer.getChildCount());
        assertNotSame(banner, WDNativePlatform.mBannerContainer.getChildAt(0));
        TTAdSdk.noFill = true;
        try {
            // With noFill set, the reload after this hide fails and the container is left empty.
            WDNativePlatform.hideBannerAd();
            idle(1);
            assertEquals(0, WDNativePlatform.mBannerContainer.getChildCount());
        } finally {
            TTAdSdk.noFill = false;
        }
    }

    @Test
    public void feedSitsAtTheBottomAndFollowsItsOwnLastShowOrHideNotTheBanners() {
        AppActivity activity = start();
        // Asked for before the start-up loads answer; the banner hide in between doesn't affect
        // it, and the feed shows once rendered.
        WDNativePlatform.showFeedAd();
        WDNativePlatform.hideBannerAd();
        idle(1);
        assertEquals(1, WDNativePlatform.mExpressContainer.getChildCount());
        assertEquals(View.VISIBLE, WDNativePlatform.mExpressContainer.getVisibility());
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The feed is 200 dp high on a 360-wide design scaled to the screen width; e.g. a screen
        // 320 px wide and 470 px high gives 470 - 320/360*200 ≈ 292.2 px.
        float y = metrics.heightPixels - metrics.widthPixels / 360f * 200f;
        assertEquals(y, WDNativePlatform.mExpressContainer.getY(), 0.01f);
        // Hiding the feed and then showing the banner leaves the feed invisible, because it
        // follows only its own show and hide calls.
        WDNativePlatform.hideFeedAd();
        WDNativePlatform.showBannerAd();
        idle(1);
        assertEquals(View.INVISIBLE, WDNativePlatform.mExpressContainer.getVisibility());
    }

    @Test
    public void feedBannerShownAfterStartHoldsItsRenderedAd() {
        start();
        // Shown before its ad has loaded, the feed banner becomes visible with one view once its
        // load and render finish.
        WDNativePlatform.showFeedBannerAd();
        idle(1);
        assertEquals(View.VISIBLE, WDNativePlatform.mExpressBannerContainer.getVisibility());
        assertEquals(1, WDNativePlatform.mExpressBannerContainer.getChildCount());
    }

    @Test
    public void interstitialShowsItsOwnRenderedAdWhileTheBannerReloads() {
        AppActivity activity = start();
        idle(1);
        // The interstitial is asked for alongside a banner reload; its dialog must show a view of
        // its own, not the banner's.
        WDNativePlatform.showInteractionExpressAd();
        WDNativePlatform.hideBannerAd();
        idle(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View shown = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertNotSame(WDNativePlatform.mBannerContainer.getChildAt(0), shown);
        float density = activity.getResources().getDisplayMetrics().density;
        // 200 dp in pixels; e.g. at density 1.5 that is 300.
        assertEquals(Math.round(200 * density), shown.getLayoutParams().height);
    }

    @Test
    public void interstitialThatFindsNoAdLeavesTheFeedOnScreen() {
        start();
        WDNativePlatform.showFeedAd();
        idle(1);
        TTAdSdk.noFill = true;
        try {
            // The interstitial's load fails, and the feed's one view stays in its container.
            WDNativePlatform.showInteractionExpressAd();
            idle(1);
            assertEquals(1, WDNativePlatform.mExpressContainer.getChildCount());
        } finally {
            TTAdSdk.noFill = false;
        }
    }

    @Test
    public void splashShowsItsAdAndFinishesWhenItsTimeIsOverOrItsLoadFails() {
        AppActivity activity = start();
        // showSplashAd only asks Android to start SplashActivity; Robolectric records the intent,
        // and the test builds that activity itself.
        WDNativePlatform.showSplashAd();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        idle(1);
        // The content frame's first child is the FrameLayout SplashActivity made, now holding the
        // ad view.
        ViewGroup container = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, container.getChildCount());
        assertFalse(splash.isFinishing());
        // Five more seconds pass the ad's 3 s display time, whose time-over callback finishes the
        // splash.
        idle(5);
        assertTrue(splash.isFinishing());
        TTAdSdk.noFill = true;
        try {
            // A second splash from the same intent gets onError while noFill is set and finishes
            // within the second.
            SplashActivity failed = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
            idle(1);
            assertTrue(failed.isFinishing());
        } finally {
            TTAdSdk.noFill = false;
        }
    }

    @Test
    public void customEventReachesAnalyticsWithItsId() {
        start();
        // The event id reaches MobclickAgent unchanged and is logged under its tag.
        WDNativePlatform.customEvent("level_up");
        assertEquals(List.of("level_up"), logs(MobclickAgent.TAG));
    }
}
