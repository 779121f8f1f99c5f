/*
 * Converts a StarShip result into a listener callback. A non-null result becomes a StrategyResult
 * named after the config's strategy, and a null result becomes a STAR_SHIP_NOT_INIT error carrying
 * the result's message.
 */
package app.ui;

import com.bytedance.android.livestrategy.config.FinalStrategyConfig;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StarShipResultFunction extends LambdaBase implements Function1 {
    public final FinalStrategyConfig config;
    public final StrategyListener callback;

    public StarShipResultFunction(StrategyListener strategyListener, FinalStrategyConfig finalStrategyConfig) {
        super(1);
        this.callback = strategyListener;
        this.config = finalStrategyConfig;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        StarShipResult it = (StarShipResult) obj;
        // Only the result field decides success; the message is read only on failure.
        if (it.result != null) {
            StrategyListener listener = this.callback;
            String strategyName = this.config.getStrategyName();
            Object result = it.result;
            // Extras hold only strategyName, so StrategyCallbackAdapter finds no "extra" map here
            // and passes null.
            HashMap map = new LinkedHashMap<>();
            map.put("strategyName", strategyName);
            listener.onResult(new StrategyResult(strategyName, result, map));
        } else {
            this.callback.onError(new DecisionError(CtaConfigCode.STAR_SHIP_NOT_INIT.getCode(), it.message));
        }
        return Unit.INSTANCE;
    }
}
