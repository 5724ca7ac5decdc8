/*
 * Shows a URL passed in the launching intent, either in this activity's WebView or in an external
 * app. onCreate reads the "mUrl" and "mCanGoBack" extras, and dispatch then calls openUrl(""),
 * which builds the address. The "openInnerBrowser" extra chooses between the two paths. On the
 * inner path, a MyWebChromeClient serves the page's file inputs, and onActivityResult routes the
 * picker result back through MyWebChromeClient.getInstance.
 */
package org.cocos2dx.javascript;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.ixnozo.gobang.R;

public class WebWrapperActivity extends FragmentActivity 
{
    private WebView mWebView = null;
    protected String mUrlParameter = "";
    public String mUrl;
    public boolean mCanGoBack = false;

    private void dispatch() {
        openUrl("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.webwrapper);
        // The title value is read and discarded. getExtras() must be non-null here, or onCreate
        // throws.
        getIntent().getExtras().getString("title");
        mUrl = getIntent().getExtras().getString("mUrl");
        mCanGoBack = getIntent().getExtras().getBoolean("mCanGoBack");
        dispatch();
    }

    private void openUrl(String urlParameter){
        String params = "";
        if (urlParameter.equals("")) {
            params = mUrl.contains("?") ? "&" : "?";
            SharedPreferences preferences = this.getSharedPreferences(Define.SETTING_INFOS,
                    Context.MODE_PRIVATE);
            String cityId = preferences.getString("cityId", "0");
            params = String.format("%s%sLogoutFromApp=1&cityId=%s", mUrl, params, cityId);
        } else {
            params = "";
            if (mCanGoBack) {
                params += "&canGoBack=true";
            }
        }
        if (isOpenInnerBrowser()) {
            openInnerBrowser(params);
        }
        else {
            openOuterBrowser(params);
        }
    }
    /**
     * The page gets JavaScript, DOM storage and no HTTP caching. The file-upload client is the
     * MyWebChromeClient instance that onActivityResult will later reach.
     */
    private void openInnerBrowser(String pageUrl){
        mWebView = findViewById(R.id.webView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.loadUrl(pageUrl);
        // 处理网页中的文件上传
        mWebView.setWebChromeClient(new MyWebChromeClient(this));
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links stay in this WebView. Any other scheme is offered to the
                // system as ACTION_VIEW, and if no app can take it the exception is swallowed.
                // Returning true in both cases stops the WebView from loading the URL itself.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    mWebView.loadUrl(url);
                    return true;
                }
                // 非http链接交给系统处理
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // 没有应用能打开这个链接
                }

                return true;
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 把文件选择的结果交回网页
        MyWebChromeClient.getInstance().upload(requestCode, resultCode, data);
    }

    protected void exit() {
        finish();
    }

    /**
     * Only the view with id back closes the activity; clicks from any other view are ignored.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }

    }

    public class shareInterface {

    }

    /**
     * finish runs right after the external app is started, so this activity does not stay on the
     * back stack.
     */
    private void openOuterBrowser(String params){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(params);
        intent.setData(content_url);
        startActivity(intent);
        finish();
    }
    private boolean isOpenInnerBrowser(){
        return getIntent().getBooleanExtra("openInnerBrowser", false);
    }
}
