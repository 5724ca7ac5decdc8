package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import org.cocos2dx.lib.Cocos2dxActivity;

import java.util.List;

public class AppActivity extends Cocos2dxActivity {
    /**
     * The script function that receives the ads' results: "1" reward, "2" closed or skipped,
     * "3" load failure.
     */
    public static final String AD_CALLBACK = "adHelper.onAdResult";

    public static AppActivity appActivity;

    /**
     * A message with what == 1 carries a list of script arguments, already quoted, and becomes
     * one call of AD_CALLBACK in the game.
     */
    public static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                List<?> params = (List<?>) msg.obj;
                Utility.callJavaScript(AD_CALLBACK + "(" + TextUtils.join(", ", params) + ")");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appActivity = this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        YYBSdk.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
