/*
 * Stand-in for the ad SDK's express ad (banner and interaction ad). render() answers on the main
 * looper with a plain coloured view of the requested size that holds a close button: clicking it
 * reports a dislike choice, and closes the ad when it is shown as an interaction ad.
 * showInteractionExpressAd shows the rendered view in a dialog.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * A fixed coloured view with a close button renders at the slot's size, and it never fails or
 * reports a click in this stub. The close button reports dislike choice 0 at once.
 */
public class TTNativeExpressAd {
    private final FrameLayout view;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;
    private Dialog dialog;

    TTNativeExpressAd(Context context, AdSlot slot, String word) {
        this.slot = slot;
        view = new FrameLayout(context);
        view.addView(StandIn.placeholder(context, word, Color.rgb(0xC2, 0x41, 0x0C)));
        Button close = new Button(context);
        close.setText("关闭");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dislike != null) {
                    dislike.onSelected(0, "不感兴趣", false);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        view.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike = callback;
    }

    /**
     * In this stub the listener is ignored, so no download is ever reported.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /**
     * This value is fixed in this stub, whereas the real SDK gives the loaded ad's own interaction
     * type.
     */
    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
    }

    public void setSlideIntervalTime(int intervalMs) {
    }

    public void render() {
        StandIn.MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
            }
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (listener instanceof AdInteractionListener) {
                    ((AdInteractionListener) listener).onAdDismiss();
                }
            }
        });
        dialog.show();
        listener.onAdShow(view, 0);
    }

    public void destroy() {
        listener = null;
        dislike = null;
    }
}
