/*
 * A shared stateless consumer logs a follow failure as an error, wrapped in trace begin and end
 * markers with the same label.
 */
package app.ui;

public final class FollowFailureLogger<T> implements Consumer2 {

  public static final FollowFailureLogger INSTANCE = new FollowFailureLogger();

  @Override
  public final void accept(Object error) {
    TraceLogger.begin("BaseSubviewViewHolder@84e1.actionButtonClick$10");
    // The argument must be a Throwable, or this cast fails.
    Logger13.error("SubviewViewHolder", "onBindView: follow failed", (Throwable) error);
    TraceLogger.end("BaseSubviewViewHolder@84e1.actionButtonClick$10");
  }
}
