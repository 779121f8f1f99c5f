/*
 * Creates PresetEditorHandlers for the dual-frame preview component, binding its six click
 * handlers to that one component. Image taps, custom frame selection, deletion and reordering, and
 * AI generate retry and cancel all act on it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PresetStateHolderFactory extends Lambda implements Function0<PresetEditorHandlers> {
    public final AIEffectDualFramePreviewComponent this$0;

    public PresetStateHolderFactory(AIEffectDualFramePreviewComponent aIEffectDualFramePreviewComponent) {
        super(0);
        this.this$0 = aIEffectDualFramePreviewComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final PresetEditorHandlers invoke() {
        return new PresetEditorHandlers(new FrameModelImageClickRef(this.this$0), new SelectCustomFrameClickRef(this.this$0), new DeleteCustomFrameClickRef(this.this$0), new AIGenerateRetryClickRef(this.this$0), new AIGenerateCancelClickRef(this.this$0), new ChangeCustomFrameOrderClickRef(this.this$0));
    }
}
