/*
 * Maps PanelPhaseEvent constants to small switch keys by ordinal: ON_START to 1, ON_END to 2 and
 * every other constant to 0.
 */
package app.ui;

public final class LifecycleEventMapper {
   public static final int[] $SwitchMap$app$ui$PanelPhaseEvent;

   static {
      int[] mapping = new int[PanelPhaseEvent.values().length];
      // A constant missing at run time raises NoSuchFieldError, which is ignored so that its slot
      // stays 0 and the remaining mappings still load.
      try {
         mapping[PanelPhaseEvent.ON_START.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[PanelPhaseEvent.ON_END.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$ui$PanelPhaseEvent = mapping;
   }
}
