/*
 * Replays GenerationControls.renderRetry with a stored action and stored flags, using the composer
 * passed to invoke at that moment.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RetryContent extends LambdaBase implements Function2<Composer, Integer, Unit> {
    public final Function0<Unit> action;
    public final int changed;

    /**
     * Flags are taken first, then the action.
     */
    public RetryContent(int i, Function0 function0) {
        super(2);
        this.action = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The integer argument is ignored; the stored flags are used with their lowest bit set.
        GenerationControls.renderRetry(this.action, composer, FlagUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
