/*
 * Reads the layout's visibility flag each time it is invoked, so callers always see the current
 * VISIBLE, INVISIBLE or GONE value.
 */
package app.ui;

import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;

public final class FrameLayoutVisibilityGetterAlt extends LambdaBase implements Function0 {
   public final FrameLayout layout;

   public FrameLayoutVisibilityGetterAlt(FrameLayout layout) {
      super(0);
      this.layout = layout;
   }

   @Override
   public final Object invoke() {
      return layout.getVisibility();
   }
}
