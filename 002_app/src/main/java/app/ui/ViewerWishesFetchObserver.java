/*
 * Observes the viewer wishes fetch for ViewerWishesSettingPresenter. An error shows the error
 * view. Success shows content, enables the view only when all items are ready, refreshes the panel
 * and tracks a click event with a true flag and the presenter's createdTime.
 */
package app.ui;

public final class ViewerWishesFetchObserver implements ResultObserver<Object> {
    public final ViewerWishesSettingPresenter presenter;

    public ViewerWishesFetchObserver(ViewerWishesSettingPresenter viewerWishesSettingPresenter) {
        this.presenter = viewerWishesSettingPresenter;
    }

    @Override
    public final void onError(Throwable th) {
        this.presenter.view.showError();
    }

    @Override
    public final void onSubscribe(Disposable2 disposable2) {
    }

    @Override
    public final void onSuccess(Object obj) {
        this.presenter.view.showContent();
        this.presenter.view.setEnabled(this.presenter.allItemsReady());
        ViewerWishesSettingPresenter.refreshPanelState(this.presenter, false, false, 6);
        // Unlike the failure path, no code or tag is passed, only the success flag.
        EventTracker25.track(ClickEventReporter.createEvent(this.presenter.roomConfig), null, true, null, this.presenter.createdTime);
    }
}
