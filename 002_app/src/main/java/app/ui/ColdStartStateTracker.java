/*
 * Tracks the cold-start state type as a singleton: it starts from a fresh ColdStartState, returns
 * the inherited currentState field, and counts a change only when isColdStart differs.
 */
package app.ui;

public final class ColdStartStateTracker extends ShareTaskResult {
   public static final ColdStartStateTracker INSTANCE = new ColdStartStateTracker();

   public StateKey getType() {
      return AppStateType.ColdStart;
   }

   public Object createInitialState() {
      return new ColdStartState();
   }

   public Object getCurrentState() {
      return currentState;
   }

   public boolean hasChanged(Object previous, Object current) {
      // The casts throw ClassCastException when either argument is not a ColdStartState.
      ColdStartState previousState = (ColdStartState)previous;
      ColdStartState currentState = (ColdStartState)current;
      return previousState.isColdStart != currentState.isColdStart;
   }
}
