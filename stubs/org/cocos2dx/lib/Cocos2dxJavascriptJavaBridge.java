// Stand-in for the Cocos2d-x engine's bridge into its JavaScript engine (the engine is not served):
// the script it is handed goes to the log under its own tag, so what the game receives can be read.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static final String TAG = "Cocos2dxJS";

    /**
     * Only logs, unlike Cocos2d-x, which runs the script in its JavaScript engine.
     */
    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}
