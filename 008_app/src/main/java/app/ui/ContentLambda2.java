/*
 * Two-argument callback that re-runs ContentRenderer.renderAction with the captured action and
 * flags, ignoring the int it receives.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda2 implements Function2 {
    public final Function0 action;
    public final int changed;

    public ContentLambda2(int changed, Function0 function0) {
        this.action = function0;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object rawChanged) {
        ((Integer) rawChanged).intValue();
        // Bit 1 is ORed into the captured flags before FlagUtils.updateChangedFlags.
        ContentRenderer.renderAction(this.action, (Composer) composer, FlagUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
