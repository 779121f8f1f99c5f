/*
 * Wraps an upstream flow so that each collection sends the caller's sink through an
 * EventFilterCollectorFour before values reach it.
 */
package app.ui;

import kotlin.Unit;

public final class ArtifactFlowAdapter implements Flow2<ChatStreamSnapshot> {
    public final Flow2 upstream;

    public ArtifactFlowAdapter(DownloadTask2 downloadTask2) {
        this.upstream = downloadTask2;
    }

    @Override
    public final Object collect(FlowSink taskCallback, CoroutineContinuation continuation) {
        Object run = this.upstream.collect(new EventFilterCollectorFour<>(taskCallback), continuation);
        // Passing the suspension marker through lets the caller suspend; any other result means
        // collection finished, reported as Unit.
        return run == SuspensionMarkers.coroutineSuspended() ? run : Unit.INSTANCE;
    }
}
