/*
 * Opens WebWrapperActivity with the title, mUrl and openInnerBrowser extras that
 * GameSplashActivity sends, and checks both modes. With openInnerBrowser, the page loads in the
 * screen's WebView with LogoutFromApp and cityId appended. Web links stay inside it, other schemes
 * go to a system ACTION_VIEW intent, and back finishes the screen. Without the flag, the same
 * address goes to an outside browser and the screen finishes. The file chooser tests cover the
 * callback form and the older openFileChooser overloads.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.ixnozo.gobang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The web page screen. */
@RunWith(RobolectricTestRunner.class)
public class WebWrapperActivityTest {
    /**
     * The page already has a query, so the appended parameters are expected to join with &.
     */
    private static final String PAGE = "https://app.example/m/page?container=1";

    /**
     * When inner is false the extra is left out entirely rather than set to false.
     */
    private static WebWrapperActivity open(boolean inner) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebWrapperActivity.class)
                .putExtra("title", "page").putExtra("mUrl", PAGE);
        if (inner) {
            intent.putExtra("openInnerBrowser", true);
        }
        return Robolectric.buildActivity(WebWrapperActivity.class, intent).setup().get();
    }

    @Test
    public void innerBrowserLoadsThePageKeepsWebLinksAndClosesOnBack() {
        // cityId is read from SETTING_INFOS; with 12 stored, the loaded address must end in
        // &cityId=12.
        RuntimeEnvironment.getApplication().getSharedPreferences(Define.SETTING_INFOS, 0).edit()
                .putString("cityId", "12").commit();
        WebWrapperActivity page = open(true);
        WebView webView = page.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(PAGE + "&LogoutFromApp=1&cityId=12", shadow.getLastLoadedUrl());
        // JavaScript and DOM storage must both be switched on.
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());

        // An http link returns true yet loads in the same WebView, so no activity starts.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "http://app.example/next"));
        assertEquals("http://app.example/next", shadow.getLastLoadedUrl());
        assertNull(shadowOf(page).getNextStartedActivity());
        // A tel: link goes to the system as ACTION_VIEW, with the link as its data.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "tel:10086"));
        Intent system = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, system.getAction());
        assertEquals(Uri.parse("tel:10086"), system.getData());
        // With checkActivities(true), Robolectric throws from startActivity when no activity
        // resolves the intent; the noapp: link must still return true without that exception
        // escaping.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "noapp://open"));

        // The back view must finish the screen.
        page.findViewById(R.id.back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void outerBrowserGetsThePageAndTheScreenCloses() {
        WebWrapperActivity page = open(false);
        // Without the inner flag, the screen hands the page to ACTION_VIEW from onCreate and
        // finishes.
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // No cityId is stored in this test, so the address is expected to carry cityId=0.
        assertEquals(Uri.parse("https://app.example/m/page?container=1&LogoutFromApp=1&cityId=0"), browser.getData());
        assertTrue(page.isFinishing());
    }

    @Test
    public void chosenFileOrCancelGoesBackToThePage() {
        WebWrapperActivity page = open(true);
        WebView webView = page.findViewById(R.id.webView);
        // A one-element array lets the anonymous callback store a value that the test reads back.
        final Uri[][] received = new Uri[1][];
        ValueCallback<Uri[]> callback = new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                received[0] = value;
            }
        };
        Uri file = Uri.parse("content://files/photo.png");
        // The FileChooserParams is null here; the screen must still start an ACTION_CHOOSER for a
        // result.
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, callback, null);
        Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
        // A picked file comes back as the result's data and must reach the page as a one-element
        // array.
        assertArrayEquals(new Uri[]{file}, received[0]);

        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, callback, null);
        chooser = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(page).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        // A cancel with no data intent must answer the callback with null.
        assertNull(received[0]);
    }

    @Test
    public void olderWebViewsAskForImagesOrAnyFile() {
        WebWrapperActivity page = open(true);
        WebView webView = page.findViewById(R.id.webView);
        // openFileChooser is declared on MyWebChromeClient, so the client is cast to reach it.
        MyWebChromeClient client = (MyWebChromeClient) shadowOf(webView).getWebChromeClient();
        client.openFileChooser(null);
        assertEquals("image/*", chosenType(page));
        client.openFileChooser(null, "");
        assertEquals("*/*", chosenType(page));
        client.openFileChooser(null, "", "");
        // The one-argument and three-argument forms ask for images, while the two-argument form
        // with an empty type asks for any file.
        assertEquals("image/*", chosenType(page));
    }

    private static String chosenType(Activity page) {
        Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
        // The chooser wraps the actual pick intent in EXTRA_INTENT, whose MIME type is what was
        // asked for.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType();
    }
}
