/*
 * Adapts a settings callback to a single-result emitter. Success emits an empty string. Failure
 * emits an error and reports it through the presenter under "gift_list" with the error code.
 * Neither happens once the emitter is disposed.
 */
package app.ui;

public final class GiftListFetchCallback implements SettingsCallback {

  public final ResultEmitter<String> emitter;

  public final ViewerWishesSettingPresenter2 presenter;

  public GiftListFetchCallback(final DisposableResultEmitter emitter, final ViewerWishesSettingPresenter2 presenter) {
    this.emitter = emitter;
    this.presenter = presenter;
  }

  @Override
  public final void onSuccess() {
    if (!emitter.isDisposed()) {
      emitter.onSuccess("");
    }
  }

  @Override
  public final void onFailed(final int error) {
    if (!emitter.isDisposed()) {
      emitter.onError(new Throwable(""));
      presenter.reportSettingsOnce(false, "gift_list", error);
    }
  }

}
