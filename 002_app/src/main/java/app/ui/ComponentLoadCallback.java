/*
 * Load callback tied to a LoadSession. On success it cancels and clears the session's pending load
 * job before notifying the listener. On failure it reports the session's componentType. Both paths
 * do nothing once the session is destroyed.
 */
package app.ui;

import kotlin.Pair;

import kotlinx.coroutines.JobSupport;

/**
 * 异步加载回调实现
 */
public final class ComponentLoadCallback implements ComponentLoadCallbackBase {
    public final LoadSession session;
    public final LoadListener4 listener;

    @Override
    public final void onLoadStart() {
    }

    @Override
    public final void onLoadSuccess() {
        if (session.destroyed) {
            return;
        }
        // Cancel the pending load job before notifying the listener
        JobSupport job = session.loadJob;
        if (job != null) {
            job.cancel(null);
        }
        // Clearing the job here means a repeated success finds no job left to cancel.
        session.loadJob = null;
        listener.onLoadStart();
        listener.onLoadEnd();
    }

    @Override
    public final void onLoadError(String msg) {
        if (session.destroyed) {
            return;
        }
        // A null msg gives a null extra map; otherwise the map holds a single extra_error_info
        // entry.
        listener.onLoadFail(session.componentType, "load fail", msg != null ? MapUtils.mapOf(new Pair<>("extra_error_info", msg)) : null);
    }

    @Override
    public final void cancel() {
    }

    public ComponentLoadCallback(LoadSession session, ComponentLoadListener listener) {
        this.session = session;
        this.listener = listener;
    }
}
