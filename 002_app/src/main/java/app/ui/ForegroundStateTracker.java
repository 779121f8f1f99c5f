/*
 * Tracks foreground versus background. The enabled flag starts true and follows the last
 * onForeground or onBackground call, and each such call pushes a new AppState through updateState.
 * A change is reported only when isForeground differs.
 */
package app.ui;

public final class ForegroundStateTracker extends ShareTaskResult {
   public boolean enabled = true;

   public StateKey getType() {
      return AppStateType.Foreground;
   }

   public Object createInitialState() {
      return new AppState();
   }

   public Object getCurrentState() {
      AppState state = new AppState();
      state.isForeground = this.enabled;
      return state;
   }

   public void onBackground() {
      // The flag is set before updateState, so any getCurrentState call made during or after the
      // update returns the same value as the pushed state.
      this.enabled = false;
      AppState state = new AppState();
      state.isForeground = false;
      this.updateState(state);
   }

   public void onForeground() {
      this.enabled = true;
      AppState state = new AppState();
      state.isForeground = true;
      this.updateState(state);
   }

   public boolean hasChanged(Object previous, Object current) {
      AppState previousState = (AppState)previous;
      AppState currentState = (AppState)current;
      return previousState.isForeground != currentState.isForeground;
   }
}
