/*
 * Adapts a receiver's calculateTimeForScrolling into a one-argument function: invoke unboxes the
 * Number argument to an int distance and returns the receiver's result.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class CalculateScrollTimeReference extends FunctionReferenceBase implements Function1 {
   @Override
   public final Object invoke(Object value) {
      int distance = ((Number) value).intValue();
      return ((SmoothScrollerBase)this.receiver).calculateTimeForScrolling(distance);
   }

   public CalculateScrollTimeReference(Object receiver) {
      super(1, receiver, GiftSelectScroller.class, "calculateTimeForScrolling", "calculateTimeForScrolling(I)I", 0);
   }
}
