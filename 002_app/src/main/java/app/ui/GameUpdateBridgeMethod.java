/*
 * Bridge handler that runs a fixed chain of guards, each of which can end the call through
 * failWithMessage. Only when every guard passes does it post a GameFragmentRunnable with the
 * integer 17 to the UI thread. Guard order decides the code the caller sees: a disabled update
 * manager gives 2, even in background mode. Background mode gives 3, a missing fragment or
 * activity gives 2, and no pending update gives 1.
 */
package app.ui;

import adapters.GameFragmentRunnable;

import android.app.Activity;

import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class GameUpdateBridgeMethod extends BaseBridgeMethod4 {
    public final WeakReference<MiniGameFragment> fragmentRef;
    /**
     * Fixed at construction. When true, every call that gets past the update-manager check fails
     * with code 3.
     */
    public final boolean background;

    public GameUpdateBridgeMethod(WeakReference<MiniGameFragment> fragmentRef, BridgeConfig config, boolean background) {
        super(config);
        this.fragmentRef = fragmentRef;
        this.background = background;
    }

    @Override
    public JSONObject handleBridgeCall(Number requestId, JSONObject params) {
        super.handleBridgeCall(requestId, params);
        if (!DebugFlags26.isUpdateManagerEnabled()) {
            return failWithMessage(2, requestId, "update manager disabled");
        }
        if (background) {
            return failWithMessage(3, requestId, "background load mode not supported");
        }
        MiniGameFragment fragment = fragmentRef.get();
        if (fragment == null) {
            return failWithMessage(2, requestId, "fragment is null");
        }
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return failWithMessage(2, requestId, "activity is null");
        }
        // The update check needs a live fragment for getAppInfo, so it runs only after the
        // fragment and activity guards.
        if (!UpdateChecker.hasUpdate(fragment.getAppInfo())) {
            return failWithMessage(1, requestId, "has no update");
        }
        activity.runOnUiThread(new GameFragmentRunnable(this, requestId, fragment, 17));
        return BaseBridgeMethod4.success(new JSONObject());
    }

    /**
     * Sends the error to the caller through sendResult and also returns it as a failure object, so
     * both channels carry the same code and message.
     */
    public final JSONObject failWithMessage(int code, Number requestId, String message) {
        try {
            JSONObject errorResult = new JSONObject();
            errorResult.put("error_code", code);
            errorResult.put("error_msg", message);
            sendResult(requestId, errorResult);
            return BaseBridgeMethod4.fail(code, null, message, new JSONObject());
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
