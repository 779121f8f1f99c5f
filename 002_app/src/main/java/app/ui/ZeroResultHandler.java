/*
 * Value handler that yields 0 on both the normal and fallback paths and accepts no condition.
 */
package app.ui;

public final class ZeroResultHandler extends ValueProvider implements ValueHandler {
   public Object getFallbackValue(ValueContext context) {
      return 0;
   }

   public Object getValue(ValueContext context) {
      return 0;
   }

   public boolean accepts(ValueCondition condition) {
      return false;
   }
}
