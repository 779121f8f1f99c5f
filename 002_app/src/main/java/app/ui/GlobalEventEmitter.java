/*
 * Two-argument lambda that forwards an event name and its JSON payload to the
 * TTMStrategyCenterManager global strategy event stream, then returns Unit.
 */
package app.ui;

import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class GlobalEventEmitter extends LambdaBase implements Function2<String, JSONObject, Unit> {
    public GlobalEventEmitter() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(String str, JSONObject jSONObject) {
        // The third argument is passed as null.
        TTMStrategyCenterManager.com_tiktok_strategycenterengine_manager_TTMStrategyCenterManager_com_ss_android_ugc_aweme_ml_infra_eventstream_TTMGlobalStrategyEventLancet_asyncEmitEventToGlobalStrategyEventStream(
                str, jSONObject, null);
        return Unit.INSTANCE;
    }
}
