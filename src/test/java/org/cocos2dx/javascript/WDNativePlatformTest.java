package org.cocos2dx.javascript;

import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Robolectric keeps WDNativePlatform's statics from test to test: each test starts AppActivity anew.
@RunWith(RobolectricTestRunner.class)
public class WDNativePlatformTest {

    private static AppActivity start() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static void idle(int seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void startAddsThreeHiddenContainersAndStartsTheLoads() {
        AppActivity activity = start();
        ViewGroup content = activity.findViewById(android.R.id.content);
        View[] containers = {WDNativePlatform.mBannerContainer, WDNativePlatform.mExpressContainer,
                WDNativePlatform.mExpressBannerContainer};
        for (View container : containers) {
            assertSame(content, container.getParent());
            assertEquals(View.INVISIBLE, container.getVisibility());
        }
        idle(1);
        assertEquals(1, WDNativePlatform.mBannerContainer.getChildCount());
        assertEquals(1, WDNativePlatform.mExpressContainer.getChildCount());
        assertTrue(logs("TT").stream().anyMatch(msg -> msg.endsWith("rewardVideoAd loaded")));
        assertTrue(logs("TT").contains("FullVideoAd video cached"));
    }
}
