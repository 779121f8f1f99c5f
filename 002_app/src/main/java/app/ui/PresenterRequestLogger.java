/*
 * A shared stateless consumer ignores its value and only records an empty trace section with a
 * fixed label.
 */
package app.ui;

public final class PresenterRequestLogger<T> implements Consumer2 {

  public static final PresenterRequestLogger INSTANCE = new PresenterRequestLogger();

  @Override
  public final void accept(Object value) {
    TraceLogger.begin("ViewerWishesSettingsPresenter@547f.requestGiftPickIdList$2");
    TraceLogger.end("ViewerWishesSettingsPresenter@547f.requestGiftPickIdList$2");
  }
}
