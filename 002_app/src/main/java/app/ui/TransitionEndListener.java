/*
 * Base transition listener. End invokes an optional end callback, start is an empty overridable
 * hook, and cancel, pause and resume do nothing.
 */
package app.ui;

import android.transition.Transition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TransitionEndListener implements Transition.TransitionListener {
   public final Function1<Transition, Unit> endCallback = null;

   public TransitionEndListener(int i) {
   }

   /**
    * Cancel, pause and resume are final no-ops, so subclasses can react only to start and end.
    */
   public final void onTransitionCancel(Transition transition) {
   }

   /**
    * Subclasses that override this call super first, so this callback runs before theirs.
    */
   public void onTransitionEnd(Transition transition) {
      Function1<Transition, Unit> endCallback = this.endCallback;
      if (endCallback != null) {
         endCallback.invoke(transition);
      }

   }

   public final void onTransitionPause(Transition transition) {
   }

   public final void onTransitionResume(Transition transition) {
   }

   public void onTransitionStart(Transition transition) {
   }
}
