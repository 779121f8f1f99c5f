/*
 * Every invocation creates a new DraftPanelHost with the fixed argument 1000L, so no two callers
 * share one.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DebounceDelayProvider extends LambdaBase implements Function0<DraftPanelHost> {
    @Override
    public final Object invoke() {
        return new DraftPanelHost(1000L);
    }

    public DebounceDelayProvider() {
        super(0);
    }
}
