/*
 * Decides at launch whether the user must first accept the service agreement and privacy policy. A
 * stored AGREEMENT flag in the SETTING_INFOS preferences skips the question and goes straight to
 * AdmSdk.load_kaiping. Otherwise a dialog that can't be cancelled shows a message with two
 * clickable links. Agreeing stores the flag and then makes the same call, and refusing finishes
 * the activity. Each link opens WebWrapperActivity with its title and page address and asks for
 * the inner browser.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public class GameSplashActivity extends Activity {
    /**
     * Holds the most recently created instance, set in onCreate; nothing in this class clears it.
     */
    public static GameSplashActivity gameSplashActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameSplashActivity = this;
        // A missing key reads as false, so a first launch always reaches the dialog below.
        final SharedPreferences preferences = getSharedPreferences(Define.SETTING_INFOS, Context.MODE_PRIVATE);
        if (preferences.getBoolean(Define.AGREEMENT, false)) {
            AdmSdk.load_kaiping();
            // Returning here skips building the dialog; without it a user who already agreed would
            // be asked again.
            return;
        }
        // 首次启动：先请用户同意用户协议和隐私政策
        SpannableStringBuilder message = new SpannableStringBuilder("请阅读并同意");
        // Helper supplies each page address, and the link's visible text doubles as the web
        // screen's title.
        appendLink(message, "《用户协议》", Helper.getServiceAgreement(this));
        message.append("和");
        appendLink(message, "《隐私政策》", Helper.getPrivacyAgreement(this));
        message.append("后开始游戏。");
        // With setCancelable(false), back or an outside tap can't dismiss the dialog, so one of
        // the two buttons must be pressed.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("用户协议和隐私政策")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // The flag is written before load_kaiping, and commit writes
                        // synchronously, so a later launch skips the question whatever happens
                        // next.
                        preferences.edit().putBoolean(Define.AGREEMENT, true).commit();
                        AdmSdk.load_kaiping();
                    }
                })
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Refusing leaves the flag unset, so the next launch asks again, and no
                        // further screen is started.
                        finish();
                    }
                })
                .show();
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Appends text that opens url in the inner browser when clicked.
     */
    private void appendLink(SpannableStringBuilder message, final String title, final String url) {
        // start is read before appending, so the span covers exactly the new title: after the
        // 6-character prefix, the first link spans 6 to 12.
        int start = message.length();
        message.append(title);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended afterwards, such as 和, out of the link.
        message.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // WebWrapperActivityTest expects openInnerBrowser true to load the page in that
                // screen's own WebView rather than hand it to an outside browser.
                Intent intent = new Intent(GameSplashActivity.this, WebWrapperActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("mUrl", url);
                intent.putExtra("openInnerBrowser", true);
                startActivity(intent);
            }
        }, start, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
