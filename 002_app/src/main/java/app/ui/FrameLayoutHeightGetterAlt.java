/*
 * Returns the layout's height in pixels as read at the moment of each invoke; before layout has
 * run this is 0.
 */
package app.ui;

import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;

public final class FrameLayoutHeightGetterAlt extends LambdaBase implements Function0 {
   public final FrameLayout layout;

   public FrameLayoutHeightGetterAlt(FrameLayout layout) {
      super(0);
      this.layout = layout;
   }

   @Override
   public final Object invoke() {
      return layout.getHeight();
   }
}
