/*
 * Exposes a PreviewPageComponent receiver as a no-argument function that calls showReeditDialog on
 * it. Its behaviour matches PresetPromptButtonAction, which builds the same reference.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PresetPromptClickAction extends FunctionReferenceImpl implements Function0<Unit> {
    public PresetPromptClickAction(Object obj) {
        super(0, obj, PreviewPageComponent.class, "onPresetPromptClick", "onPresetPromptClick()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        ((PreviewPageComponent) this.receiver).showReeditDialog();
        return Unit.INSTANCE;
    }
}
