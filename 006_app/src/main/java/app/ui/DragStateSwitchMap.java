/*
 * Builds, once at class load, a table from DragState ordinals to switch labels 1 to 3 for
 * MODE_SWITCH, UNSETTLED and DRAG. Any other constant maps to 0, and a constant missing at run
 * time is skipped through NoSuchFieldError.
 */
package app.ui;

public final class DragStateSwitchMap {
   public static final int[] $SwitchMap$app$ui$DragState;

   static {
      int[] map = new int[DragState.values().length];
      try {
         map[DragState.MODE_SWITCH.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[DragState.UNSETTLED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[DragState.DRAG.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$ui$DragState = map;
   }
}
