/*
 * Wraps an upstream flow so that each collection sends the caller's sink through an
 * EventFilterCollectorThree before values reach it.
 */
package app.ui;

import kotlin.Unit;

public final class StateFlowAdapter implements Flow2<Object> {
    public final Flow2 upstream;

    public StateFlowAdapter(DownloadTask2 downloadTask2) {
        this.upstream = downloadTask2;
    }

    @Override
    public final Object collect(FlowSink taskCallback, CoroutineContinuation continuation) {
        Object run = this.upstream.collect(new EventFilterCollectorThree<>(taskCallback), continuation);
        // The suspension marker passes through so the caller suspends; any other result means
        // collection finished, reported as Unit.
        return run == SuspensionMarkers.coroutineSuspended() ? run : Unit.INSTANCE;
    }
}
