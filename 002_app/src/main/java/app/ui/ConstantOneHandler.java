/*
 * Value handler that yields 1 on both paths, but records 5 with ValueTracker only when getValue is
 * used; it accepts no condition.
 */
package app.ui;

public final class ConstantOneHandler extends ValueProvider implements ValueHandler {
   public Object getFallbackValue(ValueContext context) {
      return 1;
   }

   public Object getValue(ValueContext context) {
      ValueTracker.record(5);
      return 1;
   }

   public boolean accepts(ValueCondition condition) {
      return false;
   }
}
