/*
 * Two-argument callback that re-invokes ContentLayout.render with the captured modifier, action,
 * flag and default flags; the changed flags are recomputed from the captured value, not from the
 * argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentWrapperLambda implements Function2 {
    public final Function0 action;
    public final Modifier2 modifier;
    public final boolean flag;
    public final int changed;
    public final int defaultFlags;

    public ContentWrapperLambda(int changed, int defaultFlags, Modifier2 modifier2, Function0 function0, boolean flag) {
        this.action = function0;
        this.modifier = modifier2;
        this.flag = flag;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object rawChanged) {
        ((Integer) rawChanged).intValue();
        // Bit 1 is ORed into the captured changed value before updating; defaultFlags passes
        // through untouched.
        ContentLayout.render(FlagUtils.updateChangedFlags(this.changed | 1), this.defaultFlags, (Composer) composer, this.modifier, this.action, this.flag);
        return Unit.INSTANCE;
    }
}
