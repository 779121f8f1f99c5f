/*
 * A shared stateless consumer ignores its value and only opens and closes a trace section with a
 * fixed label.
 */
package app.ui;

public final class OldPresenterRequestLogger<T> implements Consumer2 {

  public static final OldPresenterRequestLogger INSTANCE = new OldPresenterRequestLogger();

  @Override
  public final void accept(Object value) {
    TraceLogger.begin("ViewerWishesSettingsPresenterOld@d31a.requestGiftPickIdList$2");
    TraceLogger.end("ViewerWishesSettingsPresenterOld@d31a.requestGiftPickIdList$2");
  }
}
