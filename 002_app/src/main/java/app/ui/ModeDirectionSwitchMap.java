/*
 * Builds an int array indexed by CacheDirection ordinal once, when the class loads.
 * FROM_OLD_TO_NEW maps to 1, FROM_NEW_TO_OLD maps to 2, and any other constant stays 0.
 */
package app.ui;

// Maps CacheDirection constants to the indices used by switch statements.
public final class ModeDirectionSwitchMap {
   public static final int[] $SwitchMap$app$ui$CacheDirection;

   static {
      int[] indices = new int[CacheDirection.values().length];
      // NoSuchFieldError is caught so that a missing constant leaves its slot at 0 instead of
      // failing class initialization.
      try {
         indices[CacheDirection.FROM_OLD_TO_NEW.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         indices[CacheDirection.FROM_NEW_TO_OLD.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$ui$CacheDirection = indices;
   }
}
