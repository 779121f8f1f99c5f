/*
 * Binds an EffectHost2 to a no-argument callable that calls its clearEffects() on each invoke and
 * returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearEffectsActionCopy extends FunctionReferenceBase implements Function0<Unit> {

    public ClearEffectsActionCopy(EffectHost2 effectHost2) {
        super(0, effectHost2, EffectHost2.class, "clearEffects", "clearEffects()V", 0);
    }

    public Unit invoke() {
        ((EffectHost2) this.receiver).clearEffects();
        return Unit.INSTANCE;
    }
}
