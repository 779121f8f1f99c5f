/*
 * Adapts onModelImageClick of an AIEffectPreviewComponent into a bound () -> Unit callback whose
 * receiver is cast to that class on every call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ModelImageClickRef extends FunctionReferenceImpl implements Function0<Unit> {
    public ModelImageClickRef(Object obj) {
        super(0, obj, AIEffectPreviewComponent.class, "onModelImageClick", "onModelImageClick()V", 0);
    }

    @Override
    public final Unit invoke() {
        ((AIEffectPreviewComponent) this.receiver).onModelImageClick();
        return Unit.INSTANCE;
    }
}
