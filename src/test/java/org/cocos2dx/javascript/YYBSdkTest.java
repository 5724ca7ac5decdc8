/*
 * Checks YYBSdk's sign-in flow against YSDKApi. initYSDK leaves its listeners in YSDKApi's static
 * fields, which the listener helper reads through reflection to play the SDK's part. Results reach
 * the game as ysdkHelper script calls with single-quoted, escaped arguments. The YSDKApi log
 * lists, in order, the SDK calls that each test expects YYBSdk to make.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/** YSDK, as the game calls it. */
@RunWith(RobolectricTestRunner.class)
public class YYBSdkTest {

    /** The listener that initYSDK gave the sign-in SDK, as the SDK would call it. */
    private static <T> T listener(String name) throws Exception {
        // getDeclaredField reaches a private field, and the test throws if no field has exactly
        // this name.
        Field field = YSDKApi.class.getDeclaredField(name);
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        T listener = (T) field.get(null);
        return listener;
    }

    @Test
    public void guestLoginReachesTheGameThenLogoutAndStopReachTheSdk() {
        Launch.game();
        // Before initYSDK, needYsdk must be false.
        assertFalse(YYBSdk.needYsdk());
        YYBSdk.initYSDK();
        YYBSdk.login();
        Launch.idle(0);
        List<String> scripts = Launch.scripts();
        assertEquals(1, scripts.size());
        // A guest login must send state '0' with a 36-character id of hex digits and dashes, the
        // layout of a UUID string.
        assertTrue(scripts.get(0).matches("ysdkHelper\\.loginState\\('0', '[-0-9a-f]{36}'\\)"));
        YYBSdk.stopGameTime();
        YYBSdk.logout();
        // After init and the guest login, stopGameTime logs a game-end report, and logout logs its
        // own call followed by a second game-end report.
        assertEquals(Arrays.asList("init false", "login Guest", "setAntiAddictGameEnd", "logout", "setAntiAddictGameEnd"),
                Launch.logs("YSDKApi"));
    }

    @Test
    public void failedLoginLogsOut() throws Exception {
        Launch.game();
        YYBSdk.initYSDK();
        UserListener users = listener("userListener");
        // Error code 1001 with a message containing an apostrophe: the quote must be
        // backslash-escaped inside the single-quoted argument.
        users.OnLoginNotify(new UserLoginRet(ePlatform.Guest, "it's", 1001));
        Launch.idle(0);
        assertEquals(Arrays.asList("ysdkHelper.loginState('1001', 'it\\'s')"), Launch.scripts());
        // A failed login must make YYBSdk call logout right after init.
        assertEquals(Arrays.asList("init false", "logout"), Launch.logs("YSDKApi"));
    }

    @Test
    public void noticeReachesTheGameEscapedAndIsReported() throws Exception {
        Launch.game();
        YYBSdk.initYSDK();
        AntiAddictRet notice = new AntiAddictRet();
        notice.type = 2;
        notice.ruleFamily = "xg_work_tip";
        notice.title = "It's \"late\"";
        // In the script, the content's backslash must become two backslashes and its newline a
        // backslash and n, while both quote kinds in the title are escaped.
        notice.content = "a\\b\nc";
        notice.url = "https://app.example/rules";
        AntiAddictListener antiAddict = listener("antiAddictListener");
        antiAddict.onTimeLimitNotify(notice);
        // The time-limit and login-limit notices must each send the same limitNotice call and
        // report ruleFamily once.
        antiAddict.onLoginLimitNotify(notice);
        Launch.idle(0);
        // The arguments are type, title, content and url in that order; ruleFamily goes only to
        // the report.
        String call = "ysdkHelper.limitNotice('2', 'It\\'s \\\"late\\\"', 'a\\\\b\\nc', 'https://app.example/rules')";
        assertEquals(Arrays.asList(call, call), Launch.scripts());
        assertEquals(Arrays.asList("init false", "reportAntiAddictExecute xg_work_tip", "reportAntiAddictExecute xg_work_tip"),
                Launch.logs("YSDKApi"));
    }
}
