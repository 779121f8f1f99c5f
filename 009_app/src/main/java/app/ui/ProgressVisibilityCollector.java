/*
 * Collects load states and makes the host's progress view VISIBLE (0) only while the state reports
 * loading. A null or non-loading state sets it to GONE (8). Each emission finishes at once with
 * Unit.
 */
package app.ui;

import kotlin.Unit;

public final class ProgressVisibilityCollector<T> implements FlowValueCollector {
    public final StickerListHost host;

    public ProgressVisibilityCollector(StickerListHost host) {
        this.host = host;
    }

    @Override
    public final Object emit(Object value, CoroutineContinuation continuation) {
        LoadState state = (LoadState) value;
        ViewUtils.setVisibility(this.host.progressView, state != null && state.isLoading() ? 0 : 8);
        return Unit.INSTANCE;
    }
}
