/*
 * Stand-in for the ad SDK's ad loader. Every load answers on the main looper through the
 * listener given, as an ordinary fill would: onError for an empty code id, else one ad; a video
 * reports that it is cached CACHE_MS after it loaded.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/**
 * Each load is answered on the main looper with one locally built ad, or with onError(-1, ...)
 * when the code id is null or empty; unlike the real SDK, this stub makes no network request and
 * never calls onTimeout. The video loaders report both cached callbacks CACHE_MS (1 s) after the
 * load.
 */
public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    /** Answers onError when the slot has no code id, else runs fill on the main looper. */
    private void answer(final AdSlot slot, final Runnable fill, final ErrorListener error) {
        StandIn.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (slot.codeId == null || slot.codeId.isEmpty()) {
                    error.onError(-1, "code id is empty");
                } else {
                    fill.run();
                }
            }
        });
    }

    private interface ErrorListener {
        void onError(int code, String message);
    }

    public void loadSplashAd(AdSlot slot, final SplashAdListener listener) {
        answer(slot, new Runnable() {
            @Override
            public void run() {
                listener.onSplashAdLoad(new TTSplashAd(context));
            }
        }, listener::onError);
    }

    public void loadRewardVideoAd(AdSlot slot, final RewardVideoAdListener listener) {
        answer(slot, new Runnable() {
            @Override
            public void run() {
                final TTRewardVideoAd ad = new TTRewardVideoAd();
                listener.onRewardVideoAdLoad(ad);
                StandIn.MAIN.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onRewardVideoCached();
                        listener.onRewardVideoCached(ad);
                    }
                }, StandIn.CACHE_MS);
            }
        }, listener::onError);
    }

    public void loadFullScreenVideoAd(AdSlot slot, final FullScreenVideoAdListener listener) {
        answer(slot, new Runnable() {
            @Override
            public void run() {
                final TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
                listener.onFullScreenVideoAdLoad(ad);
                StandIn.MAIN.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFullScreenVideoCached();
                        listener.onFullScreenVideoCached(ad);
                    }
                }, StandIn.CACHE_MS);
            }
        }, listener::onError);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(slot, listener, "横幅广告");
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(slot, listener, "插屏广告");
    }

    private void loadExpressAd(final AdSlot slot, final NativeExpressAdListener listener, final String word) {
        answer(slot, new Runnable() {
            @Override
            public void run() {
                // This always gives a list of exactly one ad, whatever count was asked for, since
                // AdSlot here drops setAdCount.
                listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, slot, word)));
            }
        }, listener::onError);
    }
}
