/*
 * Copies an AIEffectEvent with the given source info, no result and the source set to UNKNOWN.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class UnknownSourceStateUpdate extends Lambda implements Function1<AIEffectEvent, AIEffectEvent> {
    public final FlStartEnd $sourceInfo;

    public UnknownSourceStateUpdate(FlStartEnd flStartEnd) {
        super(1);
        this.$sourceInfo = flStartEnd;
    }

    @Override // kotlin.jvm.functions.Function1
    public final AIEffectEvent invoke(AIEffectEvent it) {
        // Mask 75 keeps fields one, two, four and seven, unlike UnknownPromptStateUpdate, which
        // also replaces the first.
        return AIEffectEvent.copy$default(it, null, null, this.$sourceInfo, null, null, AIEffectSource.UNKNOWN, false, 75);
    }
}
