/*
 * Decides whether story reveal is on by combining two integer flags.
 */
package app.ui;

public final class RevealStoryGate {
   public static final RevealStoryGate INSTANCE = new RevealStoryGate();
   public static final FlagHolder<Integer> revealStoryFlag = new FlagHolder<>(new RevealStoryFlagProvider(), new RevealStoryFlagWriter());

   public static boolean isRevealEnabled() {
      boolean result;
      // RevealStoryConfig's flag must equal exactly 1, and only then is the local flag read. For
      // example, 1 and 2 give true, while 2 and 1 give false.
      if (((Number)RevealStoryConfig.revealStoryFlag.get()).intValue() == 1 && isRevealFlagOn()) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static boolean isRevealFlagOn() {
      boolean result;
      // Any non-zero value counts as on, including negatives.
      if (((Number)revealStoryFlag.get()).intValue() != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
