/*
 * Runs a live strategy through the Pitaya core when that runtime reports ready, and reports an
 * error when it does not. On ready, the config's parameters are copied into a JSONObject and
 * passed on with a StrategyResultCallback, so the outcome reaches the same StrategyListener as the
 * not-ready error.
 */
package app.ui;

import com.bytedance.android.livestrategy.LiveStrategyCenterService;
import com.bytedance.android.livestrategy.config.FinalStrategyConfig;
import com.ss.android.ugc.aweme.live.strategy.HostClientAiService$wrapperLivePitayaCore$1;

import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class PitayaStrategyLoader implements LiveAiRunner {
    public final StrategyListener callback;
    public final FinalStrategyConfig config;
    public final LiveStrategyCenterService service;

    public PitayaStrategyLoader(LiveStrategyCenterService liveStrategyCenterService, StrategyListener strategyListener, FinalStrategyConfig finalStrategyConfig) {
        this.callback = strategyListener;
        this.config = finalStrategyConfig;
        this.service = liveStrategyCenterService;
    }

    @Override // app.ui.LiveAiRunner
    public final void onPitayaNotReady() {
        // Not-ready is reported as a PITAYA_NOT_INIT error, and no strategy runs.
        this.callback.onError(new DecisionError(CtaConfigCode.PITAYA_NOT_INIT.getCode(), "pitaya env not ready"));
    }

    @Override // app.ui.LiveAiRunner
    public final void onPitayaReady(HostClientAiService$wrapperLivePitayaCore$1 pitayaCore) {
        try {
            String strategyName = this.config.getStrategyName();
            Map params = LiveStrategyCenterService.buildParams(this.config);
            JSONObject jSONObject = new JSONObject();
            // Each entry's key is cast to String, so a non-String key fails with
            // ClassCastException; JSONObject.put throws the checked JSONException on invalid
            // values such as NaN.
            for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                jSONObject.put((String) entry.getKey(), entry.getValue());
            }
            StrategyResultCallback resultCallback = new StrategyResultCallback(this.callback, this.config);
            long pendingTimeout = this.config.getPendingTimeout();
            this.config.getAsync();
            pitayaCore.execute(strategyName, jSONObject, resultCallback, new PitayaRunOptions(pendingTimeout, 15));
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged, checked or not, instead of wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
