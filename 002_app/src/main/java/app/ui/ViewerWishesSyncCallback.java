/*
 * Updates ViewerWishesSettingPresenter's view after a gift sync. Failure hides progress and
 * loading and disables the view. Success hides progress, enables the view only when all items are
 * ready and refreshes the panel, then reports approved descriptions when they are not.
 */
package app.ui;

public final class ViewerWishesSyncCallback implements GiftSyncCallback {
    public final ViewerWishesSettingPresenter presenter;

    public ViewerWishesSyncCallback(ViewerWishesSettingPresenter viewerWishesSettingPresenter) {
        this.presenter = viewerWishesSettingPresenter;
    }

    @Override
    public final void onFailed(int i) {
        this.presenter.view.hideProgress();
        this.presenter.view.hideLoading();
        this.presenter.view.setEnabled(false);
    }

    @Override
    public final void onSuccess() {
        // Readiness is read once, so enabling and reporting use the same answer.
        boolean allItemsReady = this.presenter.allItemsReady();
        this.presenter.view.hideProgress();
        this.presenter.view.setEnabled(allItemsReady);
        ViewerWishesSettingPresenter.refreshPanelState(this.presenter, false, false, 7);
        if (!allItemsReady) {
            this.presenter.reportApprovedDescriptions();
        }
    }
}
