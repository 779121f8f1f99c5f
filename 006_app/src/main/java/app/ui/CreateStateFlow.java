/*
 * Exposes a CreateStateSource as a flow of CreateState by collecting it through a
 * CreateStateCollector that wraps the downstream collector.
 */
package app.ui;

import com.ss.android.ugc.aweme.aikit.api.create.model.CreateState;

import kotlin.Unit;

public final class CreateStateFlow implements Flow2<CreateState> {
    public final Flow2 upstream;

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object collect = upstream.collect(new CreateStateCollector(collector), continuation);
        // The suspension marker is passed up so the caller suspends; any other return means
        // collection ended, and it is reported as Unit.
        return collect == CoroutineIntrinsics.getSuspendedMarker() ? collect : Unit.INSTANCE;
    }

    public CreateStateFlow(CreateStateSource createStateSource) {
        // The source must itself implement Flow2, or this cast throws ClassCastException.
        this.upstream = (Flow2) createStateSource;
    }
}
