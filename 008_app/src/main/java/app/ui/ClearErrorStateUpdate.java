/*
 * Copies an AIEffectEvent with two fields reset.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ClearErrorStateUpdate extends Lambda implements Function1<AIEffectEvent, AIEffectEvent> {

    public ClearErrorStateUpdate() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final AIEffectEvent invoke(AIEffectEvent event) {
        // Mask 117 keeps fields one, three, five, six and seven. The second becomes null and the
        // fourth becomes PresetSourceType.NONE.
        return AIEffectEvent.copy$default(event, null, null, null, PresetSourceType.NONE, null, null, false, 117);
    }
}
