/*
 * Turns a Pitaya response payload into a StrategyListener event: code 0 with non-null data is a
 * result, and anything else is an error.
 */
package app.ui;

import com.bytedance.android.livestrategy.config.FinalStrategyConfig;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class StrategyResultCallback implements PitayaResultCallback {
    public final StrategyListener callback;
    public final FinalStrategyConfig config;

    public StrategyResultCallback(StrategyListener strategyListener, FinalStrategyConfig finalStrategyConfig) {
        this.callback = strategyListener;
        this.config = finalStrategyConfig;
    }

    @Override // app.ui.PitayaResultCallback
    public final void onResponse(CtaConfigPayload ctaConfigPayload) {
        int i = ctaConfigPayload.code;
        if (i == 0 && ctaConfigPayload.data != null) {
            StrategyListener listener = this.callback;
            String strategyName = this.config.getStrategyName();
            HashMap map = new LinkedHashMap<>();
            map.put("error", ctaConfigPayload.error);
            // The whole payload, not just its data, becomes the result, with its error field in
            // the extras.
            listener.onResult(new StrategyResult(strategyName, ctaConfigPayload, map));
        } else {
            // The error keeps the payload's code; a null error field becomes the text "null", as
            // happens with code 0 and null data.
            this.callback.onError(new DecisionError(i, String.valueOf(ctaConfigPayload.error)));
        }
    }
}
