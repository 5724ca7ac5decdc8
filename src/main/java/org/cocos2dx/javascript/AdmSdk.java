/*
 * Runs the TTAdSdk ad formats for the game: a splash ad on the splash activity, and a rewarded
 * video, a bottom banner and a full-screen interstitial on the main activity. CallAd is the
 * dispatch point. The setters (setVideoId, set_banner_size, set_banner_pos, set_Interaction_size)
 * fill static slot ids and sizes that each loader reads only when it runs, so they must be called
 * before the matching show. All state is kept in static fields shared across the SDK callbacks:
 * the loaded ad objects, the banner container and its parent view. Rewarded-video outcomes go back
 * to the game as a Message with what = 1, posted to AppActivity.handler, whose obj is a one-item
 * list holding a quoted code string.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.util.ArrayList;
import java.util.List;

public class AdmSdk {

    /**
     * Set by the full-screen load callback in show_Interaction and read later, when the SDK
     * reports that video as cached.
     */
    public static TTFullScreenVideoAd mttFullVideoAd;
    /**
     * Read once, when the class is first initialised, from GameSplashActivity.gameSplashActivity.
     * The class must therefore first be touched after that static is set, and these sizes are not
     * read again afterwards.
     */
    public static int width = GameSplashActivity.gameSplashActivity.getResources().getDisplayMetrics().widthPixels;
    public static int height = GameSplashActivity.gameSplashActivity.getResources().getDisplayMetrics().heightPixels;
    /**
     * Despite the name, onRenderSuccess passes these as the width and height of the banner's
     * RelativeLayout.LayoutParams, not as a position.
     */
    public static int banner_pos_x = ViewGroup.LayoutParams.WRAP_CONTENT;//-2包裹内容  -1填充  其它按照像素处理
    public static int banner_pos_y = ViewGroup.LayoutParams.WRAP_CONTENT;

    public static TTRewardVideoAd mttRewardVideoAd;
    private static boolean mHasShowDownloadActive = false;
    public static String rewardId = "";

    /**
     * Default to the screen width and 125 until set_banner_size replaces them. They are sent as
     * the expected express view size of the banner request.
     */
    public static int banner_width = width;
    public static int banner_height = 125;
    public static String bannerId = "";

    /**
     * Read only by show_Interaction0 as its express size. show_Interaction uses just
     * Interaction_id.
     */
    public static int Interaction_width = width;
    public static int Interaction_height = height;
    public static String Interaction_id = "";


    /**
     * Maps the game's ad code to a loader: 1 is the rewarded video, 2 the banner, 3 the
     * full-screen interstitial, and any other value only logs. Only the rewarded path posts itself
     * to the main looper; the banner and interstitial loads start on the calling thread.
     */
    public static void  CallAd(int type){
        Log.d("播放广告：",type+"");
        switch (type){
            case 1:
                play_reward_viode();
                break;
            case 2:
                show_banner();
                break;
            case 3:
                show_Interaction();
                break;
        }
    }
    /**
     * Passes the given id to MyApplication.csj_initAd for SDK setup.
     */
    public static void  csj_initAd(String id){
        MyApplication.csj_initAd(id);
    }

    /**
     * Takes effect at the next banner render, because onRenderSuccess reads these fields at that
     * point.
     */
    public static void set_banner_pos(int x,int y){
        banner_pos_x = x;
        banner_pos_y = y;
    }

    /**
     * Wires a loaded banner before render() is called. The render-success callback builds the view
     * hierarchy and the dislike callback removes it. Ads whose interaction type is download also
     * get a download listener that only logs; every other type returns early.
     */
    private static void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.d("横幅广告","广告被点击: ");
            }
            @Override
            public void onAdShow(View view, int type) {
                Log.d("横幅广告","广告展示: ");
            }
            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.d("横幅广告",view.toString());
            }
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // 渲染成功，展示广告
                Log.d("横幅广告","渲染成功: ");
               // Removes the previous banner's container from its old parent before it is
               // replaced. On the first render bannerContainer is null, so viewGroup does not need
               // to be set yet.
               if(bannerContainer != null) viewGroup.removeView(bannerContainer);
                // A full-screen, transparent RelativeLayout lets the bottom-align rule below place
                // the banner at the screen bottom, whatever the banner's own size.
                bannerContainer = new RelativeLayout(AppActivity.appActivity);

                bannerContainer.setBackgroundColor(Color.TRANSPARENT);
                RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
               bannerContainer.setLayoutParams(containerParams);

                // Looked up on each render and kept in a static, so that close_banner and the
                // dislike callback remove the container from this same parent.
                viewGroup = AppActivity.appActivity.findViewById(android.R.id.content);

                 bannerParams = new RelativeLayout.LayoutParams(banner_pos_x, banner_pos_y);
                // The banner is pinned to the bottom of the full-screen container.
                bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                view.setLayoutParams(bannerParams);//坐标

                bannerContainer.addView(view);

                // Inserting at index 1 needs the content view to already hold at least one child;
                // otherwise addView throws IndexOutOfBoundsException.
                viewGroup.addView(bannerContainer, 1);
            }
        });
        //dislike设置
        bindDislike(ad);
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                Log.d("横幅广告","点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    Log.d("横幅广告","下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d("横幅广告","下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d("横幅广告","下载失败，点击重新下载");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.d("横幅广告","点击安装");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.d("横幅广告","安装完成，点击图片打开");
            }
        });
    }
    /**
     * The banner most recently loaded by show_banner; close_banner destroys it.
     */
    public static TTNativeExpressAd mTTAd;
    private static FrameLayout mExpressContainer;
    public static ViewGroup viewGroup;
    public  static  RelativeLayout bannerContainer;
    public static RelativeLayout.LayoutParams bannerParams;
    /**
     * Posts to the main looper because views must be removed on the UI thread. It does nothing if
     * no banner has ever rendered. bannerContainer keeps its reference after removal.
     */
    public static void close_banner() {
        if (bannerContainer != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mTTAd.destroy();
                    viewGroup.removeView(bannerContainer);
                }
            });
        }
    }
    /**
     * When the user picks a dislike option, the banner container is taken off the content view;
     * mTTAd is not destroyed here.
     */
    public static void bindDislike(TTNativeExpressAd ad) {
        ad.setDislikeCallback(AppActivity.appActivity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                viewGroup.removeView(bannerContainer);
            }
            @Override
            public void onCancel() {

            }
            public void onRefuse() {

            }
        });
    }


    /**
     * Finishing the splash activity keeps it out of the back stack. This is called on skip, on
     * countdown end, on load timeout and on load error.
     */
    public static void goToMainActivity() {
        // 跳转MainActivity
        GameSplashActivity.gameSplashActivity.startActivity(new Intent(GameSplashActivity.gameSplashActivity, AppActivity.class));
        GameSplashActivity.gameSplashActivity.finish();
    }
//开屏广告加载
    public static void load_kaiping() {
        // Loads the splash ad, sized to the full screen, on the splash activity using the slot id
        // held in MyApplication. The error, timeout, skip and countdown-end paths each call
        // goToMainActivity.
        String csj_kp_id = MyApplication.csj_kp_id;
        Log.d("开屏广告ID",csj_kp_id);
        TTAdSdk.getAdManager().createAdNative(GameSplashActivity.gameSplashActivity)
                .loadSplashAd(new AdSlot.Builder()
                        .setCodeId(csj_kp_id)
                        .setImageAcceptedSize(width, height)
                        .build(), new TTAdNative.SplashAdListener() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        String adError = "onError: " + errorMsg;
                        Log.d("开屏广告错误",adError);
                        // A failed load goes on into the game too, as a timeout does.
                        goToMainActivity();
                    }

                    @Override
                    public void onSplashAdLoad(TTSplashAd ad) {
                        Log.d("开屏广告","加载成功");
                        View splashView = ad.getSplashView();
                        // Replaces the splash activity's whole layout with the ad view. The
                        // activity stays up until the ad is skipped or its countdown ends.
                        GameSplashActivity.gameSplashActivity.setContentView(splashView);

                        // 设置SDK的相关监听
                        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                                // 广告点击事件
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                // 广告展示事件
                            }

                            @Override
                            public void onAdSkip() {
                                // 广告跳过事件
                                goToMainActivity();
                            }

                            @Override
                            public void onAdTimeOver() {
                                // 广告倒计时结束事件
                                goToMainActivity();
                            }
                        });
                    }

                    @Override
                    public void onTimeout() {
                        // 广告加载超时事件
                        Log.d("开屏广告","加载超时");
                        goToMainActivity();
                    }
                });
    }


 //激励广告
    public static void setVideoId(String vid) {
        // Read when the request is built in play_reward_viode, so it must be set before CallAd(1).
        rewardId = vid;
    }

    /**
     * Builds and sends the request on the main thread. The result goes to
     * mLoadRewardVideoAdListener, which shows the video as soon as it loads.
     */
    public static void play_reward_viode() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // 初始化TTAdNative
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(rewardId)
                        .setAdCount(3)
                        .setExpressViewAcceptedSize(500, 500)
                        .setImageAcceptedSize(width, height)
                        .setUserID("user123")
                        .setMediaExtra("media_extra")
                        .build();
                TTAdSdk.getAdManager().createAdNative(AppActivity.appActivity).loadRewardVideoAd(adSlot, mLoadRewardVideoAdListener);
            }
        });
    }

    /**
     * Stored for the next show_banner call, where w and h become the expected express view size.
     */
    public static void set_banner_size(String bid,int w,int h){
        banner_height = h;
        banner_width = w;
        bannerId = bid;
    }

    //  横幅广告
   public static void show_banner() {
        // Requests one banner ad. Nothing appears until rendering succeeds inside the listener
        // that bindAdListener attaches.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(bannerId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(banner_width, banner_height)//期望view大小
                .build();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(AppActivity.appActivity);
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("横幅广告","load error : " + code + ", " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result is dropped without any message to the game.
                if (ads == null || ads.size() == 0){
                    return;
                }
                Log.d("横幅广告","播放成功");
                mTTAd = ads.get(0);
                // 30 * 1000 = 30000 is passed as the banner's slide interval.
                mTTAd.setSlideIntervalTime(30 * 1000);
                // Listeners are attached before render() so that the render-success callback,
                // which adds the view, is in place when rendering finishes.
                bindAdListener(mTTAd);
                mTTAd.render();//开始渲染广告
            }
        });
    }
    // 插屏广告
    public static void set_Interaction_size(String Iid,int w,int h){
        // show_Interaction reads only the id; the width and height are used by show_Interaction0.
        Interaction_height = h;
        Interaction_width = w;
        Interaction_id = Iid;
        Log.d("插屏广告",Interaction_width+" --"+Interaction_height);
    }
    /**
     * Loads a full-screen video ad with load type LOAD and shows it once the SDK reports it
     * cached. Load errors are ignored, and no message goes back to the game.
     */
    public static void show_Interaction() {
    AdSlot adSlot = new AdSlot.Builder()
            .setCodeId(Interaction_id)
            .setAdLoadType(TTAdLoadType.LOAD)
            .build();

    TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(AppActivity.appActivity);
     mTTAdNative.loadFullScreenVideoAd(adSlot,new TTAdNative.FullScreenVideoAdListener() {
        @Override
        public void onError(int code, String message) {
        }
        @Override
        public void onFullScreenVideoCached() { }
        @Override
        public void onFullScreenVideoAdLoad(final TTFullScreenVideoAd ad) {
            // Kept in the static field so the cached callback, which does the showing, can reach
            // it.
            mttFullVideoAd = ad;

            mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdShow() {
                }

                @Override
                public void onAdVideoBarClick() {

                }

                @Override
                public void onAdClose() {

                }

                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onSkippedVideo() {

                }
            });
        }

        // Shows the ad stored by onFullScreenVideoAdLoad, not this argument, so that load callback
        // must have fired first. The ad is tagged with the GAME_GIFT_BONUS scene.
        @Override
        public void onFullScreenVideoCached(TTFullScreenVideoAd fullScreenVideoAd) {
            mttFullVideoAd.showFullScreenVideoAd(AppActivity.appActivity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    });
}

    // 插屏广告
    public static void show_Interaction0() {

        // 1.创建AdSlot实例
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Interaction_id) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(Interaction_width, Interaction_height) //期望模板广告view的size
                .build();
        // 2.创建TTAdNative 对象
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(AppActivity.appActivity);
        // 3.调用请求广告Api
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.d("插屏广告失败", "onError: " + message);
            }
            // Takes the first ad in the list and renders it. The listener set next shows it as an
            // interstitial on the main activity only after rendering succeeds.
            @Override
            public void onNativeExpressAdLoad(final List<TTNativeExpressAd> ads) {
                Log.d("插屏广告", "开始渲染");
                final TTNativeExpressAd ttNativeExpressAd = ads.get(0);
                ttNativeExpressAd.render();
                ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("插屏广告", "广告被点击");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("插屏广告", "广告展示");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Log.d("插屏广告", "广告渲染失败" + msg + "---" + code);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        Log.d("插屏广告", "渲染成功");
                        ttNativeExpressAd.showInteractionExpressAd(AppActivity.appActivity);
                    }

                    @Override
                    public void onAdDismiss() {
                        Log.d("插屏广告", "关闭广告");
                    }
                });
            }
        });
    }

    //激励广告监听
    public static TTAdNative.RewardVideoAdListener mLoadRewardVideoAdListener = new TTAdNative.RewardVideoAdListener() {

        // A load failure sends code "3" to the game through AppActivity.handler.
        @Override
        public void onError(int code, String message) {
            Log.d("视频广告", "加载失败: "  + code + message);

            // Message.obtain takes a message from the pool. obj is a list with one string, the
            // code wrapped in double-quote characters, so "3" here is three characters long.
            Message msg = Message.obtain();
            List<String> paramList = new ArrayList<>();
            paramList.add("\"" + "3" + "\"");
            msg.obj = paramList;
            msg.what = 1;
            AppActivity.handler.sendMessage(msg);

        }

        @Override
        public void onRewardVideoCached() {
            Log.d("视频广告", "加载完成: ");
        }

        @Override
        public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

        }

        // Posts the show to the main looper. The interaction listener is attached first so that
        // onAdShow, close and reward callbacks reach mRewardAdInteractionListener.
        @Override
        public void onRewardVideoAdLoad(final TTRewardVideoAd ad) {
            Log.d("视频广告", "加载完成 开始播放: ");
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mttRewardVideoAd = ad;
                    mttRewardVideoAd.setRewardAdInteractionListener(mRewardAdInteractionListener);
                    mttRewardVideoAd.showRewardVideoAd(AppActivity.appActivity);
                    mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {//下载监听
                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }
                    });
                }
            });
        }
    };

    //激励广告播放状态
    public static TTRewardVideoAd.RewardAdInteractionListener mRewardAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {

        @Override
        public void onAdShow() {
            //广告显示
            Log.e("视频广告", "rewardVideoAd show");

        }

        @Override
        public void onAdVideoBarClick() {
            //点击video bar
            Log.e("视频广告", "rewardVideoAd bar click");
        }

        // Closing the video sends code "2". A verified reward sends "1" from onRewardVerify, so
        // one viewing can deliver both codes to the game.
        @Override
        public void onAdClose() {
            //广告关闭
            Log.e("视频广告", "rewardVideoAd close");
            Message msg = Message.obtain();
            List<String> paramList = new ArrayList<>();
            paramList.add("\"" + "2" + "\"");
            msg.obj = paramList;
            msg.what = 1;
            AppActivity.handler.sendMessage(msg);

        }

        // A skip sends the same code "2" as a close.
        @Override
        public void onSkippedVideo() {
            //跳过
            Message msg = Message.obtain();
            List<String> paramList = new ArrayList<>();
            paramList.add("\"" + "2" + "\"");
            msg.obj = paramList;
            msg.what = 1;
            AppActivity.handler.sendMessage(msg);

        }

        @Override
        public void onVideoComplete() {
            //广告播完毕
            Log.e("视频广告", "视频广告播放完毕");
        }

        @Override
        public void onVideoError() {
            //播放错误
            Log.e("视频广告", "视频广告播放错误");
        }

        // errorMsg is logged before the check. An unverified reward returns without sending
        // anything.
        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
            //发放奖励
            Log.e("视频广告", errorMsg.toString());
            if (!rewardVerify) {
                return;
            }
            // Sends "1", the reward code, to the game once the reward is verified.
            Message msg = Message.obtain();
            List<String> paramList = new ArrayList<>();
            paramList.add("\"" + "1" + "\"");
            msg.obj = paramList;
            msg.what = 1;
            AppActivity.handler.sendMessage(msg);
        }

        @Override
        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

        }
    };

}
