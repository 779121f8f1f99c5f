/*
 * Transition listener that forwards start and end to an optional callback as (isEnter, isStart,
 * transition). The only constructor fixes isEnter to true.
 */
package app.ui;

import android.transition.Transition;

import kotlin.Unit;

public final class TransitionCallbackListener extends TransitionEndListener {
   public final Function3<Boolean, Boolean, Transition, Unit> callback;
   public final boolean isEnter;

   public TransitionCallbackListener(Function3 callback) {
      super(0);
      this.callback = callback;
      this.isEnter = true;
   }

   public final void onTransitionEnd(Transition transition) {
      // The base end handler runs first, so its end callback fires before this callback.
      super.onTransitionEnd(transition);
      Function3<Boolean, Boolean, Transition, Unit> cb = this.callback;
      if (cb != null) {
         cb.invoke(this.isEnter, false, transition);
      }

   }

   public final void onTransitionStart(Transition transition) {
      Function3<Boolean, Boolean, Transition, Unit> cb = this.callback;
      if (cb != null) {
         // isStart is true here and false at the end, so the callback can tell the two phases
         // apart.
         cb.invoke(this.isEnter, true, transition);
      }

   }
}
