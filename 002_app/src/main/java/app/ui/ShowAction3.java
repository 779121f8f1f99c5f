/*
 * Binds the presenter's show(boolean) to a one-argument callable. The Boolean is unboxed before
 * the call, so a null argument throws NullPointerException.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Function reference to EditRecommendEffectPresenter.show(boolean). */
public final class ShowAction3 extends FunctionReferenceBase implements Function1<Boolean, Unit> {

    public ShowAction3(EditRecommendEffectPresenter presenter) {
        super(1, presenter, EditRecommendEffectPresenter.class, "show", "show(Z)V", 0);
    }

    public Unit invoke(Boolean isShowing) {
        ((EditRecommendEffectPresenter) this.receiver).show(isShowing.booleanValue());
        return Unit.INSTANCE;
    }
}
