/*
 * Wraps a Flow of effects so that collecting it collects the source through a FlowCollectorAdapter
 * built from the caller's collector, the stored effect and 3. The declared element type is a pair
 * of effects.
 */
package app.ui;

import app.lambda.FlowCollectorAdapter;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Pair;
import kotlin.Unit;

public final class PairMappingFlow implements Flow<Pair<? extends Effect, ? extends Effect>> {
    public final Flow flow;
    public final Effect effect;

    public PairMappingFlow(Flow flow, Effect effect) {
        this.flow = flow;
        this.effect = effect;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = this.flow.collect(new FlowCollectorAdapter(collector, this.effect, 3), continuation);
        // The suspension marker must be returned unchanged so the caller suspends. Any other
        // result means collection finished, and Unit is returned.
        if (result == CoroutineSingletons.getCoroutineSuspended()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
