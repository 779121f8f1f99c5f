/*
 * Builds two lookup tables indexed by enum ordinal: PanelMode FULLPAGE and DRAWER map to 1 and 2,
 * and ConversationFilter3 ALL, AI_REMIX and AI_AUTOCUT map to 1, 2 and 3.
 */
package app.ui;

public final class PanelModeSwitchMap {
   public static final int[] $SwitchMap$app$ui$PanelMode;
   public static final int[] $SwitchMap$app$ui$ConversationFilter3;

   static {
      int[] result = new int[PanelMode.values().length];
      // Each entry is guarded by NoSuchFieldError, so a constant missing at run time only leaves
      // its slot at 0; any unlisted constant also reads 0.
      try {
         result[PanelMode.FULLPAGE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         result[PanelMode.DRAWER.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$ui$PanelMode = result;
      int[] filterResult = new int[ConversationFilter3.values().length];
      try {
         filterResult[ConversationFilter3.ALL.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         filterResult[ConversationFilter3.AI_REMIX.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         filterResult[ConversationFilter3.AI_AUTOCUT.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$ui$ConversationFilter3 = filterResult;
   }
}
