/*
 * Completes an animated switch from one stage index to another. Unless the animation was canceled,
 * it settles the controller on the target, clears drag state, renders and reports settling. When
 * the stage really changed, it also reports the previous and new entries through onStageChanged.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.List;

public final class StageSwitchEndListener extends AnimatorListenerAdapter {
   /**
    * Set by onAnimationCancel. Android calls onAnimationEnd after a cancel too, and this flag
    * makes that call do nothing.
    */
   public boolean canceled;
   public final StageCarouselController controller;
   public final int fromIndex;
   public final int toIndex;

   @Override
   public final void onAnimationCancel(Animator animator) {
      canceled = true;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      if (canceled) {
         return;
      }
      // pendingIndex is unboxed here, so it must be non-null when an uncanceled switch ends.
      Integer pending = controller.pendingIndex;
      StageCarouselController controller = this.controller;
      int pendingValue = pending;
      int previousIndex;
      // A pending index inside the stage list takes precedence over fromIndex. For example, going
      // from 2 to 3 with pending 5 and four stages, previous is 2.
      if (pendingValue >= 0 && pendingValue < controller.stages.size()) {
         previousIndex = pending;
      } else {
         previousIndex = fromIndex;
      }
      this.controller.mode = new SettledMode(toIndex);
      StageCarouselController.clearDrag(this.controller, false, false, null, 7);
      this.controller.render();
      // The first argument is true when the switch landed back on its starting index.
      this.controller.onStageSettled(toIndex == fromIndex, true);
      if (toIndex != previousIndex) {
         Object previous = CollectionUtils.getOrNull(previousIndex, this.controller.stages);
         List<StageEntry> stages = this.controller.stages;
         Object current = CollectionUtils.getOrNull(toIndex, stages);
         // The change callback fires only when both indices resolve to entries.
         if (previous != null && current != null) {
            ((StageSwitchCallback) this.controller.onStageChanged).invoke(previous, previousIndex, current, toIndex);
         }
      }
   }

   public StageSwitchEndListener(StageCarouselController controller, int fromIndex, int toIndex) {
      this.controller = controller;
      this.fromIndex = fromIndex;
      this.toIndex = toIndex;
   }
}
