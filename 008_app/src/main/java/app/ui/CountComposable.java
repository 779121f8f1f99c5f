/*
 * Replays A2UIComponents.Count with a captured modifier whenever invoke gets a Composer, then
 * returns Unit.INSTANCE.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CountComposable extends LambdaBase implements Function2 {
    public final int $$changedBits;
    public final int $$defaultBits;
    public final Modifier2 modifier;

    /**
     * The two bit fields come before modifier here, unlike the order A2UIComponents.Count takes
     * them in.
     */
    public CountComposable(int changedBits, int defaultBits, Modifier2 modifier) {
        super(2);
        this.modifier = modifier;
        this.$$changedBits = changedBits;
        this.$$defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // changedBits has bit 0 forced on, so 2 becomes 3, before conversion.
        A2UIComponents.Count(modifier, composer, FlagUtils.toChangedFlags(this.$$changedBits | 1), this.$$defaultBits);
        return Unit.INSTANCE;
    }
}
