/*
 * Returns the shared ExploreInitialState instance on every invoke and never builds a new state.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ExploreStateProvider extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ExploreInitialState.instance;
    }

    public ExploreStateProvider() {
        super(0);
    }
}
