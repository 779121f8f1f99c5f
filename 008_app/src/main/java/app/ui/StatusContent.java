/*
 * Replays GenerationControls.renderStatus with a stored generation state, an optional progress
 * value, an enabled flag, a click callback, a modifier and two flag values. Each invoke redraws
 * with the composer it is given.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StatusContent extends LambdaBase implements Function2<Composer, Integer, Unit> {
    public final GenerationState state;
    /**
     * Boxed so that it can be null, and it is passed on as it is.
     */
    public final Float progress;
    public final boolean enabled;
    public final Function0<Unit> onClick;
    public final Modifier2 modifier;
    /**
     * Its lowest bit is set before FlagUtils.updateChangedFlags, e.g. 12 becomes 13.
     */
    public final int changed;
    public final int defaults;

    public StatusContent(GenerationState generationState, Float f, boolean z, Function0<Unit> function0, Modifier2 modifier, int i, int i2) {
        super(2);
        this.state = generationState;
        this.progress = f;
        this.enabled = z;
        this.onClick = function0;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming integer is ignored; defaults is passed unchanged.
        GenerationControls.renderStatus(this.state, this.progress, this.enabled, this.onClick, this.modifier, composer, FlagUtils.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
