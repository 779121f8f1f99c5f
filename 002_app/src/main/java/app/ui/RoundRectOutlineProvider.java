/*
 * Clips a view to a rounded rectangle over its measured size. The corner radius comes from the
 * dimension resource whose id is the binder's itemMargin.
 */
package app.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundRectOutlineProvider extends ViewOutlineProvider {
   public final SubscriptionPlanBinder radiusSource;

   public RoundRectOutlineProvider(SubscriptionPlanBinder radiusSource) {
      this.radiusSource = radiusSource;
   }

   @Override
   public final void getOutline(View view, Outline outline) {
      SubscriptionPlanBinder source = this.radiusSource;
      Object radiusResult;
      try {
         // getDimension throws Resources.NotFoundException for an unknown id; that failure is kept
         // as a value and replaced by the default below.
         radiusResult = view.getResources().getDimension(source.itemMargin);
         Result2.constructor_impl(radiusResult);
      } catch (Throwable e) {
         radiusResult = new ResultFailure(e);
         Result2.constructor_impl(radiusResult);
      }

      // Falls back to a 10px radius when the dimension cannot be resolved.
      Float defaultRadius = 10.0F;
      float radius = ((Number)(Result2.isFailure_impl(radiusResult) ? defaultRadius : radiusResult)).floatValue();
      // Measured size is used, so a view that has not been measured yet gets a 0 by 0 outline.
      outline.setRoundRect(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight(), radius);
   }
}
