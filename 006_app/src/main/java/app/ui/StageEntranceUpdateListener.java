/*
 * Drives each entrance frame. It converts the animator's elapsed milliseconds into eased progress
 * per card. Then, once dimensions are known, it recomputes every card in entranceProgress from its
 * base transform and applies the result to the card's view.
 */
package app.ui;

import android.animation.ValueAnimator;

import java.util.List;
import java.util.Map;

public final class StageEntranceUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final List<Integer> indices;
   public final StageCarouselController controller;

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      float elapsed = (Float) animator.getAnimatedValue();
      List<Integer> indices = this.indices;
      StageCarouselController controller = this.controller;
      for (Integer number : indices) {
         int index = number;
         // Each order position starts 70 ms after the previous one and runs for 300 ms. At
         // position 1 and 200 ms elapsed, (200 - 70) / 300 ≈ 0.43 before EASE_OUT is applied,
         // while 50 ms clamps to 0 and 400 ms clamps to 1.
         float progress = MathUtils2.clamp((elapsed - StageCarouselController.ENTRANCE_ORDER.indexOf(index) * 70L) / 300L, 0.0F, 1.0F);
         controller.entranceProgress.put(index, Interpolators.EASE_OUT.getInterpolation(progress));
      }
      StageCarouselController target = this.controller;
      StageCarouselDimensions dimensions = target.dimensions;
      // Without dimensions, progress is still stored but no view moves this frame.
      if (dimensions != null) {
         float density = UnitConverter.dpToPx(1);
         float overlap = dimensions.computeOverlapPx();
         float overlapDp = overlap / density;
         float stackOffset = target.computeStackOffset(dimensions);
         int needHeight = dimensions.needHeightPx;
         // Lift and drop are fractions of the need height, converted to dp. A need height of 500
         // px at density 2 gives -20 dp and 8 dp.
         float liftDp = -needHeight * 0.08F / density;
         float dropDp = needHeight * 0.032F / density;
         for (Map.Entry<Integer, Float> entry : target.entranceProgress.entrySet()) {
            int index = entry.getKey();
            float progress = entry.getValue();
            StageCard card = target.cardViews.get(index);
            if (card != null) {
               // The card's base transform is tilted and faded by its progress around the cover
               // centre, which is converted from px to dp.
               CardTransform transform = TransformMath.applyDragOffset(target.baseTransformFor(index, overlap, overlapDp, stackOffset, liftDp, dropDp), progress, dimensions.coverWidthPx / 2.0F / density,
                     dimensions.coverHeightPx / 2.0F / density);
               target.applyTransform(card.getView(), transform, density);
            }
         }
      }
   }

   public StageEntranceUpdateListener(List<Integer> indices, StageCarouselController controller) {
      this.indices = indices;
      this.controller = controller;
   }
}
