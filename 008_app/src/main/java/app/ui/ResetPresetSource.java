/*
 * State reducer that copies an AIEffectEvent with PresetSourceType.INSTANCE as an argument and
 * false in the boolean slot that NegateFlagState writes.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ResetPresetSource extends Lambda implements Function1<AIEffectEvent, AIEffectEvent> {
    @Override
    public final Object invoke(final Object o) {
        return AIEffectEvent.copy$default((AIEffectEvent)o, null, null, null, PresetSourceType.INSTANCE, null, null, false, 117);
    }

    public ResetPresetSource() {
        super(1);
    }
}
