/*
 * Sync progress listener for EditProMusicController: when a sync starts it dismisses the
 * controller's sync source, and it does nothing when the sync ends.
 */
package app.ui;

public final class SyncPresenterCallback
implements SyncProgressListener {
    public final EditProMusicController presenter;

    public SyncPresenterCallback(EditProMusicController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSyncStart() {
        this.presenter.getSyncSource().dismiss();
    }

    @Override
    public void onSyncEnd() {
    }
}
