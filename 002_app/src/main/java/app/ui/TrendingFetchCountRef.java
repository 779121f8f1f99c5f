/*
 * Function object that returns the trending fetch count from an EffectSearchPanel, boxing the int
 * result as an Integer for callers that expect a Function0.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class TrendingFetchCountRef extends FunctionReferenceBase implements Function0<Integer> {
    public TrendingFetchCountRef(EffectSearchPanel effectSearchPanel) {
        super(0, effectSearchPanel, EffectSearchPanel.class, "resolveTrendingFetchCount", "resolveTrendingFetchCount()I", 0);
    }

    @Override
    public final Integer invoke() {
        return Integer.valueOf(((EffectSearchPanel) this.receiver).resolveTrendingFetchCount());
    }
}
