package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Test helper: starts the app from its launcher intent, as the device does. */
final class Launch {
    private Launch() {
    }

    static GameSplashActivity splash() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(GameSplashActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(GameSplashActivity.class, intent).setup().get();
    }

    /** A later launch (agreement given) through the splash ad's countdown to the game screen. */
    static AppActivity game() {
        RuntimeEnvironment.getApplication().getSharedPreferences(Define.SETTING_INFOS, 0).edit()
                .putBoolean(Define.AGREEMENT, true).commit();
        GameSplashActivity splash = splash();
        idle(5000);
        return next(splash, AppActivity.class);
    }

    /** Starts the activity that from has started, which must be of the given class. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The scripts the game has been given to run, in order. */
    static List<String> scripts() {
        return logs(Cocos2dxJavascriptJavaBridge.TAG);
    }

    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
