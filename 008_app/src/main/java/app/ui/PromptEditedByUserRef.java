/*
 * Binds onPromptEditedByUser of a PromptInputComponent as a (String) -> Unit callback, casting
 * each incoming value to String before forwarding it to that component.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PromptEditedByUserRef extends FunctionReferenceImpl implements Function1<String, Unit> {
    public PromptEditedByUserRef(Object obj) {
        super(1, obj, PromptInputComponent.class, "onPromptEditedByUser", "onPromptEditedByUser(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((PromptInputComponent) this.receiver).onPromptEditedByUser((String) obj);
        return Unit.INSTANCE;
    }
}
