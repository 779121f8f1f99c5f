/*
 * Creates the ClickCallbackHolder3 for the preset edit page, binding each of its eight handlers to
 * the same component instance so every callback acts on that page.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ComponentStateFactory2 extends Lambda implements Function0<ClickCallbackHolder3> {
    public final AIEffectPresetEditPageComponent this$0;

    public ComponentStateFactory2(AIEffectPresetEditPageComponent aIEffectPresetEditPageComponent) {
        super(0);
        this.this$0 = aIEffectPresetEditPageComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ClickCallbackHolder3 invoke() {
        // A new set of handler objects is built on each call, and nothing is cached here.
        return new ClickCallbackHolder3(new PreviewEffectBtnClickRef(this.this$0), new PreviewCancelBtnClickRef(this.this$0), new RetryClickRef(this.this$0), new PreviewPresetItemClickRef(this.this$0), new PreviewPromptEditRef(this.this$0), new RefImagePathEditRef(this.this$0), new PresetItemShowRef(this.this$0), new PreviewPromptEnhanceLoadingRef(this.this$0));
    }
}
