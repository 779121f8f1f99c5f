/*
 * Holds the title, click callback, modifier and Compose masks for a secondary row, so that when
 * invoked with a Composer it can call StateRenderUtils.renderSecondary again with the same values.
 */
package app.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SecondaryRenderAction extends Lambda implements Function2<Composer, Integer, Unit> {
    public final Function0<Unit> $onClick;
    public final Modifier2 $modifier;
    public final String $title;
    public final int $$changed;
    public final int $$default;

    /**
     * Parameters arrive as changed, defaults, modifier, title and onClick, the same order
     * renderSecondary uses after the Composer.
     */
    public SecondaryRenderAction(int changed, int defaults, Modifier2 modifier, String title, Function0 onClick) {
        super(2);
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$title = title;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        Number number = (Number) p2;
        int intValue = number.intValue();
        Function0<Unit> onClick = this.$onClick;
        Modifier2 modifier = this.$modifier;
        String title = this.$title;
        // Sets the lowest bit of the saved changed mask before passing it through
        // ChangedFlags.changedFlags. For example, 0 becomes 1. The defaults mask is passed as is.
        StateRenderUtils.renderSecondary(ChangedFlags.changedFlags(this.$$changed | 1), this.$$default, composer, modifier, title, onClick);
        return Unit.INSTANCE;
    }
}
