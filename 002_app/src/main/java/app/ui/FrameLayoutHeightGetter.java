/*
 * Reads the layout's current height in pixels each time it is invoked and returns it boxed as an
 * Integer.
 */
package app.ui;

import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;

public final class FrameLayoutHeightGetter extends LambdaBase implements Function0 {
   public final FrameLayout layout;

   public FrameLayoutHeightGetter(FrameLayout layout) {
      super(0);
      this.layout = layout;
   }

   @Override
   public final Object invoke() {
      return layout.getHeight();
   }
}
