/*
 * Builds the next AIEffectEvent when the source becomes an AI-generated result that has a prompt.
 * It reads the current prompt text from the view model and copies the event with the new source
 * details.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class AiGeneratedPromptStateUpdate extends Lambda implements Function1<AIEffectEvent, AIEffectEvent> {
    public final AIEffectState $aigcResult;
    public final AIEffectDualFramePreviewComponent this$0;
    public final FlStartEnd $sourceInfo;

    public AiGeneratedPromptStateUpdate(AIEffectDualFramePreviewComponent aIEffectDualFramePreviewComponent, FlStartEnd flStartEnd, AIEffectState aIEffectState) {
        super(1);
        this.this$0 = aIEffectDualFramePreviewComponent;
        this.$sourceInfo = flStartEnd;
        this.$aigcResult = aIEffectState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final AIEffectEvent invoke(AIEffectEvent it) {
        CharSequence promptText = (CharSequence) this.this$0.getViewModel().generatePromptEditText.getValue();
        // An empty prompt is stored as no prompt
        String prompt = (String) (promptText.length() == 0 ? null : promptText);
        // Mask 72 sets bits 3 and 6, so the fourth and seventh fields are kept from it. The other
        // five are replaced by editExitApi, the prompt, sourceInfo, the result and AI_GENERATED.
        return AIEffectEvent.copy$default(it, this.this$0.getViewModel().editExitApi, prompt, this.$sourceInfo, null, this.$aigcResult, AIEffectSource.AI_GENERATED, false, 72);
    }
}
