/*
 * Adapts StrategyListener events to a DecisionCallback, tagging errors and results with the stored
 * key. When the callback is null, every event is dropped.
 */
package app.ui;

import java.util.Map;

public final class StrategyCallbackAdapter implements StrategyListener {
    public final DecisionCallback callback;
    public final String key;
    public final PointStrategy pointStrategy;

    /**
     * Holds the platform implementation as its DecisionCallback.
     */
    public StrategyCallbackAdapter(CtaCredibilityCtaPlatformImpl ctaCredibilityCtaPlatformImpl, String str, PointStrategy pointStrategy) {
        this.callback = ctaCredibilityCtaPlatformImpl;
        this.key = str;
        this.pointStrategy = pointStrategy;
    }

    @Override // app.ui.StrategyListener
    public final void onInit() {
        DecisionCallback st = this.callback;
        if (st != null) {
            st.onInit();
        }
    }

    @Override // app.ui.StrategyListener
    public final void onSceneStateChanged(CtaEvent ttmEvent, CtaState ttmState) {
        DecisionCallback st = this.callback;
        if (st != null) {
            st.onSceneStateChanged(ttmEvent, ttmState);
        }
    }

    @Override // app.ui.StrategyListener
    public final void onError(DecisionError strategyError) {
        DecisionCallback st = this.callback;
        if (st != null) {
            st.onError(this.key, strategyError);
        }
    }

    @Override // app.ui.StrategyListener
    public final void onResult(StrategyResult strategyResult) {
        DecisionCallback st = this.callback;
        if (st != null) {
            String str = this.key;
            StrategyResult intent = strategyResult;
            PointStrategy strategyConfig = this.pointStrategy;
            // The "extra" entry is passed on only when it is a Map; a missing extras map, a
            // missing entry or any other type gives null.
            Map map = intent.extras;
            Object obj = null;
            Object obj2 = map != null ? map.get("extra") : null;
            if (obj2 instanceof Map) {
                obj = obj2;
            }
            // For example, results from StrategyResultCallback carry extras {error=...} and no
            // "extra" key, so the body gets null extras alongside the raw result and the point
            // strategy.
            st.onResult(new CtaResponse(str, new CtaResponseBody(intent.result, strategyConfig, (Map) obj)));
        }
    }
}
