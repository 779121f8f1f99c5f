/*
 * Load callback bound to a PendantState. On success it notifies onLoadStart, runs a
 * PendantStateTask through SuspendRunner, then notifies onLoadEnd. On failure it reports the
 * state's componentType with "load fail" and an optional error map.
 */
package app.ui;

import kotlin.Pair;

// 异步加载回调实现
public final class PendantLoadCallback implements ComponentLoadCallbackBase {
    public final LoadListener4 listener;
    public final PendantState state;

    @Override
    public final void onLoadStart() {
    }

    @Override
    public final void onLoadSuccess() {
        listener.onLoadStart();
        // onLoadEnd fires only after SuspendRunner.run returns.
        SuspendRunner.run(new PendantStateTask(state, null));
        listener.onLoadEnd();
    }

    @Override
    public final void onLoadError(String msg) {
        listener.onLoadFail(state.componentType, "load fail", msg != null ? MapUtils.mapOf(new Pair<>("extra_error_info", msg)) : null);
    }

    @Override
    public final void cancel() {
    }

    public PendantLoadCallback(ListenerHost3 listener, PendantState state) {
        this.listener = listener;
        this.state = state;
    }
}
