/*
 * Fills an ordinal-indexed table mapping PaymentType.BEANS to 1 and PaymentType.SUBSCRIPTION to 2.
 * Other ordinals, and any constant missing at run time, stay 0.
 */
package app.ui;

/**
 * Switch table for PaymentType constants.
 */
public final class PaymentTypeOrdinalMap {
   public static final int[] $SwitchMap$app$ui$PaymentType;

   static {
      int[] ordinals = new int[PaymentType.values().length];
      try {
         ordinals[PaymentType.BEANS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[PaymentType.SUBSCRIPTION.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$ui$PaymentType = ordinals;
   }
}
