/*
 * Binds onRetry of an AIEffectPresetEditPageComponent as a () -> Unit callback that calls it once
 * per invoke and then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RetryClickRef extends FunctionReferenceImpl implements Function0<Unit> {
    public RetryClickRef(Object obj) {
        super(0, obj, AIEffectPresetEditPageComponent.class, "onRetry", "onRetry()V", 0);
    }

    @Override
    public final Unit invoke() {
        ((AIEffectPresetEditPageComponent) this.receiver).onRetry();
        return Unit.INSTANCE;
    }
}
