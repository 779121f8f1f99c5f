/*
 * Combines the held flows into one flow of audio route lists by handing them to FlowCombine with
 * an array factory and an AudioEndPointCombiner.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;

/**
 * 合并多个音频终端流，输出终端列表
 */
public final class AudioEndpointFlow implements Flow<List<? extends AudioRoute>> {
    public AudioEndpointFlow(Flow[] flows) {
        super();
        this.flows = flows;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        final Flow[] flows = this.flows;
        final Object result = FlowCombine.combine(continuation, new ItemArrayFactory(flows), new AudioEndPointCombiner(null), collector, flows);
        // Returns the suspension marker when combining suspends, so the caller resumes later;
        // otherwise collection has finished and Unit is returned.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Flow[] flows;
}
