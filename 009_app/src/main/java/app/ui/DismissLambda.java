/*
 * Callback that runs AnimationHelper.start on the captured EffectResultView and returns Unit,
 * which fits a Kotlin function type with no result.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissLambda extends Lambda implements Function0<Unit> {
    public final EffectResultView resultView;

    public DismissLambda(EffectResultView resultView) {
        super(0);
        this.resultView = resultView;
    }

    @Override
    public final Unit invoke() {
        AnimationHelper.start(resultView);
        return Unit.INSTANCE;
    }
}
