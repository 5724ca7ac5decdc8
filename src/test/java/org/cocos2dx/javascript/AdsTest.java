/*
 * Drives AdmSdk's static ad calls on the game screen reached through Launch.game. Launch.idle
 * advances the main looper, and Launch.scripts reads the script calls the game receives. As the
 * tests use it, CallAd's argument picks the ad: 1 a rewarded video, 2 a banner, 3 a full-screen
 * video. Results reach the game as AD_CALLBACK calls with a quoted code. Each test sets its ad id
 * first, and an empty id is the failure case.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The ads the game asks for through AdmSdk. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void rewardVideoPlaysAndTellsTheGameRewardThenClose() {
        Launch.game();
        AdmSdk.setVideoId("945000001");
        AdmSdk.CallAd(1);
        // idle(0) runs only work that is already queued, so the video dialog must appear with no
        // delay.
        Launch.idle(0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Launch.idle(10000);
        // The list compares in order: reward "1" must arrive before close "2" once 10000 ms have
        // passed.
        assertEquals(Arrays.asList(AppActivity.AD_CALLBACK + "(\"1\")", AppActivity.AD_CALLBACK + "(\"2\")"),
                Launch.scripts());

        // Calling the reward listener again after close must not add a third script call.
        AdmSdk.mRewardAdInteractionListener.onRewardVerify(false, 0, "", 0, "");
        Launch.idle(0);
        assertEquals(2, Launch.scripts().size());
    }

    @Test
    public void rewardVideoWithoutIdTellsTheGameItFailed() {
        Launch.game();
        AdmSdk.setVideoId("");
        AdmSdk.CallAd(1);
        Launch.idle(10000);
        assertNull(ShadowDialog.getLatestDialog());
        // An empty video id must show no dialog and report load failure "3".
        assertEquals(Arrays.asList(AppActivity.AD_CALLBACK + "(\"3\")"), Launch.scripts());
    }

    @Test
    public void bannerSitsAtTheBottomIsReplacedAndCloses() {
        AppActivity game = Launch.game();
        ViewGroup content = game.findViewById(android.R.id.content);
        AdmSdk.set_banner_size("", 600, 100);
        AdmSdk.CallAd(2);
        Launch.idle(0);
        // With an empty banner id nothing is added, and content keeps its single existing child.
        assertEquals(1, content.getChildCount());

        AdmSdk.set_banner_size("946000001", 600, 100);
        // -1 is the value of MATCH_PARENT, so the banner is expected to fill the width, with a
        // height of 150 and aligned to the bottom.
        AdmSdk.set_banner_pos(-1, 150);
        AdmSdk.CallAd(2);
        Launch.idle(0);
        AdmSdk.CallAd(2);
        Launch.idle(0);
        // The second CallAd(2) replaces the banner rather than stacking it, so content still has
        // exactly two children.
        assertEquals(2, content.getChildCount());
        ViewGroup container = (ViewGroup) content.getChildAt(1);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getChildAt(0).getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(150, params.height);
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);

        AdmSdk.close_banner();
        Launch.idle(0);
        // close_banner removes the banner container, leaving the one earlier child.
        assertEquals(1, content.getChildCount());

        AdmSdk.CallAd(2);
        Launch.idle(0);
        // The path is content child 1 (the container), then its child 0 (the banner view), then
        // that view's child 1, the dislike control; clicking it must remove the banner.
        View dislike = ((ViewGroup) ((ViewGroup) content.getChildAt(1)).getChildAt(0)).getChildAt(1);
        dislike.performClick();
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void fullScreenVideoShowsOnlyOnceCached() {
        Launch.game();
        AdmSdk.set_Interaction_size("947000001", 720, 1280);
        AdmSdk.CallAd(3);
        Launch.idle(0);
        // At idle(0) the full-screen video must not show yet; only after another 1000 ms, once it
        // is cached, does a dialog appear.
        assertNull(ShadowDialog.getLatestDialog());
        Launch.idle(1000);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void interactionAdShowsOnceRendered() {
        Launch.game();
        AdmSdk.set_Interaction_size("948000001", 600, 600);
        AdmSdk.show_Interaction0();
        Launch.idle(0);
        // show_Interaction0 must display the ad as soon as the looper runs, with no extra wait.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void gameInitialisesTheAdSdkWithItsAppId() {
        Launch.game();
        AdmSdk.csj_initAd("5001234");
        // Index 1 skips the init that MyApplication.onCreate already made with csj_app_id, so it
        // is this second call.
        assertEquals("init appId=5001234", Launch.logs("TTAdSdk").get(1));
    }
}
