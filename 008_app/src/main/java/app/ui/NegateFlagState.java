/*
 * State reducer that copies an AIEffectEvent and stores the inverse of the captured flag: true is
 * written as false, and false as true.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class NegateFlagState extends Lambda implements Function1<AIEffectEvent, AIEffectEvent> {
    @Override
    public final Object invoke(final Object obj) {
        return AIEffectEvent.copy$default((AIEffectEvent)obj, null, null, null, null, null, null, !flagValue, 63);
    }

    public NegateFlagState(final boolean flagValue) {
        super(1);
        this.flagValue = flagValue;
    }

    public final boolean flagValue;
}
