/*
 * Follows the launch path from the launcher intent. On a first launch the agreement dialog shows;
 * agreeing stores AGREEMENT and shows the splash ad, and after its countdown AppActivity starts
 * while the splash finishes. The other tests cover a later launch that asks nothing, skipping the
 * ad, a failing ad, refusing, and the two agreement links. Launch.idle advances the main looper's
 * clock so that delayed steps can be checked at fixed points.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Start and the agreement. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstLaunchAgreeingGoesThroughTheSplashAdToTheGame() {
        GameSplashActivity splash = Launch.splash();
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(question.isShowing());
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle(0) runs the posted work so the ad view is in place before it is inspected.
        Launch.idle(0);
        assertTrue(splash.getSharedPreferences(Define.SETTING_INFOS, 0).getBoolean(Define.AGREEMENT, false));
        View ad = content(splash).getChildAt(0);
        // The ad's first child must be a TextView carrying the splash ad label.
        assertEquals("开屏广告", ((TextView) ((ViewGroup) ad).getChildAt(0)).getText().toString());
        // No screen has started yet; the ad stays up until its countdown ends.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // 3000 ms is enough for the countdown here, while Launch.game waits 5000 ms for the same
        // step.
        Launch.idle(3000);
        AppActivity game = Launch.next(splash, AppActivity.class);
        assertTrue(splash.isFinishing());
        // AppActivity.onCreate sets appActivity, so the static must be this very instance.
        assertTrue(AppActivity.appActivity == game);
        // The game screen's content must hold exactly one child.
        assertEquals(1, content(game).getChildCount());
    }

    @Test
    public void laterLaunchAsksNothingAndSkippingTheAdGoesToTheGame() {
        // Storing the flag first makes onCreate skip the dialog.
        RuntimeEnvironment.getApplication().getSharedPreferences(Define.SETTING_INFOS, 0).edit()
                .putBoolean(Define.AGREEMENT, true).commit();
        GameSplashActivity splash = Launch.splash();
        Launch.idle(0);
        // No dialog may have been created at all.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        ((ViewGroup) content(splash).getChildAt(0)).getChildAt(1).performClick();
        // The ad's second child is clicked as the skip control, and AppActivity must start at
        // once, without any idling.
        Launch.next(splash, AppActivity.class);
    }

    @Test
    public void failedSplashAdGoesToTheGame() {
        String id = MyApplication.csj_kp_id;
        // An empty splash ad id makes the ad fail; the finally block restores the static so that
        // later tests in the same JVM see the previous value.
        MyApplication.csj_kp_id = "";
        try {
            GameSplashActivity splash = Launch.splash();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Launch.idle(0);
            // After a failed ad the game must start with no countdown wait.
            Launch.next(splash, AppActivity.class);
        } finally {
            MyApplication.csj_kp_id = id;
        }
    }

    @Test
    public void refusingClosesTheApp() {
        GameSplashActivity splash = Launch.splash();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Even after 5000 ms no screen starts, and the flag stays false.
        Launch.idle(5000);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.getSharedPreferences(Define.SETTING_INFOS, 0).getBoolean(Define.AGREEMENT, false));
    }

    @Test
    public void theAgreementsOpenInTheInnerBrowser() {
        GameSplashActivity splash = Launch.splash();
        TextView message = ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message);
        Spanned text = (Spanned) message.getText();
        // The loop expects the links in the order appendLink added them: service agreement first,
        // then privacy policy.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[] urls = {Helper.getServiceAgreement(splash), Helper.getPrivacyAgreement(splash)};
        for (int i = 0; i < 2; i++) {
            // onClick is called directly, and each started intent is taken before the next click
            // so the two don't mix.
            links[i].onClick(message);
            Intent intent = shadowOf(splash).getNextStartedActivity();
            assertEquals(WebWrapperActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(urls[i], intent.getStringExtra("mUrl"));
            assertTrue(intent.getBooleanExtra("openInnerBrowser", false));
        }
    }

    /**
     * Returns the android.R.id.content frame that holds the activity's views.
     */
    private static ViewGroup content(android.app.Activity activity) {
        return activity.findViewById(android.R.id.content);
    }
}
