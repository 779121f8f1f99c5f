/*
 * One-argument function that ignores its input and always returns the captured float as a Float.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class FloatValueLambda extends LambdaBase implements Function1 {
   public final float value;

   public FloatValueLambda(float value) {
      super(1);
      this.value = value;
   }

   @Override
   public final Object invoke(Object ignored) {
      // The value is boxed, unboxed and boxed again, so the result equals the stored value.
      Float boxed = Float.valueOf(value);
      return Float.valueOf(boxed.floatValue());
   }
}
