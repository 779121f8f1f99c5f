/*
 * Replays ItemComposables.labeledOption with a captured label, enabled flag, select callback,
 * selected flag and flag word, each time it receives a composer.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabeledOption extends LambdaBase implements Function2<Composer, Integer, Unit> {
    public final int $bins;
    public final boolean $enabled;
    public final String $label;
    public final Function0<Unit> $onSelect;
    public final boolean $selected;

    /**
     * Parameter order is flag word, label, callback, enabled, selected; the two booleans are easy
     * to swap when changing calls.
     */
    public LabeledOption(int i, String str, Function0 function0, boolean z, boolean z2) {
        super(2);
        this.$label = str;
        this.$enabled = z;
        this.$onSelect = function0;
        this.$selected = z2;
        this.$bins = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The incoming int is ignored; the stored flag word gets bit 0 set before updateChangedFlags.
     */
    public final void invoke(Composer composer, int i) {
        ItemComposables.labeledOption(this.$label, this.$enabled, this.$onSelect, this.$selected, composer, RecomposeScopeImplKt.updateChangedFlags(this.$bins | 1));
    }
}
