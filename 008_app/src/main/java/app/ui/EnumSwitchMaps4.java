/*
 * Creates two ordinal-to-case tables at class load: in the ResourceEntryType table METADATA is 1
 * and PACKAGE is 2, and in the PanelState table EXPANDED is 1, COLLAPSED is 2 and TYPING is 3.
 */
package app.ui;

// Ordinal lookup tables used by switches over ResourceEntryType and PanelState.
public final class EnumSwitchMaps4 {
   public static final int[] $SwitchMap$app$ui$ResourceEntryType;
   public static final int[] $SwitchMap$app$ui$PanelState;

   static {
      // The tables are filled one after the other; a NoSuchFieldError in the first only leaves
      // that slot at 0 and does not stop the second table from being built.
      int[] entryTypes = new int[ResourceEntryType.values().length];
      try {
         entryTypes[ResourceEntryType.METADATA.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         entryTypes[ResourceEntryType.PACKAGE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$ui$ResourceEntryType = entryTypes;
      int[] panelStates = new int[PanelState.values().length];
      try {
         panelStates[PanelState.EXPANDED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         panelStates[PanelState.COLLAPSED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         panelStates[PanelState.TYPING.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$ui$PanelState = panelStates;
   }
}
