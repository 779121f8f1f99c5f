/*
 * Returns the boxed value unless it is null or NaN, otherwise the fallback.
 */
package app.ui;

public final class FloatFallback {
   public static final float fallbackFloat(float fallback, Float value) {
      if (value != null) {
         if (!Float.isNaN(value)) {
            return value;
         }
      }

      // Example: fallbackFloat(1f, NaN) returns 1f.
      return fallback;
   }
}
