/*
 * Wraps a receiver's onShimmerEnd call as a Kotlin no-argument function returning Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShimmerEndFunctionAlt extends FunctionReferenceBase implements Function0 {
    public ShimmerEndFunctionAlt(Object obj) {
        super(0, obj, AiCommentEditView.class, "onShimmerEnd", "onShimmerEnd()V", 0);
    }

    /**
     * Casts the receiver to AiCommentEditView on each call, so any other receiver throws
     * ClassCastException.
     */
    @Override
    public final Object invoke() {
        ((AiCommentEditView) this.receiver).onShimmerEnd();
        return Unit.INSTANCE;
    }
}
