/*
 * Classifies the lite author mode, an integer read through a lazy value.
 */
package app.ui;

public final class SkylightAuthorMode {
   public static final LazyValue modeLazy = LazyFactory.lazy(new SkylightLiteAuthorModeProvider());

   public static boolean isModeOneOrThree() {
      boolean result;
      // Mode 1 passes both checks, 2 passes only isModeOneOrTwo, and 3 passes only
      // isModeOneOrThree.
      if (getMode() != 1 && getMode() != 3) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   public static boolean isModeOneOrTwo() {
      boolean result;
      if (getMode() != 1 && getMode() != 2) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   public static int getMode() {
      // The fallback mode 0 passes neither check.
      return ((Number)modeLazy.getValue()).intValue();
   }
}
