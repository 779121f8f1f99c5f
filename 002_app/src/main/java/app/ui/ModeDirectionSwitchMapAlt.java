/*
 * Holds the same table as ModeDirectionSwitchMap in a separate array: it is sized by
 * CacheDirection.values(), with slot FROM_OLD_TO_NEW.ordinal() set to 1 and slot
 * FROM_NEW_TO_OLD.ordinal() set to 2.
 */
package app.ui;

// Maps CacheDirection constants to the indices used by switch statements.
public final class ModeDirectionSwitchMapAlt {
   public static final int[] $SwitchMap$app$ui$CacheDirection;

   static {
      int[] indices = new int[CacheDirection.values().length];
      // A missing enum constant throws NoSuchFieldError, which is swallowed so the rest of the
      // table still fills.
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
