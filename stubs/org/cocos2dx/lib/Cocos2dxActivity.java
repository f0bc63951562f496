// Stand-in for the Cocos2d-x engine's activity (the engine is not served): a plain Activity whose
// GL thread is the main looper.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {

    /**
     * Posts to the main looper, unlike Cocos2d-x, which queues onto its GL thread.
     */
    public void runOnGLThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
