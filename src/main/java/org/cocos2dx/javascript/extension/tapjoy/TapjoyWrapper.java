/*
 * Drives the Tapjoy SDK for a Cocos2d-x JavaScript game: it connects, loads and shows one
 * placement's content, and reports collected currency to the script layer through
 * cc.BridgeAndroid.getPower. init connects. On success it creates the placement with a
 * MyTJPlacementListener and requests content. showContent displays ready content and sets
 * mGetCoin. The listener's dismiss callback then runs onContentDismiss, which reads the balance,
 * spends all of it, reports the amount and requests the next content. All state lives in one
 * lazily created instance, and onStart and onStop forward the activity lifecycle to the SDK.
 */
package org.cocos2dx.javascript.extension.tapjoy;

import android.util.Log;

import com.tapjoy.TJConnectListener;
import com.tapjoy.TJGetCurrencyBalanceListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJSpendCurrencyListener;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

import org.cocos2dx.javascript.ExtensionManager;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class TapjoyWrapper {


    private String KEY_PLACEMENT = "TestPosition";
    static String KEY_TAPJOY = "YOUR_TAPJOY_SDK_KEY";

    private static TapjoyWrapper mInstance;
    private static String TAG = "TapjoyWrapper: ";
    private TJPlacement mPlacement = null;
    private boolean mGetCoin = false;

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static TapjoyWrapper getInstance() {
        if (mInstance == null) {
            mInstance = new TapjoyWrapper();
        }

        return mInstance;
    }

    public void setPlacement(TJPlacement placement) {
        mPlacement = placement;
    }

    public void init() {
        Hashtable<String, Object> connectFlags = new Hashtable<>();
        // Connect flags go to Tapjoy.connect and turn on the SDK's own logging.
        connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "true");

        TJConnectListener listener = new TJConnectListener() {
            @Override
            public void onConnectSuccess() {

                Log.d(TAG, "Connect onConnectSuccess");
                // initPlacement must run first, because requestContent dereferences mPlacement.
                initPlacement();
                requestContent();
            }

            @Override
            public void onConnectFailure() {
                Log.d(TAG, "Connect onConnectFailure");
            }
        };

        Tapjoy.connect(ExtensionManager.MainActivity().getApplicationContext(),KEY_TAPJOY,connectFlags,listener);
        // Clears any reward flag left from an earlier show.
        mGetCoin = false;

    }

    private void initPlacement(){
        MyTJPlacementListener listener = new MyTJPlacementListener();
        // The listener's onRequestSuccess may later overwrite mPlacement with the placement passed
        // to that callback.
        mPlacement = Tapjoy.getPlacement(KEY_PLACEMENT, listener);
    }

    public void onStart(){
        Log.d(TAG, "onStart: ");
        Tapjoy.onActivityStart(ExtensionManager.MainActivity());
    }

    public void onStop(){
        Log.d(TAG, "onStop: ");
        Tapjoy.onActivityStop(ExtensionManager.MainActivity());
    }


    //使用Placement
    public void showContent(){
        Log.d(TAG, "showContent.");
        // Showing needs both a placement and loaded content. Otherwise it only logs and leaves
        // mGetCoin unchanged.
        if(mPlacement != null && mPlacement.isContentReady()){
            mPlacement.showContent();
            // Marks that the next dismiss should collect currency.
            mGetCoin = true;
            Log.d(TAG, "isContentReady.");
        }else{
            Log.d(TAG, "Tapjoy SDK must finish connecting before showContent content.");
        }
    }


    public void requestContent() {
        // When connected, this expects mPlacement to be set by initPlacement. Before connection it
        // only logs.
        if (Tapjoy.isConnected()) {
            mPlacement.requestContent();
        } else {
            Log.d(TAG, "Tapjoy SDK must finish connecting before requesting content.");
        }
    }

    public void onContentDismiss(){

        // Ignores dismisses with no preceding successful showContent. The flag is cleared before
        // the query, so a repeated dismiss does not query twice.
        if(!mGetCoin){
            return;
        }

        mGetCoin = false;

        TJGetCurrencyBalanceListener listener = new TJGetCurrencyBalanceListener() {
            @Override
            public void onGetCurrencyBalanceResponse(String currencyName, int balance) {
                Log.i(TAG, "getCurrencyBalance returned " + currencyName + ":" + balance);

                // A zero balance still answers the script with getPower(0) and spends nothing.
                if(balance == 0){
                    Cocos2dxHelper.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString("cc.BridgeAndroid.getPower(0)");
                        }
                    });
                    return;
                }
                // Spends the whole balance. For example, a balance of 30 leads to
                // spendCurrency(30), and on success to getPower(30).
                spendCurrency(balance);
            }

            @Override
            public void onGetCurrencyBalanceResponseFailure(String error) {
                Log.i(TAG, "getCurrencyBalance error: " + error);
                // On failure the script still gets getPower(0), so it receives a reply.
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("cc.BridgeAndroid.getPower(0)");
                    }
                });
            }
        };

        Tapjoy.getCurrencyBalance(listener);
        // Requests the next content at once, without waiting for the asynchronous balance
        // response.
        requestContent();
    }

    private void spendCurrency(int balance){

        if(balance == 0){
            return;
        }

        // A final copy is needed for capture by the anonymous listener. The callback's own balance
        // parameter shadows it and carries the balance after spending.
        final int amount = balance;
        TJSpendCurrencyListener listener = new TJSpendCurrencyListener() {
            @Override
            public void onSpendCurrencyResponse(String currencyName, int balance) {
                Log.i(TAG, currencyName + ": balance:" + balance + "  amount:" + amount);
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // Reports the amount spent, not the remaining balance.
                        Cocos2dxJavascriptJavaBridge.evalString("cc.BridgeAndroid.getPower("+ amount + ")");
                    }
                });
            }

            @Override
            public void onSpendCurrencyResponseFailure(String error) {
                // On a spend failure the script receives no getPower call.
                Log.i(TAG, "spendCurrency error: " + error);
            }
        };

        Tapjoy.spendCurrency(amount, listener);
    }


}
