/*
 * Re-runs the ConfirmButton composable with a captured modifier, click callback and change flags,
 * in the two-argument form a composer calls, so the same button can be drawn again later with
 * those inputs.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionContentComposable extends Lambda implements Function2<Composer, Integer, Unit> {
    public ActionContentComposable(Modifier2 modifier, Function0<Unit> onClick, int changedFlags) {
        super(2);
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The flags passed on come from the stored field with its lowest bit set and then run
        // through ChangedFlags.updateChangedFlags. For example, a stored 4 becomes 5 before that
        // call.
        RecordComposablesKt.ConfirmButton(modifier, onClick, composer, ChangedFlags.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }

    public final Modifier2 modifier;
    public final Function0<Unit> onClick;
    public final int changedFlags;
}
