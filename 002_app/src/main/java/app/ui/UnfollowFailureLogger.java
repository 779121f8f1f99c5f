/*
 * A shared stateless consumer logs an unfollow failure as an error, between trace begin and end
 * markers with the same label.
 */
package app.ui;

public final class UnfollowFailureLogger<T> implements Consumer2 {

  public static final UnfollowFailureLogger INSTANCE = new UnfollowFailureLogger();

  @Override
  public final void accept(Object error) {
    TraceLogger.begin("BaseSubviewViewHolder@84e1.actionButtonClick$8");
    Logger13.error("SubviewViewHolder", "onBindView: unFollow failed", (Throwable) error);
    TraceLogger.end("BaseSubviewViewHolder@84e1.actionButtonClick$8");
  }
}
