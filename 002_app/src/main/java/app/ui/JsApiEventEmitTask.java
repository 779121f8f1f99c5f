/*
 * Emits a named JS API event, with optional data converted to JSON, to the controller's current
 * runtime.
 */
package app.ui;

import com.bytedance.amg.minigameruntime.api.IMiniGameRuntimeAPI;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class JsApiEventEmitTask implements Function0 {
    public final GameRuntimeController controller;
    public final String eventName;
    public final Map eventData;

    public JsApiEventEmitTask(GameRuntimeController controller, String eventName, Map eventData) {
        this.controller = controller;
        this.eventName = eventName;
        this.eventData = eventData;
    }

    @Override
    public final Object invoke() {
        GameRuntimeController runtimeController = this.controller;
        String name = this.eventName;
        Map data = this.eventData;
        IMiniGameRuntimeAPI iMiniGameRuntimeAPI = runtimeController.runtime;
        // With no runtime, the event is dropped rather than queued.
        if (iMiniGameRuntimeAPI == null) {
            return Unit.INSTANCE;
        }
        Object result;
        try {
            // Null data is passed to the runtime as null instead of an empty JSON object.
            iMiniGameRuntimeAPI.emitJSAPIEvent(name, data != null ? JsonConverter.mapToJson(data) : null);
            result = Unit.INSTANCE;
            ResultWrapper.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            ResultWrapper.constructor_impl(result);
        }
        ResultWrapper.exceptionOrNull_impl(result);
        return Unit.INSTANCE;
    }
}
