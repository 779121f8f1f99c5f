/*
 * Returns a copy of the given AIEffectEvent with PresetSourceType.INSTANCE as the fourth
 * copy$default argument, the slot the other Default updates fill with DefaultState.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class DefaultPromptStateUpdate extends LambdaBase implements Function1<AIEffectEvent, AIEffectEvent> {
    @Override
    public Object invoke(Object obj) {
        return AIEffectEvent.copy$default((AIEffectEvent) obj, null, null, null, PresetSourceType.INSTANCE, null, null, false, 119);
    }

    public DefaultPromptStateUpdate() {
        super(1);
    }
}
