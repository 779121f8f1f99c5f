/*
 * Copies an AIEffectEvent to mark its source as AI-generated, storing the given source info and
 * generation result.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class AiGeneratedStateUpdate extends Lambda implements Function1<AIEffectEvent, AIEffectEvent> {
    public final FlStartEnd $sourceInfo;
    public final AIEffectState $aigcResult;

    public AiGeneratedStateUpdate(FlStartEnd flStartEnd, AIEffectState aIEffectState) {
        super(1);
        this.$sourceInfo = flStartEnd;
        this.$aigcResult = aIEffectState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final AIEffectEvent invoke(AIEffectEvent state) {
        // Mask 75 keeps the first, second, fourth and seventh fields, so only the source info,
        // result and source are replaced.
        return AIEffectEvent.copy$default(state, null, null, this.$sourceInfo, null, this.$aigcResult, AIEffectSource.AI_GENERATED, false, 75);
    }
}
