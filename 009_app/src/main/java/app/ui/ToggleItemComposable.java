/*
 * Re-runs the ClickableCard composable with a captured modifier, text, enabled state, click
 * callback, content lambda and two flag values. It uses the two-argument form a composer calls, so
 * the card can be drawn again later.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleItemComposable extends Lambda implements Function2<Composer, Integer, Unit> {
    public ToggleItemComposable(Modifier2 modifier, String text, boolean enabled, Function0<Unit> onClick, Function2<? super Composer, ? super Integer, Unit> content, int changedFlags, int flags) {
        super(2);
        this.modifier = modifier;
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
        // The cast narrows the wildcard-typed content lambda to the exact Function2 type that is
        // stored.
        this.content = (Function2<Composer, Integer, Unit>) content;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Only changedFlags gets its lowest bit set and passes through
        // ChangedFlags.updateChangedFlags; flags is passed on as stored.
        RecordComposablesKt.ClickableCard(modifier, text, enabled, onClick, content, composer, ChangedFlags.updateChangedFlags(changedFlags | 1), flags);
        return Unit.INSTANCE;
    }

    public final Modifier2 modifier;
    public final String text;
    public final boolean enabled;
    public final Function0<Unit> onClick;
    public final Function2<Composer, Integer, Unit> content;
    public final int changedFlags;
    public final int flags;
}
