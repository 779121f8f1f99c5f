/*
 * Maps SourceType ordinals to case numbers at class load: LOCAL is 1, OFFICIAL is 2, and anything
 * else is 0.
 */
package app.ui;

// Ordinal lookup table used by switches over SourceType.
public final class SourceTypeSwitchMap2 {
   public static final int[] $SwitchMap$app$ui$SourceType;

   static {
      // Each constant is guarded, so one missing at runtime is skipped rather than failing
      // initialization.
      int[] sourceTypes = new int[SourceType.values().length];
      try {
         sourceTypes[SourceType.LOCAL.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         sourceTypes[SourceType.OFFICIAL.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$ui$SourceType = sourceTypes;
   }
}
