/*
 * Tests the Tapjoy wrapper by launching the app's launcher activity under Robolectric and reading
 * back the Android log. Scripts meant for the game's JS are logged under the tag "JS", so each
 * test asserts on that ordered list. Currency is credited with Tapjoy.earnCurrency before content
 * is shown.
 */
package org.cocos2dx.javascript.extension.tapjoy;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.tapjoy.Tapjoy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.cocos2dx.javascript.ExtensionManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TapjoyWrapperTest {

    private static final String READY = "cc.BridgeAndroid.contentReady()";

    @Before
    public void setUp() {
        ShadowLog.stream = System.out;
        // Reset before every test because the key is static and another test sets it empty; a
        // non-empty key lets Tapjoy.connect succeed.
        TapjoyWrapper.KEY_TAPJOY = "YOUR_TAPJOY_SDK_KEY";
    }

    /** Launches the app from its manifest's launcher intent, as Android does. */
    private ActivityController<? extends Activity> start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // If the manifest has no launcher activity, this returns null and the next line throws a
        // NullPointerException.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<?> activity = Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so ExtensionManager.init
        // and the Tapjoy start both run.
        return Robolectric.buildActivity(activity.asSubclass(Activity.class), intent).setup();
    }

    /** Shows content through the game's JS entry and lets the person dismiss it. */
    private void showAndDismiss() {
        ExtensionManager.showContent();
        // The dismiss callback arrives as a task posted to the main looper, so it runs only when
        // the looper is idled here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Matches the tag exactly, so tags such as "TapjoyWrapper: " must include their trailing
     * characters.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void startConnectsAndJsGetsContentReady() throws Exception {
        start();
        assertEquals(asList(READY), logs("JS"));
    }

    @Test
    public void dismissPaysOutWholeBalanceAndRequestsNextContent() throws Exception {
        start();
        Tapjoy.earnCurrency(5);
        showAndDismiss();
        // Earning 5 and dismissing sends getPower(5) and leaves the balance at 0. Requesting the
        // next content then logs a second READY.
        assertEquals(asList(READY, "cc.BridgeAndroid.getPower(5)", READY), logs("JS"));
        assertTrue(logs("TapjoyWrapper: ").contains("coins: balance:0  amount:5"));
    }

    @Test
    public void zeroBalancePaysZero() throws Exception {
        start();
        // Spending 0 succeeds, because 0 is not greater than a balance of 0.
        showAndDismiss();
        assertEquals(asList(READY, "cc.BridgeAndroid.getPower(0)", READY), logs("JS"));
    }

    @Test
    public void showWhileNoContentIsReadyShowsNothing() throws Exception {
        start();
        Tapjoy.earnCurrency(2);
        // This shows the content and clears its ready flag. The second show, inside
        // showAndDismiss, finds nothing ready, so onContentShow and the payout happen once.
        ExtensionManager.showContent();
        showAndDismiss();
        assertEquals(1, Collections.frequency(logs("TapjoyWrapper Listener:"), "onContentShow"));
        assertEquals(asList(READY, "cc.BridgeAndroid.getPower(2)", READY), logs("JS"));
    }

    @Test
    public void emptyKeyFailsToConnectAndRequestsNothing() throws Exception {
        // An empty key makes connect fail, so no content is requested and JS receives nothing.
        TapjoyWrapper.KEY_TAPJOY = "";
        start();
        assertEquals(asList(), logs("JS"));
        assertFalse(Tapjoy.isConnected());
    }

    @Test
    public void activityStartAndStopReachSdk() throws Exception {
        start().pause().stop();
        assertEquals(asList("session start", "session stop"), logs("Tapjoy"));
    }
}
