/*
 * Adapts a settings callback to a single-result emitter for the presenter. Success emits an empty
 * string, and any loading items then start observing the gift-pick review.
 */
package app.ui;

public final class SettingsFetchCallback implements SettingsCallback {

  public final ResultEmitter<String> emitter;

  public final ViewerWishesSettingPresenter presenter;

  public SettingsFetchCallback(final DisposableResultEmitter emitter, final ViewerWishesSettingPresenter presenter) {
    this.emitter = emitter;
    this.presenter = presenter;
  }

  @Override
  public final void onSuccess() {
    if (!emitter.isDisposed()) {
      emitter.onSuccess("");
    }
    // Checked even when the emitter is disposed.
    if (presenter.hasLoadingItems()) {
      presenter.observeGiftPickReview();
    }
  }

  @Override
  public final void onFailed(final int error) {
    if (!emitter.isDisposed()) {
      emitter.onError(new Throwable(""));

      // Tracked only while the emitter is live, with the room's reporter, the error code and the
      // gift ids loaded for the panel.
      EventTracker25.trackFailure(
          ClickEventReporter.reporterFor(this.presenter.roomId),
          error,
          false,
          "settings",
          this.presenter.loadPanelGiftIds
      );
    }
  }

}
