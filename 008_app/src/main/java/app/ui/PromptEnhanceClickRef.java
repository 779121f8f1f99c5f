/*
 * Adapts onPromptEnhanceClick of a PromptInputComponent into a zero-argument Kotlin function value
 * that returns Unit after the call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PromptEnhanceClickRef extends FunctionReferenceImpl implements Function0<Unit> {
    public PromptEnhanceClickRef(Object obj) {
        super(0, obj, PromptInputComponent.class, "onPromptEnhanceClick", "onPromptEnhanceClick()V", 0);
    }

    @Override
    public final Unit invoke() {
        ((PromptInputComponent) this.receiver).onPromptEnhanceClick();
        return Unit.INSTANCE;
    }
}
