/*
 * Classifies raw gift type codes.
 */
package app.ui;

public final class GiftTypesKt {
   public static final boolean isSpecialGiftType(int giftType) {
      // True only for the codes 102 and 106; every other value is false.
      return giftType == 102 || giftType == 106;
   }
}
