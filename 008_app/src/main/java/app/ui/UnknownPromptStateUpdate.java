/*
 * Copies an AIEffectEvent to mark its source as unknown, while keeping the view model's
 * editExitApi and the given source info.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class UnknownPromptStateUpdate extends Lambda implements Function1<AIEffectEvent, AIEffectEvent> {
    public final AIEffectDualFramePreviewComponent this$0;
    public final FlStartEnd $sourceInfo;

    public UnknownPromptStateUpdate(AIEffectDualFramePreviewComponent aIEffectDualFramePreviewComponent, FlStartEnd flStartEnd) {
        super(1);
        this.this$0 = aIEffectDualFramePreviewComponent;
        this.$sourceInfo = flStartEnd;
    }

    @Override // kotlin.jvm.functions.Function1
    public final AIEffectEvent invoke(AIEffectEvent it) {
        // Mask 74 keeps fields two, four and seven. The fifth field, which AiGeneratedStateUpdate
        // fills with a result, is therefore cleared to null.
        return AIEffectEvent.copy$default(it, this.this$0.getViewModel().editExitApi, null, this.$sourceInfo, null, null, AIEffectSource.UNKNOWN, false, 74);
    }
}
