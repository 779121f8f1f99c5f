/*
 * Maps TipsType ordinals to case numbers once at class load: SHOW_COMPATIBLE_TIPS is 1,
 * SHOW_REMOVED_TIPS is 2, and any other type is 0, the default branch.
 */
package app.ui;

// Ordinal lookup table used by switches over TipsType.
public final class TipsTypeSwitchMap {
   public static final int[] $SwitchMap$app$ui$TipsType;

   static {
      int[] tipsTypes = new int[TipsType.values().length];
      try {
         tipsTypes[TipsType.SHOW_COMPATIBLE_TIPS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         tipsTypes[TipsType.SHOW_REMOVED_TIPS.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$ui$TipsType = tipsTypes;
   }
}
