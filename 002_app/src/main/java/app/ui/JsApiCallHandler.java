/*
 * Adapts a host IAGameJSAPICallback to the two-argument function the runtime calls. The JSON
 * parameters become a Map, the Integer callback id passes through, and the host's result is
 * converted back to JSON.
 */
package app.ui;

import com.bytedance.amg.minigameruntime.api.agame.AGameJSBridgeCallbackInfo;
import com.bytedance.amg.minigameruntime.api.agame.IAGameJSAPICallback;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class JsApiCallHandler implements Function2 {
    public final IAGameJSAPICallback callback;

    public JsApiCallHandler(IAGameJSAPICallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object result;
        IAGameJSAPICallback iAGameJSAPICallback = this.callback;
        JSONObject jSONObject = (JSONObject) obj;
        Integer callbackId = (Integer) obj2;
        try {
            result = JsonConverter.toJson(iAGameJSAPICallback.onCall(JsonConverter.toMap(jSONObject), callbackId), null);
        } catch (Throwable th) {
            String message = th.getMessage();
            if (message == null) {
                message = "Host JSAPI callback failed";
            }
            result = JsonConverter.toJson(new AGameJSBridgeCallbackInfo(false, null, Integer.valueOf(1008), message, null), null);
        }
        return result;
    }
}
