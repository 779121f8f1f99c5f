/*
 * Transition listener that reports start and end to an optional callback as (entering, isStart,
 * transition). The entering value is the inverse of reversed. At the end, the base class's end
 * handling runs before the callback.
 */
package app.ui;

import android.transition.Transition;

import kotlin.Unit;

public final class EnterExitTransitionListener extends TransitionEndListener {
   public final Function3<Boolean, Boolean, Transition, Unit> callback;
   public final boolean reversed;

   public final void onTransitionEnd(Transition transition) {
      // The base handler runs first, so its end callback fires before this listener's callback.
      super.onTransitionEnd(transition);
      Function3<Boolean, Boolean, Transition, Unit> cb = this.callback;
      if (cb != null) {
         // true ^ reversed equals !reversed: with reversed false this reports (true, false,
         // transition).
         cb.invoke(true ^ this.reversed, false, transition);
      }

   }

   public final void onTransitionStart(Transition transition) {
      Function3<Boolean, Boolean, Transition, Unit> cb = this.callback;
      if (cb != null) {
         cb.invoke(true ^ this.reversed, true, transition);
      }

   }

   public EnterExitTransitionListener(Function3<? super Boolean, ? super Boolean, ? super Transition, Unit> callback, boolean reversed) {
      super(0);
      this.callback = (Function3<Boolean, Boolean, Transition, Unit>)callback;
      this.reversed = reversed;
   }
}
