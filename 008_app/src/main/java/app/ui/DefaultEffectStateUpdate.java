/*
 * Returns a copy of the given AIEffectEvent with DefaultState.INSTANCE as the fourth copy$default
 * argument. DefaultStatusStateUpdate and DefaultTagStateUpdate do exactly the same.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class DefaultEffectStateUpdate extends LambdaBase implements Function1<AIEffectEvent, AIEffectEvent> {
    @Override
    public Object invoke(Object obj) {
        return AIEffectEvent.copy$default((AIEffectEvent) obj, null, null, null, DefaultState.INSTANCE, null, null, false, 119);
    }

    public DefaultEffectStateUpdate() {
        super(1);
    }
}
