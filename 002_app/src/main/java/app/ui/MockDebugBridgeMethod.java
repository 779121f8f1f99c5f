/*
 * Bridge handler that first rejects a null params object. While its Activity is alive, it then
 * posts a MockDebugRunnable with the params, the activity, the request id and the integer 6 to the
 * UI thread. Both failures return code -1 without sendResult, and success is returned before the
 * runnable runs.
 */
package app.ui;

import adapters.MockDebugRunnable;

import android.app.Activity;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class MockDebugBridgeMethod extends BaseBridgeMethod4 {

    public final WeakReference<Activity> activityRef;

    public MockDebugBridgeMethod(WeakReference<Activity> activityRef, BridgeContext4 context) {
        super(context);
        this.activityRef = activityRef;
    }

    @Override
    public JSONObject handleBridgeCall(Number requestId, JSONObject params) {
        super.handleBridgeCall(requestId, params);

        // Check if params are null
        if (params == null) {
            // The params check comes first, so a null params reports "params is null" even when
            // the Activity is also gone.
            return BaseBridgeMethod4.fail(-1, null, "params is null", new JSONObject());
        }

        // Check if activity is still valid
        Activity activity = activityRef.get();
        if (activity == null) {
            return BaseBridgeMethod4.fail(-1, null, "activity is null", new JSONObject());
        }

        // Run on UI thread
        activity.runOnUiThread(new MockDebugRunnable(
                this,
                params,
                activity,
                requestId,
                6
        ));

        // Return success
        return BaseBridgeMethod4.success(new JSONObject());
    }
}
