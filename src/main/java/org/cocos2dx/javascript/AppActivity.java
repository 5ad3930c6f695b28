package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

import org.cocos2dx.javascript.extension.tapjoy.TapjoyWrapper;

/**
 * The game's launcher activity: starts the extensions and hands its start and stop to Tapjoy.
 */
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExtensionManager.init(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        TapjoyWrapper.getInstance().onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        TapjoyWrapper.getInstance().onStop();
    }
}
