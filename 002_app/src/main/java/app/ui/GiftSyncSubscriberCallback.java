/*
 * Bridges GiftSyncCallback into an emitter. Success emits an empty string, and failure emits an
 * error and tracks a click event with the failure code.
 */
package app.ui;

public final class GiftSyncSubscriberCallback implements GiftSyncCallback {
    public final ViewerWishesSettingPresenter presenter;
    public final SingleEmitter<String> subscriber;

    public GiftSyncSubscriberCallback(ObservableEmitter observableEmitter, ViewerWishesSettingPresenter viewerWishesSettingPresenter) {
        this.subscriber = observableEmitter;
        this.presenter = viewerWishesSettingPresenter;
    }

    @Override
    public final void onFailed(int i) {
        // Once the subscriber is disposed, nothing is emitted or tracked.
        if (!this.subscriber.isDisposed()) {
            this.subscriber.onError(new Throwable(""));
            // The tracked event records the code, a false flag, the gift_list tag and the
            // presenter's createdTime.
            EventTracker25.track(ClickEventReporter.createEvent(this.presenter.roomConfig), Integer.valueOf(i), Boolean.FALSE, "gift_list", this.presenter.createdTime);
        }
    }

    @Override
    public final void onSuccess() {
        if (!this.subscriber.isDisposed()) {
            this.subscriber.onSuccess("");
        }
    }
}
