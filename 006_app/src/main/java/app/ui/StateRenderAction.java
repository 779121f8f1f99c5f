/*
 * Holds the subtitle, click callback, navigation flag, modifier and Compose masks for a state row,
 * so that when invoked with a Composer it can call StateRenderUtils.render again with the same
 * values.
 */
package app.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class StateRenderAction extends Lambda implements Function2<Composer, Integer, Unit> {
    public final boolean $canNavigate;
    public final Function0<Unit> $onClick;
    public final Modifier2 $modifier;
    public final String $subtitle;
    public final int $$changed;
    public final int $$default;

    /**
     * The constructor takes changed and defaults first and canNavigate last. This matches the
     * order render takes after the Composer, though not the field order.
     */
    public StateRenderAction(int changed, int defaults, Modifier2 modifier, String subtitle, Function0 onClick, boolean canNavigate) {
        super(2);
        this.$canNavigate = canNavigate;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$subtitle = subtitle;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        Number number = (Number) p2;
        int intValue = number.intValue();
        boolean canNavigate = this.$canNavigate;
        Function0<Unit> onClick = this.$onClick;
        Modifier2 modifier = this.$modifier;
        String subtitle = this.$subtitle;
        // The saved changed mask gets its lowest bit set before it goes through
        // ChangedFlags.changedFlags. For example, 4 becomes 5. The defaults mask goes through
        // untouched.
        StateRenderUtils.render(ChangedFlags.changedFlags(this.$$changed | 1), this.$$default, composer, modifier, subtitle, onClick, canNavigate);
        return Unit.INSTANCE;
    }
}
