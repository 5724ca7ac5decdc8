/*
 * Stand-in for the Cocos2d-x engine's JavaScript bridge: the engine that would run the game's
 * scripts is not part of this project, so evalString only logs the script it would run.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
