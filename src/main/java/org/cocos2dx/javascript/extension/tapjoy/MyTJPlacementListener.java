/*
 * Receives the Tapjoy SDK's callbacks for the placement that TapjoyWrapper registers, and logs
 * each one by name. Only three callbacks do more. A successful request hands the placement to the
 * wrapper singleton. Content becoming ready is reported to the JavaScript layer. A dismiss passes
 * control to the wrapper, which collects any earned currency.
 */
package org.cocos2dx.javascript.extension.tapjoy;

import android.util.Log;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class MyTJPlacementListener implements TJPlacementListener {

    private static String TAG = "TapjoyWrapper Listener:";

    @Override
    public void onRequestSuccess(TJPlacement placement) {
        Log.d(TAG,"onRequestSuccess");
        // Replaces the wrapper's stored placement with the one from this callback, so that
        // showContent acts on the placement that loaded.
        TapjoyWrapper.getInstance().setPlacement(placement);
    }

    @Override
    public void onRequestFailure(TJPlacement placement, TJError error) {
        Log.d(TAG,"onRequestFailure");
    }

    @Override
    public void onContentReady(TJPlacement placement) {
        Log.d(TAG,"onContentReady");
        // runOnGLThread queues the script onto the Cocos GL thread, where the JavaScript engine
        // runs, instead of evaluating it on the SDK's callback thread.
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc.BridgeAndroid.contentReady()");
            }
        });
    }

    @Override
    public void onContentShow(TJPlacement placement) {
        Log.d(TAG,"onContentShow");
    }

    @Override
    public void onContentDismiss(TJPlacement placement) {
        Log.d(TAG,"onContentDismiss");
        // The wrapper's mGetCoin flag decides whether this dismiss leads to a currency query.
        TapjoyWrapper.getInstance().onContentDismiss();
    }

    @Override
    public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {
        Log.d(TAG,"onPurchaseRequest");
    }

    @Override
    public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {
        Log.d(TAG,"onRewardRequest");
    }

    @Override
    public void onClick(TJPlacement placement) {
        Log.d(TAG,"onClick");
    }
}
