/*
 * Reacts to a flare start by updating the shared boost state and queuing a
 * LiveCenterStateEvent(3). The event is posted on the event bus only when no dispatch is already
 * running.
 */
package app.ui;

import java.util.LinkedList;

public final class FlareStartConsumer<T> implements Consumer2 {
    public final ConsumeBoostPresenter presenter;

    public FlareStartConsumer(ConsumeBoostPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        TraceLogger.beginSection("LiveConsumeBoostCardPresenter@7d3a.onFlareStart$1");
        // Throws NullPointerException when presenter is null, before any shared state changes.
        presenter.getClass();
        BoostState state;
        state = BoostStateHolder.current;
        // Mutates the global current state in place, so every reader of BoostStateHolder.current
        // sees active false and flareStarted true.
        state.active = false;
        state.flareStarted = true;
        LiveCenterStateEvent flareStartEvent = new LiveCenterStateEvent(3);
        LinkedList<Object> queue = EventQueue.pending;
        queue.offer(flareStartEvent);
        // Dispatch the head of the queue unless a dispatch is already running
        if (!EventQueue.dispatching && !queue.isEmpty()) {
            // The flag is set before posting and is not cleared in this method, so while it stays
            // set, later calls only add to the queue.
            EventQueue.dispatching = true;
            Object next = queue.poll();
            EventBus7.getInstance().post(next);
        }
        TraceLogger.endSection("LiveConsumeBoostCardPresenter@7d3a.onFlareStart$1");
    }
}
