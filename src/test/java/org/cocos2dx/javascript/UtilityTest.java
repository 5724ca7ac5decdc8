/*
 * Checks Utility's device queries, vibration and clipboard copy on the game screen reached through
 * Launch.game. Some of these methods are private, so the call helper finds them by name through
 * reflection and invokes them as statics.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

/** Device info, as the game calls it (the engine's bridge reaches private statics too). */
@RunWith(RobolectricTestRunner.class)
public class UtilityTest {

    /**
     * Takes the first declared method with a matching name, so overloads are not told apart; the
     * null receiver in invoke works only for static methods.
     */
    private static Object call(String name, Object... args) throws Exception {
        for (Method method : Utility.class.getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                method.setAccessible(true);
                // invoke wraps and unwraps arguments, so the int 200 passed below travels as an
                // Integer and is unwrapped to fit the parameter.
                return method.invoke(null, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    @Test
    public void gameGetsTheDevicesValuesVibratesAndCopies() throws Exception {
        AppActivity game = Launch.game();
        shadowOf((TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE)).setImei(0, "860000000000001");
        // Both SIM slots get an IMEI so that the test can tell which slot is read.
        shadowOf((TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE)).setImei(1, "860000000000002");
        // A device answers Settings.System's android_id from Settings.Secure; Robolectric does not.
        Settings.System.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");

        assertEquals("com.ixnozo.gobang", Utility.getPackageName());
        assertEquals(Build.MODEL, Utility.getPhoneModel());
        assertEquals(Build.VERSION.RELEASE, Utility.getSystemVersion());
        assertEquals(Build.BRAND, Utility.getDeviceBrand());
        // getIMEI must return slot 1's value, not slot 0's.
        assertEquals("860000000000002", call("getIMEI"));
        assertEquals("a1b2c3", call("getAndroidID"));

        Vibrator vibrator = (Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE);
        call("vibratePhone", 0);
        // A duration of 0 must not start the vibrator.
        assertFalse(shadowOf(vibrator).isVibrating());
        call("vibratePhone", 200);
        assertTrue(shadowOf(vibrator).isVibrating());
        // The vibration must last exactly the requested 200 ms.
        assertEquals(200, shadowOf(vibrator).getMilliseconds());

        // copyToClipboard takes no Context, yet the text must land in the game's clipboard
        // service.
        Utility.copyToClipboard("五子棋");
        ClipboardManager clipboard = (ClipboardManager) game.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("五子棋", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
