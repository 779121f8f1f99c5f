/*
 * Replays GenerationControls.renderState with a stored pending draft, two callbacks, a modifier
 * and two flag values. Each invoke redraws with the composer it is given and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StateContent extends LambdaBase implements Function2<Composer, Integer, Unit> {
    public final PendingDraft pendingDraft;
    public final Function0<Unit> onFirstAction;
    public final Function0<Unit> onSecondAction;
    public final Modifier2 modifier;
    /**
     * Its lowest bit is set before FlagUtils.updateChangedFlags on every replay, so 10 becomes 11.
     */
    public final int changed;
    /**
     * Passed on without change.
     */
    public final int defaults;

    public StateContent(PendingDraft pendingDraft, Function0<Unit> function0, Function0<Unit> function02, Modifier2 modifier, int i, int i2) {
        super(2);
        this.pendingDraft = pendingDraft;
        this.onFirstAction = function0;
        this.onSecondAction = function02;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The integer argument from the caller is read but not used.
        GenerationControls.renderState(this.pendingDraft, this.onFirstAction, this.onSecondAction, this.modifier, composer, FlagUtils.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
