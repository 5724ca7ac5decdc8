/*
 * Stand-in for the ad SDK's splash ad: a plain coloured view with a skip button. Once a listener
 * is set, it reports the show when the view is on screen and the time over COUNTDOWN_MS later,
 * unless the skip button was clicked first.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

public class TTSplashAd {
    static final long COUNTDOWN_MS = 3000;
    private final FrameLayout view;
    private final Button skip;

    TTSplashAd(Context context) {
        view = new FrameLayout(context);
        view.addView(StandIn.placeholder(context, "开屏广告", Color.rgb(0x1E, 0x3A, 0x8A)));
        skip = new Button(context);
        skip.setText("跳过");
        view.addView(skip, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(final AdInteractionListener listener) {
        final Runnable timeOver = new Runnable() {
            @Override
            public void run() {
                listener.onAdTimeOver();
            }
        };
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.removeCallbacks(timeOver);
                listener.onAdSkip();
            }
        });
        // Posted to the view, these run only once it is attached to a window.
        view.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow(view, 0);
                view.postDelayed(timeOver, COUNTDOWN_MS);
            }
        });
    }
}
