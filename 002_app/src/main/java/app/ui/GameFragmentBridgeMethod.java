/*
 * Bridge handler that resolves the game fragment and its activity, then posts a
 * GameFragmentRunnable with the integer 18 to the UI thread. Unlike GameExitBridgeMethod, it only
 * returns failure code 2 and sends nothing through sendResult.
 */
package app.ui;

import adapters.GameFragmentRunnable;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class GameFragmentBridgeMethod extends BaseBridgeMethod4 {
    public final WeakReference<MiniGameFragment> fragmentRef;

    public GameFragmentBridgeMethod(WeakReference<MiniGameFragment> fragmentRef, BridgeConfig config) {
        super(config);
        this.fragmentRef = fragmentRef;
    }

    @Override
    public JSONObject handleBridgeCall(Number requestId, JSONObject params) {
        super.handleBridgeCall(requestId, params);
        Fragment fragment = fragmentRef.get();
        if (fragment == null) {
            return BaseBridgeMethod4.fail(2, null, "fragment is null", new JSONObject());
        }
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return BaseBridgeMethod4.fail(2, null, "activity is null", new JSONObject());
        }
        // Success is returned right after posting, before the runnable executes.
        activity.runOnUiThread(new GameFragmentRunnable(this, requestId, fragment, 18));
        return BaseBridgeMethod4.success(new JSONObject());
    }
}
