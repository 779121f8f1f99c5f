/*
 * Returns the layout's current visibility constant (VISIBLE, INVISIBLE or GONE), read on each
 * invoke and boxed as an Integer.
 */
package app.ui;

import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;

public final class FrameLayoutVisibilityGetter extends LambdaBase implements Function0 {
   public final FrameLayout layout;

   public FrameLayoutVisibilityGetter(FrameLayout layout) {
      super(0);
      this.layout = layout;
   }

   @Override
   public final Object invoke() {
      return layout.getVisibility();
   }
}
