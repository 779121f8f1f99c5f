/*
 * Re-runs the TitleRow composable with captured modifier, text, enabled state, click callback and
 * two flag values. It uses the two-argument form a composer calls.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleItemWithFlagsComposable extends Lambda implements Function2<Composer, Integer, Unit> {
    /**
     * The constructor takes both flag values first. Callers must keep this order, which differs
     * from ToggleItemComposable.
     */
    public ToggleItemWithFlagsComposable(int changedFlags, int flags, Modifier2 modifier, String text, Function0 onClick, boolean enabled) {
        super(2);
        this.modifier = modifier;
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        Modifier2 modifier = this.modifier;
        String text = this.text;
        boolean enabled = this.enabled;
        Function0<Unit> onClick = this.onClick;
        // TitleRow takes the updated changedFlags and flags before the composer, with enabled
        // last. Only changedFlags gets its lowest bit set.
        RecordComposablesKt.TitleRow(ChangedFlags.updateChangedFlags(changedFlags | 1), flags, composer, modifier, text, onClick, enabled);
        return Unit.INSTANCE;
    }

    public final Modifier2 modifier;
    public final String text;
    public final boolean enabled;
    public final Function0<Unit> onClick;
    public final int changedFlags;
    public final int flags;
}
