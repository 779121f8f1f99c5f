/*
 * Replays GenerationControls.renderControls with a stored session state, four callbacks, a
 * modifier and two flag values. Everything is captured when the object is built, and each invoke
 * redraws with the composer given at that time. The first flag value is adjusted on every call and
 * the second is passed through unchanged.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ControlsContent extends LambdaBase implements Function2<Composer, Integer, Unit> {
    public final AigeSessionState sessionState;
    public final Function0<Unit> onFirstAction;
    public final Function0<Unit> onSecondAction;
    public final Function0<Unit> onThirdAction;
    public final Function0<Unit> onFourthAction;
    public final Modifier2 modifier;
    /**
     * Stored flags; each replay sets their lowest bit before FlagUtils.updateChangedFlags, so 4 is
     * sent as 5.
     */
    public final int changed;
    /**
     * Passed through untouched on every replay.
     */
    public final int defaults;

    public ControlsContent(AigeSessionState aigeSessionState, Function0<Unit> function0, Function0<Unit> function02, Function0<Unit> function03, Function0<Unit> function04, Modifier2 modifier, int i, int i2) {
        super(2);
        this.sessionState = aigeSessionState;
        this.onFirstAction = function0;
        this.onSecondAction = function02;
        this.onThirdAction = function03;
        this.onFourthAction = function04;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The integer argument from the caller is read but not used.
        GenerationControls.renderControls(this.sessionState, this.onFirstAction, this.onSecondAction, this.onThirdAction, this.onFourthAction, this.modifier, composer, FlagUtils.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
