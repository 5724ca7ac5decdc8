/*
 * Checks AppActivity's two hooks: its main-looper handler turning what == 1 messages into one
 * AD_CALLBACK script call, and onActivityResult passing results on to YYBSdk.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The game screen. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    @Test
    public void aMessageWithWhatOneBecomesOneScriptCall() {
        Launch.game();
        Message other = Message.obtain(AppActivity.handler, 2, Arrays.asList("\"9\""));
        // A what == 2 message is sent first and must produce no script at all.
        AppActivity.handler.sendMessage(other);
        Message result = Message.obtain(AppActivity.handler, 1, Arrays.asList("\"1\"", "\"x\""));
        AppActivity.handler.sendMessage(result);
        Launch.idle(0);
        // TextUtils.join puts ", " between the already quoted arguments, giving
        // adHelper.onAdResult("1", "x").
        assertEquals(Arrays.asList(AppActivity.AD_CALLBACK + "(\"1\", \"x\")"), Launch.scripts());
    }

    @Test
    public void activityResultsGoOnToTheSignInSdk() {
        AppActivity game = Launch.game();
        Intent request = new Intent("request");
        game.startActivityForResult(request, 7);
        shadowOf(game).receiveResult(request, Activity.RESULT_OK, new Intent());
        // Activity.RESULT_OK is -1, which is why the logged line reads 7 -1.
        assertEquals(Arrays.asList("onActivityResult 7 -1"), Launch.logs("YSDKApi"));
    }
}
