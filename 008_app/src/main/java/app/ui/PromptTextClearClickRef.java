/*
 * Gives onPromptTextClearClick of a PromptInputComponent the shape of a () -> Unit, so it can be
 * attached as the clear-text handler.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PromptTextClearClickRef extends FunctionReferenceImpl implements Function0<Unit> {
    public PromptTextClearClickRef(Object obj) {
        super(0, obj, PromptInputComponent.class, "onPromptTextClearClick", "onPromptTextClearClick()V", 0);
    }

    @Override
    public final Unit invoke() {
        ((PromptInputComponent) this.receiver).onPromptTextClearClick();
        return Unit.INSTANCE;
    }
}
