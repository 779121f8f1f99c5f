/*
 * Adapts a settings callback to a single-result emitter. Failure emits an error and reports it
 * under "settings" with the code, but only while the emitter is not disposed.
 */
package app.ui;

public final class LegacySettingsFetchCallback implements SettingsCallback {

  public final ResultEmitter<String> emitter;

  public final ViewerWishesSettingPresenter2 presenter;

  public LegacySettingsFetchCallback(final DisposableResultEmitter emitter, final ViewerWishesSettingPresenter2 presenter) {
    this.emitter = emitter;
    this.presenter = presenter;
  }

  @Override
  public final void onSuccess() {
    if (!emitter.isDisposed()) {
      emitter.onSuccess("");
    }
    // Runs even when the emitter is already disposed, so a pending loading item still triggers
    // retryConnection.
    if (presenter.hasLoadingItem()) {
      presenter.retryConnection();
    }
  }

  @Override
  public final void onFailed(final int code) {
    if (!emitter.isDisposed()) {
      emitter.onError(new Throwable(""));
      presenter.reportSettingsOnce(false, "settings", code);
    }
  }

}
