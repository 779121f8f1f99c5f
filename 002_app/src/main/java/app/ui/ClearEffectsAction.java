/*
 * Exposes the presenter's clearEffects() as a no-argument callable that runs it on the presenter
 * given to the constructor and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Function reference to EditRecommendEffectPresenter.clearEffects(). */
public final class ClearEffectsAction extends FunctionReferenceBase implements Function0<Unit> {

    public ClearEffectsAction(EditRecommendEffectPresenter presenter) {
        super(0, presenter, EditRecommendEffectPresenter.class, "clearEffects", "clearEffects()V", 0);
    }

    public final Unit invoke() {
        ((EditRecommendEffectPresenter) this.receiver).clearEffects();
        return Unit.INSTANCE;
    }
}
