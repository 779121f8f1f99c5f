/*
 * Transition base that captures values only for views its subclass accepts. Both capture hooks
 * route through captureIfViewMatches, which checks isViewMatch, logs a debug line and calls
 * captureValues. It passes true for start values and false for end values. clone carries copyFlag
 * over to the copy.
 */
package app.ui;

import android.transition.Transition;
import android.transition.TransitionValues;
import android.view.View;

public abstract class ViewMatchTransition extends Transition {

   public boolean copyFlag;

   public abstract void captureValues(TransitionValues tv, boolean z);
   public abstract boolean isViewMatch(View v);

   public final Transition clone() {
      Transition tr = super.clone();
      ((ViewMatchTransition)tr).copyFlag = this.copyFlag;
      return tr;
   }

   public final void captureEndValues(TransitionValues tv) {
      this.captureIfViewMatches(tv, false);
   }

   public final void captureStartValues(TransitionValues tv) {
      this.captureIfViewMatches(tv, true);
   }

   public final void captureIfViewMatches(TransitionValues tv, boolean isStart) {
      // isViewMatch runs before the null check on tv, so it can receive null and must handle it. A
      // null tv still never reaches captureValues.
      View view = tv != null ? tv.view : null;
      if (this.isViewMatch(view) && tv != null) {
         int level = LogConfig.level;
         Logger3.d("Story-Transition", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(Reflection.getOrCreateKotlinClass(this.getClass()).getSimpleName()).append(" view match check ").append(tv.view)));
         this.captureValues(tv, isStart);
      }

   }
}
