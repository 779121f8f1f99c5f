/*
 * Captures every argument of a dual-action state row, so that when it is invoked with a Composer
 * it can call StateRenderUtils.renderDual again with the same values.
 */
package app.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DualRenderAction extends Lambda implements Function2<Composer, Integer, Unit> {
    public final Function0<Unit> $onRightClick;
    public final Function0<Unit> $onClick;
    public final boolean $canNavigate;
    public final Modifier2 $modifier;
    public final String $subtitle;
    public final String $content;
    /**
     * This mask says which arguments changed at the capturing call. It is reused on every
     * invocation with its lowest bit set.
     */
    public final int $$changed;
    /**
     * This mask says which parameters took their default values. It is passed on unchanged.
     */
    public final int $$default;

    /**
     * The constructor order differs from both the field order and the order renderDual takes its
     * arguments. Callers pass changed and defaults first, then modifier, subtitle, content,
     * onRightClick, onClick and canNavigate.
     */
    public DualRenderAction(int changed, int defaults, Modifier2 modifier, String subtitle, String content, Function0 onRightClick, Function0 onClick, boolean canNavigate) {
        super(2);
        this.$onRightClick = onRightClick;
        this.$onClick = onClick;
        this.$canNavigate = canNavigate;
        this.$modifier = modifier;
        this.$subtitle = subtitle;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        Number number = (Number) p2;
        int intValue = number.intValue();
        Function0<Unit> onRightClick = this.$onRightClick;
        Function0<Unit> onClick = this.$onClick;
        boolean canNavigate = this.$canNavigate;
        Modifier2 modifier = this.$modifier;
        String subtitle = this.$subtitle;
        String content = this.$content;
        // Only the lowest bit of the changed mask is set before it goes through
        // ChangedFlags.changedFlags. For example, a mask of 6 becomes 7, while a mask of 7 stays
        // 7.
        StateRenderUtils.renderDual(ChangedFlags.changedFlags(this.$$changed | 1), this.$$default, composer, modifier, subtitle, content, onRightClick, onClick, canNavigate);
        return Unit.INSTANCE;
    }
}
