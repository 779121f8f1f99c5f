/*
 * Tracks the Activity state type as a singleton: register adds it to the shared listener list,
 * both state getters return a fresh ActivityState, and hasChanged always reports no change.
 */
package app.ui;

import java.util.ArrayList;

public final class ActivityStateTracker extends ShareTaskResult {
   public static final ActivityStateTracker INSTANCE = new ActivityStateTracker();

   public StateKey getType() {
      return AppStateType.Activity;
   }

   public void register() {
      ((ArrayList) ProfileTabReporter.listeners).add(this);
   }

   public Object createInitialState() {
      return new ActivityState();
   }

   public Object getCurrentState() {
      return new ActivityState();
   }

   public boolean hasChanged(Object previous, Object current) {
      // Calling getClass on each argument makes a null argument throw NullPointerException.
      previous.getClass();
      current.getClass();
      return false;
   }
}
