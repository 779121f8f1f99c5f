/*
 * Wraps an upstream flow so that each collection sends the caller's sink through an
 * EventFilterCollectorTwo before values reach it.
 */
package app.ui;

import kotlin.Unit;

public final class ResultFlowAdapter implements Flow2<Object> {
    public final Flow2 upstream;

    public ResultFlowAdapter(DownloadTask2 downloadTask2) {
        this.upstream = downloadTask2;
    }

    @Override
    public final Object collect(FlowSink taskCallback, CoroutineContinuation continuation) {
        Object run = this.upstream.collect(new EventFilterCollectorTwo<>(taskCallback), continuation);
        // The suspension marker is returned as is so the caller suspends; any other result means
        // completion, reported as Unit.
        return run == SuspensionMarkers.coroutineSuspended() ? run : Unit.INSTANCE;
    }
}
