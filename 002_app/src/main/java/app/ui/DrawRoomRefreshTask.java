/*
 * Task that asks the shared state to refresh when run, but only while the DrawRoomFlags
 * configuration is enabled; otherwise run does nothing.
 */
package app.ui;

public final class DrawRoomRefreshTask implements ActionTask {

    public final BackupDataManagerState provider;

    public DrawRoomRefreshTask(BackupDataManagerState provider) {
        this.provider = provider;
    }

    @Override
    public final void run() {
        if (DrawRoomFlags.config.enable) {
            provider.refreshFromTask();
        }
    }
}
