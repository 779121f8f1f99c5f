/*
 * Wraps TextStickerEditView2's exitTextTemplatePanelAndGoNormalEditor as a one-argument Kotlin
 * function that forwards a Boolean and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextTemplateExitFunction extends FunctionReferenceBase implements Function1 {
    public TextTemplateExitFunction(TextStickerEditView2 textStickerPanel) {
        super(1, textStickerPanel, TextStickerEditView2.class, "exitTextTemplatePanelAndGoNormalEditor", "exitTextTemplatePanelAndGoNormalEditor(Z)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        ((TextStickerEditView2) this.receiver).exitTextTemplatePanelAndGoNormalEditor(((Boolean) value).booleanValue());
        return Unit.INSTANCE;
    }
}
