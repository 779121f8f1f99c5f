/*
 * Lookup table from UserRole ordinal to switch case number, filled once at class load.
 */
package app.ui;

public final class ConversationTypeMapping {
   /**
    * BUYER maps to 1; every other role stays 0.
    */
   public static final int[] $SwitchMap$X$UserRole;

   static {
      int[] mapping = new int[UserRole.values().length];
      try {
         mapping[UserRole.BUYER.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
         // constant absent at runtime; leave unmapped
      }
      $SwitchMap$X$UserRole = mapping;
   }
}
