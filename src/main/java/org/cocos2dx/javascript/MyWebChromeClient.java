/*
 * Connects a WebView page's file input to the Android system file picker and returns the chosen
 * file to the page. onShowFileChooser and the three openFileChooser overloads store the page's
 * callback and then launch an ACTION_GET_CONTENT chooser under FILE_SELECT_CODE. The hosting
 * activity must pass its onActivityResult arguments to upload, which answers whichever callback is
 * stored. Each constructor call records itself in a static weak reference, so the activity can
 * reach the newest client through getInstance.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

public class MyWebChromeClient extends WebChromeClient {

    /**
     * Single-Uri callback set by the openFileChooser overloads; it is not cleared after upload
     * answers it.
     */
    private ValueCallback<Uri> mUploadMessage = null;

    /**
     * Uri-array callback set by onShowFileChooser; it also stays set after being answered.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL = null;

    /**
     * Request code that upload checks; an OK result carrying any other code is ignored.
     */
    public final static int FILE_SELECT_CODE = 2;

    public ValueCallback<Uri[]> getmUploadCallbackAboveL() {
        return mUploadCallbackAboveL;
    }

    public ValueCallback<Uri> getmUploadMessage() {
        return mUploadMessage;
    }

    /**
     * Each construction replaces this reference, so getInstance returns the most recently built
     * client, or null once that client has been garbage-collected.
     */
    private static WeakReference<MyWebChromeClient> myWebChromeClient;

    protected FragmentActivity mActivity;

    public MyWebChromeClient(FragmentActivity activity) {
        mActivity = activity;
        myWebChromeClient = new WeakReference<>(this);
    }

    public static MyWebChromeClient getInstance() {
        return myWebChromeClient.get();
    }

    /**
     * Any result other than RESULT_OK answers a stored callback with null, so the page learns the
     * pick ended without a file; the single-Uri callback wins when both are set. On OK, the
     * callback is chosen by SDK level rather than by which one is stored.
     */
    public void upload(int requestCode, int resultCode, Intent data) {
        if (resultCode != FragmentActivity.RESULT_OK) {
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            } else if (mUploadCallbackAboveL != null) { //5.0以上的回调
                mUploadCallbackAboveL.onReceiveValue(null);
            }
            return;
        }
        if (requestCode == FILE_SELECT_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Only the one Uri from data.getData() is passed back, so a multi-select result
                // would deliver just that single entry.
                Uri[] results = new Uri[]{data.getData()};//假设我们只要选一个进行上传
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(results);//从选择文件的页面返回后向WebView的网页进行回调数据
                }
            } else {
                Uri result = data.getData();
                //5.0以下的回调
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(result);
                }
            }
        }
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        mUploadMessage = uploadMsg;

        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        /*
         * 根据返回码回调onActivityResult方法
         * */
        mActivity.startActivityForResult(Intent.createChooser(i, "File Chooser"), FILE_SELECT_CODE);
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        /*
         * 根据返回码回调onActivityResult方法
         * */
        mActivity.startActivityForResult(Intent.createChooser(i, "File Browser"), FILE_SELECT_CODE);
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        /*
         * 根据返回码回调onActivityResult方法
         * */
        mActivity.startActivityForResult(Intent.createChooser(i, "File Chooser"), FILE_SELECT_CODE);
    }

    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        mUploadCallbackAboveL = filePathCallback;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        /*
         * 根据返回码回调onActivityResult方法
         * */
        mActivity.startActivityForResult(
                Intent.createChooser(i, "File Browser"),
                FILE_SELECT_CODE);
        return true;
    }
}
