/*
 * State reducer that copies an AIEffectEvent with the pair's String second value in the first
 * argument slot. The Effect held as the pair's first value is stored but never read here.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class SetPairSecondValue extends Lambda implements Function1<AIEffectEvent, AIEffectEvent> {
    @Override
    public final Object invoke(final Object o) {
        return AIEffectEvent.copy$default((AIEffectEvent)o, (String)this.pair.getSecond(), null, null, null, null, null, false, 126);
    }

    public SetPairSecondValue(final Pair<? extends Effect, String> pair) {
        super(1);
        // Unchecked cast from the wildcard type; because generics are erased, no check happens at
        // runtime.
        this.pair = (Pair<Effect, String>)pair;
    }

    public final Pair<Effect, String> pair;
}
