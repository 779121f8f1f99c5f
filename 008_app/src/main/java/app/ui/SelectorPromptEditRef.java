/*
 * Turns onPromptEdit of an AIEffectFrameConfigPageComponent into a (String) -> Unit callback that
 * casts each value to String before forwarding, and PreviewPromptEditRef does the same for the
 * preset edit page.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SelectorPromptEditRef extends FunctionReferenceImpl implements Function1<String, Unit> {
    public SelectorPromptEditRef(Object obj) {
        super(1, obj, AIEffectFrameConfigPageComponent.class, "onPromptEdit", "onPromptEdit(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((AIEffectFrameConfigPageComponent) this.receiver).onPromptEdit((String) obj);
        return Unit.INSTANCE;
    }
}
