/*
 * Turns the presenter's checkWhetherHasValidEffectData() into a no-argument callable whose invoke
 * boxes the boolean result as an Object.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/** Function reference to EditRecommendEffectPresenter.checkWhetherHasValidEffectData(). */
public final class ValidEffectDataCheck extends FunctionReferenceBase implements Function0<Object> {

    public ValidEffectDataCheck(EditRecommendEffectPresenter presenter) {
        super(0, presenter, EditRecommendEffectPresenter.class,
                "checkWhetherHasValidEffectData", "checkWhetherHasValidEffectData()Z", 0);
    }

    @Override
    public final Object invoke() {
        // The check runs anew on each invoke, so the result reflects the presenter's state at that
        // moment.
        return Boolean.valueOf(((EditRecommendEffectPresenter) this.receiver).checkWhetherHasValidEffectData());
    }
}
