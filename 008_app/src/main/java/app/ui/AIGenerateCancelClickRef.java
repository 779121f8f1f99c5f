/*
 * Adapts onAIGenerateCancelClick on a given AIEffectDualFramePreviewComponent into a bound Kotlin
 * () -> Unit callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AIGenerateCancelClickRef extends FunctionReferenceImpl implements Function0<Unit> {
    public AIGenerateCancelClickRef(Object obj) {
        super(0, obj, AIEffectDualFramePreviewComponent.class, "onAIGenerateCancelClick", "onAIGenerateCancelClick()V", 0);
    }

    /**
     * The receiver is cast on each call, so an object of any other type fails here with
     * ClassCastException.
     */
    @Override
    public final Unit invoke() {
        ((AIEffectDualFramePreviewComponent) this.receiver).onAIGenerateCancelClick();
        return Unit.INSTANCE;
    }
}
