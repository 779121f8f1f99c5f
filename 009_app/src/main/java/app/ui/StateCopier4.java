/*
 * Returns a copy of a CornerRadiusState with enabled replaced by the captured flag and the radius
 * kept. For example, (false, 12) with enabled true becomes (true, 12).
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StateCopier4 extends Lambda implements Function1<CornerRadiusState, CornerRadiusState> {
    public final boolean enabled;

    public StateCopier4(boolean enabled) {
        super(1);
        this.enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function1
    public final CornerRadiusState invoke(CornerRadiusState cornerRadiusState) {
        boolean newEnabled = this.enabled;
        float radius = cornerRadiusState.radius;
        return new CornerRadiusState(newEnabled, radius);
    }
}
