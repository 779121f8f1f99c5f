/*
 * Decides whether the bound view is visible enough to count, ignoring the argument it is passed.
 * It checks each condition in order and returns false at the first failure: attached to a window,
 * window visible, shown, non-zero size with positive alpha, a global visible rect, and enough
 * visible area.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.resultpage.tako.assem.SmartSearchTakoSugAssem;

import kotlin.jvm.functions.Function1;

public final class ViewVisibilityCheck extends LambdaBase implements Function1<View, Boolean> {
   public final View view;

   public ViewVisibilityCheck(View view) {
      super(1);
      this.view = view;
   }

   // The view counts as visible once at least 20% of its measured area is on screen
   @Override
   public final Object invoke(Object arg) {
      View view = this.view;
      int flag = SmartSearchTakoSugAssem.takoSugFlag;
      StringBuilder builder = StringBuilderUtils.obtain().append("!view.isAttachedToWindow = ");
      boolean attached = view.isAttachedToWindow();
      boolean visibleEnough = true;
      StringBuilderUtils.release(builder.append(!attached));
      boolean result = false;
      // Each check is done in order, so for example a detached view returns false without being
      // measured.
      if (view.isAttachedToWindow()) {
         StringBuilderUtils.release(StringBuilderUtils.obtain().append("view.windowVisibility = ").append(view.getWindowVisibility() != 0));
         if (view.getWindowVisibility() == 0) {
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("!view.isShown = ").append(!view.isShown()));
            if (view.isShown()) {
               StringBuilderUtils.release(StringBuilderUtils.obtain().append("view.width <= 0 || view.height <= 0 || view.alpha <= 0.0f = ")
                     .append(view.getWidth() <= 0 || view.getHeight() <= 0 || view.getAlpha() <= 0.0F));
               // A view with zero width or height, or an alpha at or below 0, fails here even when
               // it is attached and shown.
               if (view.getWidth() > 0 && view.getHeight() > 0 && !(view.getAlpha() <= 0.0F)) {
                  Rect rect = new Rect();
                  // getGlobalVisibleRect fills rect with the on-screen part of the view and
                  // returns false when none of it is visible.
                  boolean visible = view.getGlobalVisibleRect(rect);
                  StringBuilderUtils.release(StringBuilderUtils.obtain().append("!visible = ").append(!visible));
                  if (visible) {
                     // The measured size is compared with the on-screen rect. For a 100×200 view
                     // the threshold is 20000 × 0.2 = 4000, so a visible 100×50 rect (5000) passes
                     // and a 100×30 rect (3000) fails.
                     int area = view.getMeasuredWidth() * view.getMeasuredHeight();
                     int visibleArea = rect.height() * rect.width();
                     StringBuilder areaBuilder = StringBuilderUtils.obtain().append("visibleArea >= area * visiblePercent = ");
                     float visibleAreaValue = visibleArea;
                     float threshold = area * 0.2F;
                     StringBuilderUtils.release(areaBuilder.append(visibleAreaValue >= threshold));
                     // The comparison uses floats, so a visible area exactly equal to the
                     // threshold passes.
                     result = !(visibleAreaValue >= threshold) ? false : visibleEnough;
                  }
               }
            }
         }
      }

      return result;
   }
}
