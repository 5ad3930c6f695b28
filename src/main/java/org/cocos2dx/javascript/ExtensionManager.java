package org.cocos2dx.javascript;

import android.app.Activity;

import org.cocos2dx.javascript.extension.tapjoy.TapjoyWrapper;

/**
 * Keeps the game's activity for the extensions, starts them, and gives the game's JS its way in.
 */
public class ExtensionManager {

    private static Activity mActivity;

    public static Activity MainActivity() {
        return mActivity;
    }

    public static void init(Activity activity) {
        mActivity = activity;
        TapjoyWrapper.getInstance().init();
    }

    // Called from JS through jsb reflection, which calls static methods only.
    public static void showContent() {
        TapjoyWrapper.getInstance().showContent();
    }
}
