/*
 * Exposes onAIGenerateRetryClick of one AIEffectDualFramePreviewComponent as a zero-argument
 * Kotlin function value for use as a retry callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AIGenerateRetryClickRef extends FunctionReferenceImpl implements Function0<Unit> {
    public AIGenerateRetryClickRef(Object obj) {
        super(0, obj, AIEffectDualFramePreviewComponent.class, "onAIGenerateRetryClick", "onAIGenerateRetryClick()V", 0);
    }

    /**
     * Returns Unit.INSTANCE because Function0<Unit> must yield a value even though the target
     * method is void.
     */
    @Override
    public final Unit invoke() {
        ((AIEffectDualFramePreviewComponent) this.receiver).onAIGenerateRetryClick();
        return Unit.INSTANCE;
    }
}
