/*
 * Returns a copy of the given AIEffectEvent with EffectStateIndex(0) as the fourth copy$default
 * argument. This gives the same result as IndexedEffectStateUpdate built with index zero.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ClearEffectStateAction extends LambdaBase implements Function1<AIEffectEvent, AIEffectEvent> {
    @Override
    public Object invoke(Object obj) {
        return AIEffectEvent.copy$default((AIEffectEvent) obj, null, null, null, new EffectStateIndex(0), null, null, false, 119);
    }

    public ClearEffectStateAction() {
        super(1);
    }
}
