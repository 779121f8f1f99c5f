/*
 * No-argument lambda that emits a timer-up event carrying the timer name to the global strategy
 * event stream, then returns Unit. Any throwable, including the checked JSONException from put, is
 * rethrown unchanged through the sneaky-throw helper rather than wrapped.
 */
package app.ui;

import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class TimerIsUpReporter extends LambdaBase implements Function0 {
    public final String timerName;

    public TimerIsUpReporter(String name) {
        super(0);
        timerName = name;
    }

    @Override
    public final Object invoke() {
        try {
            JSONObject data = new JSONObject();
            data.put("timer_name", timerName);
            TTMStrategyCenterManager.com_tiktok_strategycenterengine_manager_TTMStrategyCenterManager_com_ss_android_ugc_aweme_ml_infra_eventstream_TTMGlobalStrategyEventLancet_asyncEmitEventToGlobalStrategyEventStream("timer_is_up", data, null);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as it is. The
        // declared return type exists only so that invoke can write throw in front of the call.
        throw (T) thrown;
    }
}
