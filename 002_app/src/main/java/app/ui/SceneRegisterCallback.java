/*
 * Handles the result of a scene registration. The registered event is stored in the strategy
 * config and forwarded with its state to the listener; a success state then starts the strategy
 * run, while any other state becomes an error.
 */
package app.ui;

import com.bytedance.android.livestrategy.LiveStrategyCenterService;
import com.bytedance.android.livestrategy.config.FinalStrategyConfig;

public final class SceneRegisterCallback extends SceneCallbackBase {
    public final FinalStrategyConfig config;
    public final StrategyListener callback;
    public final LiveStrategyCenterService service;

    public SceneRegisterCallback(LiveStrategyCenterService liveStrategyCenterService, StrategyListener strategyListener, FinalStrategyConfig finalStrategyConfig) {
        this.config = finalStrategyConfig;
        this.callback = strategyListener;
        this.service = liveStrategyCenterService;
    }

    @Override // app.ui.SceneCallbackBase
    public final void onSceneEvent(SceneInfo sceneInfo, CtaEvent ttmEvent) {
    }

    @Override // app.ui.SceneCallbackBase
    public final void onRegisterResult(CtaEvent event, CtaState state) {
        // Set before runStrategy so the run sees the registered scene in the config.
        this.config.setTtmScene(event);
        this.callback.onSceneStateChanged(event, state);
        if (state == CtaState.TTMStateCodeSuccess) {
            this.service.runStrategy(this.callback, this.config);
        } else {
            this.callback.onError(new DecisionError(CtaConfigCode.PSP_NOT_INIT.getCode(), StringBuilderUtils.release(StringBuilderUtils.obtain().append("registerSceneResult failed code=").append(state))));
        }
    }
}
