/*
 * Forwards batch progress to the listener the held toolbar view returns, fetching that listener
 * again on every call rather than caching it.
 */
package app.ui;

import app.toolbar.ToolbarView;

public final class BatchViewStateAdapter implements BatchViewStateListener {
    public final ToolbarView batchHost;

    public BatchViewStateAdapter(ToolbarView batchHost) {
        this.batchHost = batchHost;
    }

    @Override
    public final void onBatchProgress(int progress) {
        ToolbarView host = this.batchHost;
        host.getBatchViewStateListener().onBatchProgress(progress);
    }
}
