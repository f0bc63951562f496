/*
 * Runs the app under Robolectric, then replays script calls by reflection and plays out any
 * activities they start. Each call is split into a method name and String arguments. After each
 * call the main looper is drained, newly started activities are built and set up, five more
 * seconds of looper time pass, and activities that finished meanwhile are torn down.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * Does the host's part: Android starts the manifest's launcher activity and every activity it starts,
 * and the game's script calls the WDNativePlatform methods named in -Dcalls (name:arg, comma-separated).
 * Not a test; run it with -Dtest=GameLauncher.
 */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {

    @Test
    public void launch() throws Exception {
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent carries its component, which start needs to find the activity class.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = start(launch).get();
        List<ActivityController<? extends Activity>> started = new ArrayList<>();
        // An unset property splits to one empty string, which is skipped, so only the launch runs.
        for (String call : System.getProperty("calls", "").split(",")) {
            if (call.isEmpty()) {
                continue;
            }
            // Name first, then arguments: "customEvent:level_up" calls customEvent("level_up"),
            // and "showAd" calls showAd() with none. No argument can contain ':' or ','.
            String[] parts = call.split(":");
            Class<?>[] types = new Class<?>[parts.length - 1];
            Arrays.fill(types, String.class);
            System.out.println("> " + call);
            // invoke with a null target needs a static method; an unknown name or argument count
            // throws NoSuchMethodException and ends the run.
            WDNativePlatform.class.getMethod(parts[0], types).invoke(null, (Object[]) Arrays.copyOfRange(parts, 1, parts.length));
            shadowOf(getMainLooper()).idle();
            // Only intents started from the launcher activity are picked up here.
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                started.add(start(next));
            }
            // Five seconds of looper time lets delayed callbacks run, such as an ad's display time
            // ending, so activities that finish show as finishing below.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
            // Every controller started so far is checked after every call; the isDestroyed check
            // keeps one already torn down from being destroyed twice.
            for (ActivityController<? extends Activity> controller : started) {
                if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
                    controller.pause().stop().destroy();
                }
            }
        }
    }

    private static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity to resumed, so its onCreate has run before this returns.
        return Robolectric.buildActivity(type, intent).setup();
    }
}
