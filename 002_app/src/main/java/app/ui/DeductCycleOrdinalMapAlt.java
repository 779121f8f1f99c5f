/*
 * Fills a lookup table, indexed by DeductCycle ordinal, with case numbers 1 to 7, in the same
 * order as DeductCycleOrdinalMap. Any entry not assigned keeps the default 0.
 */
package app.ui;

/**
 * Switch table for DeductCycle constants.
 */
public final class DeductCycleOrdinalMapAlt {
   public static final int[] $SwitchMap$app$ui$DeductCycle;

   static {
      // The array is sized from values().length, so every ordinal has a slot even when that
      // constant gets no case number.
      int[] ordinals = new int[DeductCycle.values().length];
      try {
         ordinals[DeductCycle.DEDUCT_CYCLE_ONE_MONTH.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[DeductCycle.DEDUCT_CYCLE_MONTHLY.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[DeductCycle.DEDUCT_CYCLE_BIMONTHLY.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[DeductCycle.DEDUCT_CYCLE_QUARTERLY.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[DeductCycle.DEDUCT_CYCLE_SEMIANNUALLY.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[DeductCycle.DEDUCT_CYCLE_ANNUALLY.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         // If this constant does not exist when the class loads, the error is swallowed and its
         // slot stays 0; the remaining assignments still run.
         ordinals[DeductCycle.DEDUCT_CYCLE_WEEKLY.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$ui$DeductCycle = ordinals;
   }
}
