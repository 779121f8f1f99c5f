/*
 * Two-argument callback that re-runs ContentRenderer.renderValue with the captured holder, string
 * and action, ignoring the int it receives.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ValueContentLambda implements Function2 {
    public final StateHolder3 holder;
    public final String value;
    public final Function0 action;
    public final int changed;

    public ValueContentLambda(StateHolder3 stateHolder3, String str, Function0 function0, int changed) {
        this.holder = stateHolder3;
        this.value = str;
        this.action = function0;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object rawChanged) {
        ((Integer) rawChanged).intValue();
        // The flags come from the captured value with bit 1 ORed in, passed through
        // FlagUtils.updateChangedFlags.
        ContentRenderer.renderValue(this.holder, this.value, this.action, (Composer) composer, FlagUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
