/*
 * Supplies a new PresetEditState, built with the argument 0, each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EmptyStateFactory3 extends Lambda implements Function0<PresetEditState> {

    public EmptyStateFactory3() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final PresetEditState invoke() {
        return new PresetEditState(0);
    }
}
