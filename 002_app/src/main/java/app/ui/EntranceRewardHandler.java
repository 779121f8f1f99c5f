/*
 * Handles the entrance reward bridge call. It checks the request synchronously, posts the real
 * work to the activity's UI thread, and answers at once with an empty success result. The page
 * gets the actual reply later through callbackSuccess or callbackFailure with the same callback
 * id, carrying an object built by toResultJson. EntranceRewardContext also reads schemaProvider
 * and requireExactSchema when it resolves schema data.
 */
package app.ui;

import Y.ARunnableS25S0400000_29_I1;

import android.app.Activity;

import com.ss.android.ugc.aweme.minis.common.SchemaParserData;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;

import org.json.JSONException;
import org.json.JSONObject;

public final class EntranceRewardHandler extends BaseBridgeMethod4 {
    /**
     * The reference is weak, so the handler does not keep a finished Activity alive; if it has
     * been cleared, the call fails with "activity is null".
     */
    public final WeakReference<Activity> activityReference;
    public final Function0<SchemaParserData> schemaProvider;
    public final boolean requireExactSchema;

    public EntranceRewardHandler(WeakReference<Activity> activityReference,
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
        // The checks run in order: params, then activity, then exact schema. The first failure
        // returns with code -1, and nothing is posted.
        super.invokeWithParams(callbackId, params);
        if (params == null) {
            return BaseBridgeMethod4.buildFailureResult(-1, null, "params is null", new JSONObject());
        }
        final Activity activity = activityReference.get();
        if (activity == null) {
            return BaseBridgeMethod4.buildFailureResult(-1, null, "activity is null", new JSONObject());
        }
        SchemaParserData schemaData = null;
        // An exact schema must resolve here, before posting; when it is not required, schemaData
        // stays null and the posted work receives null.
        if (requireExactSchema) {
            schemaData = schemaProvider == null ? null : schemaProvider.invoke();
            if (schemaData == null) {
                return BaseBridgeMethod4.buildFailureResult(-1, null, "exact schema is null", new JSONObject());
            }
        }
        activity.runOnUiThread(new ARunnableS25S0400000_29_I1(this, callbackId, params, activity, schemaData, 2));
        // This success only means the call was accepted; the outcome is delivered later through
        // the callback id.
        return BaseBridgeMethod4.buildSuccessResult(new JSONObject());
    }

    public static JSONObject toResultJson(EntranceRewardResult result) {
        try {
            JSONObject json = new JSONObject();
            // put leaves out keys whose value is null, so a null result yields an empty object and
            // partial results keep only their non-null fields.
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
