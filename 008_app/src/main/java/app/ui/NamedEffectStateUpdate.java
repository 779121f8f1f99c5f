/*
 * Returns a copy of the given AIEffectEvent with the stored name as the second copy$default
 * argument and NamedState.INSTANCE as the fourth.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class NamedEffectStateUpdate extends LambdaBase implements Function1<AIEffectEvent, AIEffectEvent> {
    public final String name;

    public NamedEffectStateUpdate(String str) {
        super(1);
        this.name = str;
    }

    @Override
    public Object invoke(Object obj) {
        return AIEffectEvent.copy$default((AIEffectEvent) obj, null, this.name, null, NamedState.INSTANCE, null, null, false, 117);
    }
}
