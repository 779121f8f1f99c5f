/*
 * A fetch callback that forwards the outcome of a playbook data request to the detail view.
 */
package app.ui;

public final class PlaybookLoadCallback implements FetchCallback {
    public final PlaybookDetailView presenter;

    public PlaybookLoadCallback(PlaybookDetailView playbookDetailView) {
        this.presenter = playbookDetailView;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.presenter.onRequestDataSuccess();
    }

    @Override
    public final void onFailed(Throwable th) {
        this.presenter.updateLoadingState(false);
        this.presenter.onRequestDataFailed(th);
    }
}
