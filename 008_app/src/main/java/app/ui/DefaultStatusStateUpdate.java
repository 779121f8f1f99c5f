/*
 * Returns a copy of the given AIEffectEvent with DefaultState.INSTANCE as the fourth copy$default
 * argument, the same result DefaultEffectStateUpdate gives.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class DefaultStatusStateUpdate extends LambdaBase implements Function1<AIEffectEvent, AIEffectEvent> {
    @Override
    public Object invoke(Object obj) {
        return AIEffectEvent.copy$default((AIEffectEvent) obj, null, null, null, DefaultState.INSTANCE, null, null, false, 119);
    }

    public DefaultStatusStateUpdate() {
        super(1);
    }
}
