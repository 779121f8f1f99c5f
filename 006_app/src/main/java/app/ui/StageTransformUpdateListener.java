/*
 * Feeds each animator frame into an active drag. While the controller is in DraggingMode, it
 * replaces the mode with a copy carrying the new animated value and then renders.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class StageTransformUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final StageCarouselController controller;

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      float progress = (Float) animator.getAnimatedValue();
      StageCarouselController controller = this.controller;
      StageMode mode = controller.mode;
      // Frames that arrive after the mode has left DraggingMode are ignored, so a finished drag is
      // not revived.
      if (mode instanceof DraggingMode) {
         DraggingMode dragging = (DraggingMode) mode;
         int fromIndex = dragging.fromIndex;
         int toIndex = dragging.toIndex;
         float startOffset = dragging.startOffset;
         // A fresh instance keeps the start offset and both indices and changes only the progress.
         controller.mode = new DraggingMode(startOffset, progress, fromIndex, toIndex);
         this.controller.render();
      }
   }

   public StageTransformUpdateListener(StageCarouselController controller) {
      this.controller = controller;
   }
}
