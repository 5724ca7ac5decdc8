/*
 * Part of the stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which is not to be had
 * here. Holds what the stand-in's ads share: answering on the main looper, the plain coloured
 * placeholder that each ad shows, and a video that plays in a full-screen dialog for a while,
 * then closes.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

final class StandIn {
    static final long CACHE_MS = 1000;
    static final long PLAY_MS = 5000;
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandIn() {
    }

    static TextView placeholder(Context context, String word, int color) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        return view;
    }

    /** Shows the video, calls shown, then after PLAY_MS completed, then closes it and calls closed. */
    static void play(Activity activity, String word, int color, Runnable shown, final Runnable completed,
                     final Runnable closed) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(placeholder(activity, word, color));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                closed.run();
            }
        });
        dialog.show();
        shown.run();
        MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                completed.run();
                dialog.dismiss();
            }
        }, PLAY_MS);
    }
}
