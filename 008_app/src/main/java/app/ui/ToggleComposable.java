/*
 * Replays TabComposables.Toggle with a captured enabled flag and click handler whenever invoke
 * gets a Composer.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleComposable extends LambdaBase implements Function2 {
    public final int $$changedBits;
    public final boolean enabled;
    public final Function0<Unit> onClick;

    /**
     * changedBits comes first in the constructor, and onClick is raw-typed Function0.
     */
    public ToggleComposable(int changedBits, boolean enabled, Function0 onClick) {
        super(2);
        this.enabled = enabled;
        this.onClick = onClick;
        this.$$changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // Bit 0 of changedBits is forced on, so 2 becomes 3, before conversion.
        TabComposables.Toggle(enabled, onClick, composer, FlagUtils.toChangedFlags(this.$$changedBits | 1));
        return Unit.INSTANCE;
    }
}
