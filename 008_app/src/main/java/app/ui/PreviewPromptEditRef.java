/*
 * Turns onPromptEdit of an AIEffectPresetEditPageComponent into a (String) -> Unit callback, where
 * the edited text arrives as Object, is cast to String and is forwarded unchanged.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PreviewPromptEditRef extends FunctionReferenceImpl implements Function1<String, Unit> {
    public PreviewPromptEditRef(Object obj) {
        super(1, obj, AIEffectPresetEditPageComponent.class, "onPromptEdit", "onPromptEdit(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((AIEffectPresetEditPageComponent) this.receiver).onPromptEdit((String) obj);
        return Unit.INSTANCE;
    }
}
