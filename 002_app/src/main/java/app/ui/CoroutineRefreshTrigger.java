/*
 * Implements Refreshable by launching a RefreshStatusJob for the held StatusModel in a new scope
 * on the IO dispatcher, returning without waiting for it.
 */
package app.ui;

public final class CoroutineRefreshTrigger implements Refreshable {
    public final StatusModel statusModel;

    public CoroutineRefreshTrigger(StatusModel statusModel) {
        this.statusModel = statusModel;
    }

    @Override
    public final void refresh() {
        StatusModel statusModel = this.statusModel;
        statusModel.getClass();
        CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.io), null, null, new RefreshStatusJob(statusModel, null), 3);
    }
}
