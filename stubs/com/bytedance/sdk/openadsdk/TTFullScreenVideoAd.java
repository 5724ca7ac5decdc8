/*
 * Stand-in for the ad SDK's full-screen video: shown, it plays in a full-screen dialog, then
 * reports the show, the completion and the close.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;

/**
 * A coloured dialog shows for PLAY_MS instead of a video, and the scene arguments are ignored; in
 * this stub the bar-click and skip callbacks never fire.
 */
public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd() {
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        StandIn.play(activity, "全屏视频", Color.rgb(0x0F, 0x76, 0x6E), new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onVideoComplete();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onAdClose();
            }
        });
    }
}
