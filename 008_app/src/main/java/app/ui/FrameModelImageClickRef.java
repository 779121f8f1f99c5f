/*
 * Binds onModelImageClick of an AIEffectDualFramePreviewComponent as a () -> Unit callback, while
 * ModelImageClickRef wraps the same method name on AIEffectPreviewComponent.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FrameModelImageClickRef extends FunctionReferenceImpl implements Function0<Unit> {
    public FrameModelImageClickRef(Object obj) {
        super(0, obj, AIEffectDualFramePreviewComponent.class, "onModelImageClick", "onModelImageClick()V", 0);
    }

    @Override
    public final Unit invoke() {
        ((AIEffectDualFramePreviewComponent) this.receiver).onModelImageClick();
        return Unit.INSTANCE;
    }
}
