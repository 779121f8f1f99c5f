/*
 * Maps any EnabledState to a new EnabledState holding the flag fixed at construction, so the
 * incoming state is ignored and repeated calls give equal results.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class BooleanStateCopy extends LambdaBase implements Function1<EnabledState, EnabledState> {
    public final boolean enabled;

    public BooleanStateCopy(boolean z) {
        super(1);
        this.enabled = z;
    }

    @Override
    public final EnabledState invoke(EnabledState booleanState) {
        return new EnabledState(enabled);
    }
}
