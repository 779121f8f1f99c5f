/*
 * Builds a class-load-time table from LandingType ordinals to switch labels 1 to 3 for
 * CAST_LANDING, TREND and MORE_TRENDS. Other constants read 0, and constants missing at run time
 * are skipped.
 */
package app.ui;

public final class LandingTypeSwitchMap {
   public static final int[] $SwitchMap$app$ui$LandingType;

   static {
      int[] map = new int[LandingType.values().length];
      try {
         map[LandingType.CAST_LANDING.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[LandingType.TREND.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[LandingType.MORE_TRENDS.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$ui$LandingType = map;
   }
}
