/*
 * Posts a host's answer to a JS API call back into the runtime as JSON, keyed by the call's
 * integer callback id.
 */
package app.ui;

import com.bytedance.amg.minigameruntime.api.IMiniGameRuntimeAPI;
import com.bytedance.amg.minigameruntime.api.agame.AGameJSBridgeCallbackInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class JsApiResponseTask implements Function0 {
    public final GameCallbackContext callbackContext;
    public final Integer callbackId;
    public final IMiniGameRuntimeAPI runtime;
    public final AGameJSBridgeCallbackInfo callbackInfo;

    public JsApiResponseTask(GameCallbackContext callbackContext, Integer callbackId, IMiniGameRuntimeAPI runtime, AGameJSBridgeCallbackInfo callbackInfo) {
        this.callbackContext = callbackContext;
        this.callbackId = callbackId;
        this.runtime = runtime;
        this.callbackInfo = callbackInfo;
    }

    @Override
    public final Object invoke() {
        GameCallbackContext context = this.callbackContext;
        Integer num = this.callbackId;
        IMiniGameRuntimeAPI iMiniGameRuntimeAPI = this.runtime;
        AGameJSBridgeCallbackInfo aGameJSBridgeCallbackInfo = this.callbackInfo;
        // A callback context that is already completed gets no further response. This task reads
        // the flag but never sets it.
        if (context.completed.get()) {
            return Unit.INSTANCE;
        }
        // Without a callback id or a runtime there is nowhere to post, so the response is dropped
        // silently.
        if (!(num == null || iMiniGameRuntimeAPI == null)) {
            int intValue = num.intValue();
            iMiniGameRuntimeAPI.postJSAPIResponse(intValue, JsonConverter.toJson(aGameJSBridgeCallbackInfo, null));
        }
        return Unit.INSTANCE;
    }
}
