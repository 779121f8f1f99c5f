/*
 * Tracks the scroll state type as a singleton: it starts from a fresh ScrollState, returns the
 * inherited currentState as current, and reports a change only when isScrolling differs.
 */
package app.ui;

public final class ScrollStateTracker extends ShareTaskResult {
   public static final ScrollStateTracker INSTANCE = new ScrollStateTracker();

   public StateKey getType() {
      return AppStateType.Scroll;
   }

   public Object createInitialState() {
      return new ScrollState();
   }

   public Object getCurrentState() {
      return currentState;
   }

   public boolean hasChanged(Object previous, Object current) {
      ScrollState previousState = (ScrollState)previous;
      ScrollState currentState = (ScrollState)current;
      return previousState.isScrolling != currentState.isScrolling;
   }
}
