/*
 * Forwards a Boolean loading state to onPromptEnhanceLoading of an
 * AIEffectFrameConfigPageComponent through a bound one-argument function reference.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SelectorPromptEnhanceLoadingRef extends FunctionReferenceImpl implements Function1<Boolean, Unit> {
    public SelectorPromptEnhanceLoadingRef(Object obj) {
        super(1, obj, AIEffectFrameConfigPageComponent.class, "onPromptEnhanceLoading", "onPromptEnhanceLoading(Z)V", 0);
    }

    /**
     * Unboxing happens before the call, so passing null fails with NullPointerException.
     */
    @Override
    public final Object invoke(Object obj) {
        ((AIEffectFrameConfigPageComponent) this.receiver).onPromptEnhanceLoading(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
