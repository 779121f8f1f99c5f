/*
 * SyncListener attached to one indexed slot of a SyncCoordinator. It reports that slot's success
 * or failure to the coordinator along with the listener it wraps.
 */
package app.ui;

public final class IndexedSyncListener implements SyncListener {
    public final SyncCoordinator controller;
    public final SyncListener listener;
    public final int index;

    public IndexedSyncListener(SyncCoordinator syncCoordinator, SyncListener syncListener, int index) {
        this.controller = syncCoordinator;
        this.listener = syncListener;
        this.index = index;
    }

    @Override
    public void onSync(int status) {
        // The slot's results are cleared to EmptyResults before the coordinator hears of the sync,
        // so onSlotSynced already sees the cleared entry.
        this.controller.updateSlotResults(this.index, EmptyResults.INSTANCE);
        this.controller.onSlotSynced(this.listener, status);
    }

    @Override
    public void onFailed() {
        this.controller.onSlotFailed(this.listener);
    }
}
