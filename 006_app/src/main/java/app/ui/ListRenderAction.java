/*
 * Captures a list row's header callback, its modifier and its Compose masks, so that when invoked
 * with a Composer it can call StateRenderUtils.renderList again with the same values.
 */
package app.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ListRenderAction extends Lambda implements Function2<Composer, Integer, Unit> {
    public final Function0<Unit> $header;
    public final Modifier2 $modifier;
    public final int $$changed;
    public final int $$default;
    /**
     * This second changed mask is the one that gets its lowest bit set before reuse; $$changed
     * does not.
     */
    public final int $$changed1;

    public ListRenderAction(Function0<Unit> header, Modifier2 modifier, int changed, int changed1, int defaults) {
        super(2);
        this.$header = header;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        Number number = (Number) p2;
        int intValue = number.intValue();
        Function0<Unit> header = this.$header;
        Modifier2 modifier = this.$modifier;
        int changed = this.$$changed;
        // The first changed mask is passed through as is. Only the second is ORed with 1 and run
        // through ChangedFlags.changedFlags, so swapping the two fields would change which mask
        // gets marked. For example, $$changed1 of 2 is passed as the flags of 3.
        StateRenderUtils.renderList(changed, ChangedFlags.changedFlags(this.$$changed1 | 1), this.$$default, composer, modifier, header);
        return Unit.INSTANCE;
    }
}
