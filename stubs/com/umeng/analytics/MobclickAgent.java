// Stand-in for Umeng's analytics client (the served one can't start under Robolectric): each event
// id goes to the log under its own tag instead of to Umeng's servers.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    public static final String TAG = "MobclickAgent";

    /**
     * Only logs; Umeng's client records the event for its analytics.
     */
    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, eventId);
    }
}
