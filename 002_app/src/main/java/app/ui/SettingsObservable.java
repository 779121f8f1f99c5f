/*
 * On each subscription, asks the presenter for the settings list. The emitter is wrapped in a
 * SettingsFetchCallback, so the request's outcome completes that subscriber.
 */
package app.ui;

public final class SettingsObservable<T> implements ResultOnSubscribe {

  public final ViewerWishesSettingPresenter presenter;

  public SettingsObservable(final ViewerWishesSettingPresenter settingPresenter) {
    this.presenter = settingPresenter;
  }


  @Override
  public final void subscribe(final ResultEmitter emitter) {
    // The emitter must be a DisposableResultEmitter, or this cast fails.
    this.presenter.requestSettingsList(
        new SettingsFetchCallback((DisposableResultEmitter) emitter, this.presenter), 0
    );
  }

}
