/*
 * Updates ViewerWishesSettingPresenter2's view after a gift sync. Failure hides progress and
 * loading and disables the view. Success hides progress, enables the view only if all items are
 * accepted and refreshes state, then syncs customized descriptions when not all are accepted.
 */
package app.ui;

public final class ViewerPicksSyncCallback implements GiftSyncCallback {
    public final ViewerWishesSettingPresenter2 presenter;

    public ViewerPicksSyncCallback(ViewerWishesSettingPresenter2 viewerWishesSettingPresenter2) {
        this.presenter = viewerWishesSettingPresenter2;
    }

    @Override
    public final void onFailed(int i) {
        this.presenter.view.hideProgress();
        this.presenter.view.hideLoading();
        this.presenter.view.setEnabled(false);
    }

    @Override
    public final void onSuccess() {
        // allItemsAccepted is read once, so the enabled state and the description sync use the
        // same answer.
        boolean allItemsAccepted = this.presenter.allItemsAccepted();
        this.presenter.view.hideProgress();
        this.presenter.view.setEnabled(allItemsAccepted);
        ViewerWishesSettingPresenter2.refreshViewState(this.presenter, false, false, 7);
        if (!allItemsAccepted) {
            this.presenter.syncCustomizedDescriptions();
        }
    }
}
