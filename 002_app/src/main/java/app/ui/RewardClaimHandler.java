/*
 * Handles the reward claim bridge call. It checks the request synchronously, posts the work to the
 * activity's UI thread, and answers at once with an empty success result. The page gets the actual
 * outcome later through callbackSuccess or callbackFailure with the same callback id, built by
 * toResultJson. RewardClaimContext also reads schemaProvider and requireExactSchema when it
 * resolves schema data.
 */
package app.ui;

import Y.ARunnableS13S0500000_29_I1;

import android.app.Activity;

import com.ss.android.ugc.aweme.minis.common.SchemaParserData;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;

import org.json.JSONException;
import org.json.JSONObject;

public final class RewardClaimHandler extends BaseBridgeMethod4 {
    /**
     * The reference is weak, so the handler does not keep a finished Activity alive; if it has
     * been cleared, the call fails with "activity is null".
     */
    public final WeakReference<Activity> activityReference;
    public final Function0<SchemaParserData> schemaProvider;
    public final boolean requireExactSchema;

    public RewardClaimHandler(WeakReference<Activity> activityReference,
                              BridgeConfig config,
                              Function0<SchemaParserData> function0,
                              boolean requireExactSchema) {
        super(config);
        this.activityReference = activityReference;
        this.schemaProvider = function0;
        this.requireExactSchema = requireExactSchema;
    }

    @Override
    public final JSONObject invokeWithParams(Number callbackId, JSONObject params) {
        // The checks run in order: params, activity, exact schema, then exact context provider.
        // The first failure returns with code -1, and nothing is posted.
        super.invokeWithParams(callbackId, params);
        if (params == null) {
            return BaseBridgeMethod4.buildFailureResult(-1, null, "params is null", new JSONObject());
        }
        Activity activity = activityReference.get();
        if (activity == null) {
            return BaseBridgeMethod4.buildFailureResult(-1, null, "activity is null", new JSONObject());
        }
        // With requireExactSchema false, schemaData and contextProvider both stay null and neither
        // check below can fail; with it true, a null from either aborts the call.
        SchemaParserData schemaData = requireExactSchema ? (schemaProvider == null ? null : schemaProvider.invoke()) : null;
        if (requireExactSchema && schemaData == null) {
            return BaseBridgeMethod4.buildFailureResult(-1, null, "exact schema is null", new JSONObject());
        }
        ContextProvider5 contextProvider = requireExactSchema ? getContextProvider() : null;
        if (requireExactSchema && contextProvider == null) {
            return BaseBridgeMethod4.buildFailureResult(-1, null, "exact Context is null", new JSONObject());
        }
        // The values checked above are passed to the runnable posted on the UI thread.
        activity.runOnUiThread(new ARunnableS13S0500000_29_I1(this, callbackId, params, contextProvider, activity, schemaData, 0));
        // This success only means the call was accepted; the result arrives later through the
        // callback id.
        return BaseBridgeMethod4.buildSuccessResult(new JSONObject());
    }

    public static JSONObject toResultJson(RewardClaimResult result) {
        try {
            JSONObject json = new JSONObject();
            // put leaves out keys whose value is null, so a null result yields an empty object.
            json.put("error_code", result != null ? result.getErrorCode() : null);
            json.put("error_msg", result != null ? result.getErrorMsg() : null);
            json.put("canReceiveReward", result != null ? result.getCanReceiveReward() : null);
            json.put("is_success", result != null ? result.isSuccess() : null);
            return json;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
