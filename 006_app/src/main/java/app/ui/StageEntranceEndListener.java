/*
 * Finishes the entrance animation. When the controller's current entrance animator ends, it drops
 * that animator, clears per-card entrance progress and re-renders unless the controller was
 * destroyed.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class StageEntranceEndListener extends AnimatorListenerAdapter {
   public final StageCarouselController controller;

   public StageEntranceEndListener(StageCarouselController controller) {
      this.controller = controller;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      StageCarouselController controller = this.controller;
      // An end event from any other animator, such as one already replaced, is ignored so it
      // cannot clear the newer animation's state.
      if (controller.entranceAnimator != animator) {
         return;
      }
      controller.entranceAnimator = null;
      controller.entranceProgress.clear();
      StageCarouselController target = this.controller;
      // Render is skipped after destroy, but the state above is still cleared.
      if (!target.destroyed) {
         target.render();
      }
   }
}
