/*
 * Registers a host JS API callback on the controller's runtime under the given name. The host's
 * data object is passed through unchanged.
 */
package app.ui;

import com.bytedance.amg.minigameruntime.api.IMiniGameRuntimeAPI;
import com.bytedance.amg.minigameruntime.api.agame.IAGameJSAPICallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class JsApiRegistrationTask implements Function0 {
    public final GameRuntimeController controller;
    public final String apiName;
    public final Object apiData;
    public final IAGameJSAPICallback callback;

    public JsApiRegistrationTask(GameRuntimeController controller, String apiName, Object apiData, IAGameJSAPICallback callback) {
        this.controller = controller;
        this.apiName = apiName;
        this.apiData = apiData;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        GameRuntimeController runtimeController = this.controller;
        String name = this.apiName;
        Object data = this.apiData;
        IAGameJSAPICallback iAGameJSAPICallback = this.callback;
        IMiniGameRuntimeAPI iMiniGameRuntimeAPI = runtimeController.runtime;
        // Without a runtime, the registration is dropped, and nothing in this task retries it.
        if (iMiniGameRuntimeAPI == null) {
            return Unit.INSTANCE;
        }
        // JsApiCallHandler wraps the host callback so that host exceptions reach the runtime as
        // failure JSON with code 1008 instead of escaping.
        iMiniGameRuntimeAPI.registerJSAPI(name, new JsApiCallHandler(iAGameJSAPICallback), data);
        return Unit.INSTANCE;
    }
}
