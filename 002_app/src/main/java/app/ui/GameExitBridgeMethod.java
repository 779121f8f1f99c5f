/*
 * Bridge handler that exits the mini game. It reads the exitDirectly flag, resolves the game
 * fragment and its activity, and posts an ExitMiniProgramTask to the UI thread. When the fragment
 * or activity is gone, it pushes an error_code 2 result through sendResult and also returns a
 * failure, so the error shows on both channels. A returned success only means the exit task was
 * queued.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class GameExitBridgeMethod extends BaseBridgeMethod4 {
    public final WeakReference<MiniGameFragment> fragmentRef;

    public GameExitBridgeMethod(WeakReference<MiniGameFragment> fragmentRef, BridgeConfig config) {
        super(config);
        this.fragmentRef = fragmentRef;
    }

    @Override
    public JSONObject handleBridgeCall(Number requestId, JSONObject params) {
        try {
            super.handleBridgeCall(requestId, params);
            // Missing params are treated as empty, so optBoolean falls back to its default of
            // true.
            if (params == null) {
                params = new JSONObject();
            }
            boolean exitDirectly = params.optBoolean("exitDirectly", true);
            MiniGameFragment fragment = fragmentRef.get();
            if (fragment == null) {
                JSONObject errorResult = new JSONObject();
                errorResult.put("error_code", 2);
                errorResult.put("error_msg", "fragment is null");
                sendResult(requestId, errorResult);
                return BaseBridgeMethod4.fail(2, null, "fragment is null", new JSONObject());
            }
            HostActivity activity = fragment.getActivity();
            if (activity == null) {
                JSONObject errorResult = new JSONObject();
                errorResult.put("error_code", 2);
                errorResult.put("error_msg", "activity is null");
                sendResult(requestId, errorResult);
                return BaseBridgeMethod4.fail(2, null, "activity is null", new JSONObject());
            }
            activity.runOnUiThread(new ExitMiniProgramTask(this, requestId, exitDirectly, fragment, activity));
            return BaseBridgeMethod4.success(new JSONObject());
        } catch (JSONException e) {
            // A JSONException from put is rethrown unchecked, so handleBridgeCall needs no throws
            // clause.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
