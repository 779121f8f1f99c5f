/*
 * Bridge handler that, while its Activity is still alive, posts a BridgeCallRunnable onto that
 * Activity's UI thread. The runnable carries this handler, the params, the request id and the
 * integer 24. Success is returned as soon as the task is posted.
 */
package app.ui;

import adapters.BridgeCallRunnable;

import android.app.Activity;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class ActivityBridgeMethodA extends BaseBridgeMethod4 {
    public final WeakReference<Activity> activityRef;

    public ActivityBridgeMethodA(WeakReference<Activity> activityRef, BridgeContext4 context) {
        super(context);
        this.activityRef = activityRef;
    }

    @Override
    public JSONObject handleBridgeCall(Number requestId, JSONObject params) {
        super.handleBridgeCall(requestId, params);
        Activity activity = activityRef.get();
        if (activity == null) {
            // A collected Activity yields code -1 with an empty data object, and nothing is
            // posted.
            return BaseBridgeMethod4.fail(-1, null, "activity is null", new JSONObject());
        }
        activity.runOnUiThread(new BridgeCallRunnable(this, params, requestId, 24));
        return BaseBridgeMethod4.success(new JSONObject());
    }
}
