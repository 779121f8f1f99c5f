/*
 * Returns a copy of the given AIEffectEvent with an EffectStateIndex built from the stored index
 * as the fourth copy$default argument. For example, an index of 0 gives the same result as
 * ClearEffectStateAction.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IndexedEffectStateUpdate extends LambdaBase implements Function1<AIEffectEvent, AIEffectEvent> {
    public final int index;

    public IndexedEffectStateUpdate(int index) {
        super(1);
        this.index = index;
    }

    @Override
    public Object invoke(Object obj) {
        return AIEffectEvent.copy$default((AIEffectEvent) obj, null, null, null, new EffectStateIndex(this.index), null, null, false, 119);
    }
}
