/*
 * Repositions the result scene's container inside its FrameLayout parent, based on a pixel offset.
 * A positive offset pins it to the top at that margin; otherwise it sits at the bottom above a gap
 * scaled by density.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.scene.Scene;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutMarginUpdater extends Lambda implements Function1<Integer, Unit> {
   public final ResultScene scene;

   public LayoutMarginUpdater(ResultScene scene) {
      super(1);
      this.scene = scene;
   }

   @Override
   public final Unit invoke(Integer offsetPx) {
      ResultScene resultScene = this.scene;
      LinearLayout containerLayout = resultScene.containerLayout;
      if (containerLayout != null) {
         ViewGroup.LayoutParams layoutParams = containerLayout.getLayoutParams();
         // Nothing changes when the container is missing or its params are not FrameLayout params,
         // because gravity and margins are set through that type.
         if (layoutParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
            if (params != null) {
               float density = ((Scene) resultScene).requireSceneContext().getResources().getDisplayMetrics().density;
               // Both zero and negative offsets take the bottom branch.
               if (offsetPx > 0) {
                  // Top | CENTER_HORIZONTAL
                  params.gravity = 49;
                  params.topMargin = offsetPx;
                  params.bottomMargin = 0;
               } else {
                  // Bottom | CENTER_HORIZONTAL
                  params.gravity = 81;
                  params.topMargin = 0;
                  // This is 96 dp in pixels: at density 3.0 it gives 288 px, and the int cast
                  // drops any fraction.
                  params.bottomMargin = (int) (96 * density);
               }

               ViewUtils.updateLayoutParams(containerLayout, params);
               // Requests a layout pass so the new gravity and margins take effect.
               containerLayout.requestLayout();
            }
         }
      }

      return Unit.INSTANCE;
   }
}
