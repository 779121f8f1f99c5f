/*
 * Exposes onGenerateClick of a PromptInputComponent as a bound zero-argument function, and each
 * invoke calls it once and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class GenerateClickRef extends FunctionReferenceImpl implements Function0<Unit> {
    public GenerateClickRef(Object obj) {
        super(0, obj, PromptInputComponent.class, "onGenerateClick", "onGenerateClick()V", 0);
    }

    @Override
    public final Unit invoke() {
        ((PromptInputComponent) this.receiver).onGenerateClick();
        return Unit.INSTANCE;
    }
}
