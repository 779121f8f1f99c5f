/*
 * Answers a reward status query synchronously: unlike the claim handlers, it posts nothing to the
 * UI thread and calls callbackSuccess before returning the empty success result. With skipReward
 * set, it reports canReceiveReward false and empty scene strings without touching the activity or
 * schema. Otherwise it resolves schema data and passes it to SchemaResolver2.getRewardStatus.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.minis.common.SchemaParserData;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;

import org.json.JSONException;
import org.json.JSONObject;

public final class RewardStatusHandler extends BaseBridgeMethod4 {
    public final WeakReference<Activity> activityReference;
    public final boolean skipReward;
    public final Function0<SchemaParserData> schemaProvider;
    public final boolean requireExactSchema;

    public RewardStatusHandler(WeakReference<Activity> activityReference,
                               BridgeConfig config,
                               boolean skipReward,
                               Function0<SchemaParserData> function0,
                               boolean requireExactSchema) {
        super(config);
        this.activityReference = activityReference;
        this.skipReward = skipReward;
        this.schemaProvider = function0;
        this.requireExactSchema = requireExactSchema;
    }

    @Override
    public final JSONObject invokeWithParams(Number callbackId, JSONObject params) {
        try {
            super.invokeWithParams(callbackId, params);
            // This check comes before the activity check, so a skipped reward succeeds even after
            // the Activity is gone.
            if (skipReward) {
                JSONObject result = new JSONObject();
                result.put("canReceiveReward", false);
                result.put("scene", "");
                result.put("rewardScene", "");
                callbackSuccess(callbackId, result);
                return BaseBridgeMethod4.buildSuccessResult(new JSONObject());
            }

            // The activity is only checked for presence; nothing below uses it.
            Activity activity = activityReference.get();
            if (activity == null) {
                return BaseBridgeMethod4.buildFailureResult(-1, null, "activity is null", new JSONObject());
            }

            // The order is the provider first, then MinisSession.defaultSchemaData, and the
            // default is used only when an exact schema is not required.
            SchemaParserData schemaData = schemaProvider == null ? null : schemaProvider.invoke();
            if (schemaData == null && !requireExactSchema) {
                schemaData = MinisSession.defaultSchemaData;
            }
            // This check can only fail with requireExactSchema true, because otherwise a null was
            // already replaced by the session default.
            if (requireExactSchema && schemaData == null) {
                return BaseBridgeMethod4.buildFailureResult(-1, null, "exact schema is null", new JSONObject());
            }

            RewardStatus rewardStatus = SchemaResolver2.getRewardStatus(schemaData);
            JSONObject result = new JSONObject();
            result.put("canReceiveReward", rewardStatus.canReceiveReward);
            result.put("scene", rewardStatus.scene);
            RewardScene rewardScene = rewardStatus.rewardScene;
            // Example: a null rewardScene, or a scene whose server value is null, sends
            // "rewardScene" as "", so the key is always a string.
            String rewardSceneValue = "";
            if (rewardScene != null) {
                String serverValue = rewardScene.getServerValue();
                if (serverValue != null) {
                    rewardSceneValue = serverValue;
                }
            }
            result.put("rewardScene", rewardSceneValue);
            callbackSuccess(callbackId, result);

            return BaseBridgeMethod4.buildSuccessResult(new JSONObject());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
